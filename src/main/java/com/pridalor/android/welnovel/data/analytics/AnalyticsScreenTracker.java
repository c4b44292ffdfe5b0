package com.pridalor.android.welnovel.data.analytics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AnalyticsScreenTracker {
    Object flush(Continuation<? super Unit> continuation);

    WelnoVelAnalyticEvent.Screen getScreen();


    Object trackEvent(WelnoVelAnalyticEvent welnoVelAnalyticEvent, Continuation<? super Unit> continuation);


    public final class DefaultImpls {
        /**
         * The default flush does no work and returns Unit.INSTANCE at once; a tracker that holds events
         * must supply its own.
         */
        public static Object flush(AnalyticsScreenTracker analyticsScreenTracker, Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }
}
