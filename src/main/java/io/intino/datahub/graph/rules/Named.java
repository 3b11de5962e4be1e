/*
 * A rule over a list of component nodes that passes only when no node's name is null, so an empty
 * list passes.
 */
package io.intino.datahub.graph.rules;

import io.intino.tara.lang.model.Node;
import io.intino.tara.lang.model.Rule;

import java.util.List;

/**
 * Refuses a component that has no name.
 */
public class Named implements Rule {

	public boolean accept(Object components) {
		return ((List<?>) components).stream().allMatch(c -> ((Node) c).name() != null);
	}

	public String errorMessage() {
		return "must each have a name";
	}
}
