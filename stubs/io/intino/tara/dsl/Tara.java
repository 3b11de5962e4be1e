// Stand-in for the Tara framework's base language class: it keeps each definition that a language registers
// under its key, for the host to read.
package io.intino.tara.dsl;

import io.intino.tara.lang.semantics.Assumption;
import io.intino.tara.lang.semantics.Constraint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class Tara {
	private final Map<String, Context> definitions = new HashMap<>();

	public abstract String languageName();

	public abstract Locale locale();

	public abstract boolean isTerminalLanguage();

	public abstract String metaLanguage();

	public Definer def(String key) {
		return context -> definitions.put(key, context);
	}

	public Context context(String[] types) {
		return new Context();
	}

	public Context definition(String key) {
		return definitions.get(key);
	}

	public interface Definer {
		void with(Context context);
	}

	public static class Context {
		private List<Constraint> constraints = List.of();
		private List<Assumption> assumptions = List.of();
		private String layer;
		private String file;
		private int line;

		public Context has(Constraint... constraints) {
			this.constraints = Arrays.asList(constraints);
			return this;
		}

		public Context assume(Assumption... assumptions) {
			this.assumptions = Arrays.asList(assumptions);
			return this;
		}

		public Context doc(String layer, String file, int line, String text) {
			this.layer = layer;
			this.file = file;
			this.line = line;
			return this;
		}

		public List<Constraint> constraints() {
			return constraints;
		}

		public List<Assumption> assumptions() {
			return assumptions;
		}

		public String layer() {
			return layer;
		}

		public String file() {
			return file;
		}

		public int line() {
			return line;
		}
	}
}
