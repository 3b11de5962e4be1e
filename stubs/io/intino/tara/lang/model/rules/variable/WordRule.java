// Stand-in for the Tara framework's WordRule: the value is one of the words.
package io.intino.tara.lang.model.rules.variable;

import io.intino.tara.lang.model.Rule;

import java.util.List;

public class WordRule implements Rule {
	private final List<String> words;

	public WordRule(List<String> words) {
		this.words = words;
	}

	public boolean accept(Object value) {
		return words.contains(value);
	}

	public String errorMessage() {
		return "must be one of " + words;
	}
}
