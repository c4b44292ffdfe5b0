package co.pridalor.ui.compose.debounce;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface Debouncer {
	Companion COMPANION = Companion.instance;

	/**
	 * Implementations decide whether each submitted event actually runs.
	 */
	public void submit(Function0<Unit> event);

	public static final class Companion {
		static final Companion instance = new Companion();

		private Companion() {}
	}
}
