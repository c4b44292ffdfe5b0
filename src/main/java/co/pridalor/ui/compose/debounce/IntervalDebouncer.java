package co.pridalor.ui.compose.debounce;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

final class IntervalDebouncer implements Debouncer {
	private final int interval;
	private long lastTime;

	// Runs the event only when at least the interval has passed since the previous submission.
	@Override
	public void submit(Function0<Unit> event) {
		Intrinsics.checkNotNullParameter(event, "event");
		if (now() - this.lastTime >= (long)this.interval) {
			event.invoke();
		}

		// Updated even for dropped events. With interval 500, calls at 0, 300 and 600 ms run only
		// the first.
		this.lastTime = now();
	}

	public IntervalDebouncer(int interval) {
		this.interval = interval;
	}

	private final long now() {
		return System.currentTimeMillis();
	}
}
