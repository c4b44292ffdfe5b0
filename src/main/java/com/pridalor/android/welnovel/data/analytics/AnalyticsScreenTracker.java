package com.pridalor.android.welnovel.data.analytics;

import k40.n_2;

import o40.c_2;

public interface AnalyticsScreenTracker {
    Object flush(c_2<? super n_2> continuation);

    WelnoVelAnalyticEvent.Screen getScreen();


    Object trackEvent(WelnoVelAnalyticEvent welnoVelAnalyticEvent, c_2<? super n_2> continuation);


    public final class DefaultImpls {
        /**
         * The default flush does no work and returns n_2.a at once; a tracker that holds events
         * must supply its own.
         */
        public static Object flush(AnalyticsScreenTracker analyticsScreenTracker, c_2<? super n_2> continuation) {
            return n_2.a;
        }
    }
}
