package co.pridalor.ui.compose.debounce;

import k40.n_2;

import u40.a_2;

import v40.l_2;

final class IntervalDebouncer implements Debouncer {
	private final int interval;
	private long lastTime;

	// Runs the event only when at least the interval has passed since the previous submission.
	@Override
	public void submit(a_2<n_2> event) {
		l_2.k(event, "event");
		if (now() - this.lastTime >= (long)this.interval) {
			event.B();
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
