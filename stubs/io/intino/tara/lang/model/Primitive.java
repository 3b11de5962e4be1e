// Stand-in for the Tara framework's Primitive: the parameter types, each with the Java values that stand for it.
package io.intino.tara.lang.model;

public enum Primitive {
	STRING(String.class), WORD(String.class), INTEGER(Integer.class), LONG(Long.class), DOUBLE(Double.class), BOOLEAN(Boolean.class), OBJECT(Object.class);

	private final Class<?> javaType;

	Primitive(Class<?> javaType) {
		this.javaType = javaType;
	}

	public boolean accepts(Object value) {
		return javaType.isInstance(value);
	}
}
