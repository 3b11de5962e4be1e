// Stand-in for the Tara framework's Rule: accepts a value or not, and tells why not.
package io.intino.tara.lang.model;

public interface Rule {

	boolean accept(Object value);

	String errorMessage();
}
