// Stand-in for the Tara framework's NativeObjectRule: the value is native code, which only the real host
// compiles, so any value passes here.
package io.intino.tara.lang.model.rules.variable;

import io.intino.tara.lang.model.Rule;

public class NativeObjectRule implements Rule {

	public NativeObjectRule(String type) {
	}

	public boolean accept(Object value) {
		return true;
	}

	public String errorMessage() {
		return "";
	}
}
