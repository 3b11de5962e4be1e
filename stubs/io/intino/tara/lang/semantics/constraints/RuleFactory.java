// Stand-in for the Tara framework's RuleFactory: builds the constraints and assumptions that a language registers.
package io.intino.tara.lang.semantics.constraints;

import io.intino.tara.lang.model.Node;
import io.intino.tara.lang.model.Primitive;
import io.intino.tara.lang.model.Rule;
import io.intino.tara.lang.model.Tag;
import io.intino.tara.lang.model.rules.Size;
import io.intino.tara.lang.semantics.Assumption;
import io.intino.tara.lang.semantics.Constraint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class RuleFactory {

	/**
	 * The node's components of this type go to each rule as one list.
	 */
	public static Constraint component(String type, List<Rule> rules, Tag[] tags) {
		return (node, messages) -> {
			List<Node> components = node.components().stream().filter(c -> c.type().equals(type)).toList();
			for (Rule rule : rules)
				if (!rule.accept(components)) messages.add(node + ": component " + type + " " + rule.errorMessage());
		};
	}

	public static Constraint parameter(String name, Primitive type, String facet, Size size, int position, String scope, Rule rule, Tag[] tags) {
		return parameter(name, type.name(), type::accepts, size, position, rule);
	}

	public static Constraint parameter(String name, String type, String facet, Size size, int position, String scope, Rule rule, Tag[] tags) {
		return parameter(name, "a reference to " + type, value -> value instanceof Node, size, position, rule);
	}

	private static Constraint parameter(String name, String type, Predicate<Object> isOfType, Size size, int position, Rule rule) {
		return (node, messages) -> {
			String fault = node + ": parameter " + name + " ";
			List<Object> values = node.values(name, position);
			if (!size.accept(values)) messages.add(fault + size.errorMessage());
			for (Object value : values)
				if (!isOfType.test(value)) messages.add(fault + "wants " + type + ", not " + value);
				else if (rule != null && !rule.accept(value)) messages.add(fault + rule.errorMessage() + ", not " + value);
		};
	}

	public static Aspect aspect(String type, boolean terminal, boolean required, String[] with, String[] without) {
		return new Aspect(type);
	}

	public static Assumption stashNodeName(String name) {
		return node -> node.stashNodeName(name);
	}

	public static Assumption isInstance() {
		return node -> node.flags().add(Tag.Instance);
	}

	public static Assumption isTerminal() {
		return node -> node.flags().add(Tag.Terminal);
	}

	public static Assumption isComponent() {
		return node -> node.flags().add(Tag.Component);
	}

	/**
	 * When the node carries an aspect of this type, its constraints check that aspect node.
	 */
	public static class Aspect implements Constraint {
		private final String type;
		private final List<Constraint> constraints = new ArrayList<>();

		private Aspect(String type) {
			this.type = type;
		}

		public Aspect has(Constraint... constraints) {
			this.constraints.addAll(Arrays.asList(constraints));
			return this;
		}

		public void check(Node node, List<String> messages) {
			for (Node aspect : node.aspects())
				if (aspect.type().equals(type)) {
					List<String> faults = new ArrayList<>();
					constraints.forEach(c -> c.check(aspect, faults));
					faults.forEach(fault -> messages.add(node + " as " + fault));
				}
		}
	}
}
