// Stand-in for the Tara framework's ReferenceRule: the value is a node of one of the listed types,
// counting the type of each aspect that it carries.
package io.intino.tara.lang.model.rules.variable;

import io.intino.tara.lang.model.Node;
import io.intino.tara.lang.model.Rule;

import java.util.List;
import java.util.stream.Stream;

public class ReferenceRule implements Rule {
	private final List<String> types;

	public ReferenceRule(List<String> types) {
		this.types = types;
	}

	public boolean accept(Object value) {
		return value instanceof Node node && Stream.concat(Stream.of(node), node.aspects().stream()).anyMatch(n -> types.contains(n.type()));
	}

	public String errorMessage() {
		return "must reference one of " + types;
	}
}
