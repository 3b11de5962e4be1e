// Stand-in for the Tara compiler's model element: a node of a model, built in code as one expression.
package io.intino.tara.lang.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Node {
	private final String type;
	private final String name;
	private final Map<String, List<Object>> valuesByName = new HashMap<>();
	private final Map<Integer, List<Object>> valuesByPosition = new HashMap<>();
	private final List<Node> components = new ArrayList<>();
	private final List<Node> aspects = new ArrayList<>();
	private final Set<Tag> flags = EnumSet.noneOf(Tag.class);
	private String stashNodeName;

	public Node(String type) {
		this(type, null);
	}

	public Node(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public Node parameter(String name, Object... values) {
		valuesByName.put(name, Arrays.asList(values));
		return this;
	}

	public Node parameter(int position, Object... values) {
		valuesByPosition.put(position, Arrays.asList(values));
		return this;
	}

	public Node component(Node... nodes) {
		components.addAll(Arrays.asList(nodes));
		return this;
	}

	public Node aspect(Node... aspects) {
		this.aspects.addAll(Arrays.asList(aspects));
		return this;
	}

	/**
	 * The values given under this name, or else at this position.
	 */
	public List<Object> values(String name, int position) {
		return valuesByName.getOrDefault(name, valuesByPosition.getOrDefault(position, List.of()));
	}

	public String type() {
		return type;
	}

	public String name() {
		return name;
	}

	public List<Node> components() {
		return components;
	}

	public List<Node> aspects() {
		return aspects;
	}

	public Set<Tag> flags() {
		return flags;
	}

	public String stashNodeName() {
		return stashNodeName;
	}

	public void stashNodeName(String stashNodeName) {
		this.stashNodeName = stashNodeName;
	}

	@Override
	public String toString() {
		return (type.isEmpty() ? "model" : type) + (name == null ? "" : " " + name);
	}
}
