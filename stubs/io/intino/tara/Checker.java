// Stand-in for the Tara compiler, the host of a language: it loads the language class by its dsl name and
// checks a model against the definitions that the language registers.
package io.intino.tara;

import io.intino.tara.dsl.Tara;
import io.intino.tara.lang.model.Node;

import java.util.ArrayList;
import java.util.List;

public class Checker {
	private final Tara language;

	public Checker(String dsl) throws ReflectiveOperationException {
		language = (Tara) Class.forName("tara.dsl." + dsl).getConstructor().newInstance();
	}

	public Tara language() {
		return language;
	}

	/**
	 * Checks the model from its root through every component, and marks each node as its definition assumes.
	 */
	public List<String> check(Node model) {
		List<String> messages = new ArrayList<>();
		check(model, messages);
		return messages;
	}

	private void check(Node node, List<String> messages) {
		Tara.Context definition = definition(node.type(), node, messages);
		if (definition != null) {
			definition.constraints().forEach(c -> c.check(node, messages));
			definition.assumptions().forEach(a -> a.assume(node));
		}
		for (Node aspect : node.aspects()) {
			Tara.Context aspectDefinition = definition(aspect.type(), node, messages);
			if (aspectDefinition != null) aspectDefinition.assumptions().forEach(a -> a.assume(aspect));
		}
		node.components().forEach(c -> check(c, messages));
	}

	private Tara.Context definition(String type, Node node, List<String> messages) {
		Tara.Context definition = language.definition(type);
		if (definition == null) messages.add(node + ": " + language.languageName() + " defines no " + type);
		return definition;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Checker checker = new Checker(args.length > 0 ? args[0] : "Ness");
		Tara language = checker.language();
		System.out.println(language.languageName() + ", locale " + language.locale().getDisplayName() + ", terminal " + language.isTerminalLanguage() + ", meta-language " + language.metaLanguage());
		Node order = new Node("Event", "Order").component(new Node("Attribute", "amount").aspect(new Node("Data.Real").parameter("defaultValue", 0.0)));
		Node orders = new Node("Datalake.Tank", "orders").parameter("event", order).aspect(new Node("Datalake.Tank.Event"));
		Node model = new Node("").component(order,
				new Node("Broker").parameter(0, "broker").parameter(1, 63000),
				new Node("Datalake").parameter("scale", "Day").parameter("path", "datalake").component(orders),
				new Node("Terminal", "shop").component(new Node("Terminal.Publish").parameter("tanks", orders)));
		List<String> messages = checker.check(model);
		messages.forEach(System.out::println);
		System.out.println(messages.size() + " message(s)");
	}
}
