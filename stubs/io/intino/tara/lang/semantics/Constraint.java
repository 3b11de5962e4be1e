// Stand-in for the Tara framework's Constraint: checks a node, adding one message for each fault it finds.
package io.intino.tara.lang.semantics;

import io.intino.tara.lang.model.Node;

import java.util.List;

public interface Constraint {

	void check(Node node, List<String> messages);
}
