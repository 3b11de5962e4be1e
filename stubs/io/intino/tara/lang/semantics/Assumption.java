// Stand-in for the Tara framework's Assumption: marks a node.
package io.intino.tara.lang.semantics;

import io.intino.tara.lang.model.Node;

public interface Assumption {

	void assume(Node node);
}
