package co.pridalor.ui.compose.debounce;

import k40.n_2;

import u40.a_2;

public interface Debouncer {
	Companion COMPANION = Companion.instance;

	/**
	 * Implementations decide whether each submitted event actually runs.
	 */
	public void submit(a_2<n_2> event);

	public static final class Companion {
		static final Companion instance = new Companion();

		private Companion() {}
	}
}
