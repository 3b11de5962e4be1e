/*
 * A rule over a list of component nodes that passes only when every node carries at least one
 * aspect, so an empty list passes.
 */
package io.intino.datahub.graph.rules;

import io.intino.tara.lang.model.Node;
import io.intino.tara.lang.model.Rule;

import java.util.List;

/**
 * Refuses a component that carries no aspect.
 */
public class AspectRequired implements Rule {

	public boolean accept(Object components) {
		return ((List<?>) components).stream().noneMatch(c -> ((Node) c).aspects().isEmpty());
	}

	public String errorMessage() {
		return "must each carry an aspect";
	}
}
