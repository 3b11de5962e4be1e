// Stand-in for the Tara framework's Size rule: a list whose size is within min..max.
package io.intino.tara.lang.model.rules;

import io.intino.tara.lang.model.Rule;

import java.util.List;

public class Size implements Rule {
	private final int min;
	private final int max;

	public Size(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public boolean accept(Object value) {
		int size = ((List<?>) value).size();
		return size >= min && size <= max;
	}

	public String errorMessage() {
		return "wants " + (max == Integer.MAX_VALUE ? "at least " + min : min + " to " + max);
	}
}
