/*
 * Forwards analytics events to a core analytics manager, but only once a session has been opened.
 * startSession stores a random UUID in sessionId; trackValue wraps the int in a ValueTracked event
 * and hands it to trackEvent, which forwards it while sessionId is non-null and otherwise logs an
 * error. So startSession must be called before any tracking call, or the events are lost.
 */
package app.analytics;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;

import events.AnalyticsEvent;
import app.chat.ObjectExtensionsKt;
import app.util.LogUtils;
import tracking.EventTracker;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker implements EventTracker {

	/**
	 * Null until startSession runs; only its null state is checked, and the id itself is never
	 * passed to the manager.
	 */
	private String sessionId;
	private final CoreAnalyticsManagerWrapper coreAnalytics;

	public AnalyticsTracker(CoreAnalyticsManagerWrapper coreAnalyticsManagerWrapper) {
		Intrinsics.checkNotNullParameter(coreAnalyticsManagerWrapper, "coreAnalyticsManagerWrapper");
		coreAnalytics = coreAnalyticsManagerWrapper;
	}

	public Object startSession(Continuation<? super Unit> $completion) {
		this.sessionId = UUID.randomUUID().toString();
		return Unit.INSTANCE;
	}

	@Override
	public Object trackValue(int value, Continuation<? super Unit> $completion) {
		Object result = this.trackEvent(new AnalyticsEvent.ValueTracked(value), $completion);
		// trackEvent as shown returns Unit.INSTANCE and never the suspension marker, so this
		// always yields Unit.
		return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}

	private final Object trackEvent(AnalyticsEvent event, Continuation<? super Unit> $completion) {
		Unit unit;
		if (this.sessionId != null) {
			this.coreAnalytics.trackEvent(event);
			unit = Unit.INSTANCE;
		} else {
			unit = null;
		}

		// A null unit means no session existed, so the event was dropped rather than queued.
		if (unit == null) {
			LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "Call startSession function before tracking.", (Throwable) null);
		}

		return Unit.INSTANCE;
	}
}
