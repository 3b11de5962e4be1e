// Stand-in for the Tara framework's NativeRule: the value is native code, which only the real host compiles,
// so any value passes here.
package io.intino.tara.lang.model.rules.variable;

import io.intino.tara.lang.model.Rule;

import java.util.List;

public class NativeRule implements Rule {

	public NativeRule(String signature, String scope, List<String> imports) {
	}

	public boolean accept(Object value) {
		return true;
	}

	public String errorMessage() {
		return "";
	}
}
