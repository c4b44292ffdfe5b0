/*
 * Dagger factory that makes UnexpectedExceptionTracker instances. of wraps a Provider of
 * TrackerLogger, and create builds a tracker straight from a logger.
 */
package app.telemetry;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.TrackerLogger;

public final class UnexpectedExceptionTrackerProvider implements Factory<UnexpectedExceptionTracker> {
    private final Provider<TrackerLogger> trackerProvider;

    public UnexpectedExceptionTrackerProvider(Provider<TrackerLogger> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static UnexpectedExceptionTrackerProvider of(Provider<TrackerLogger> trackerProvider) {
        return new UnexpectedExceptionTrackerProvider(trackerProvider);
    }

    public static UnexpectedExceptionTracker create(TrackerLogger tracker) {
        return new UnexpectedExceptionTracker(tracker);
    }

    @Override
    public UnexpectedExceptionTracker get() {
        // The provider is asked again on every call, so each get builds a new tracker around the
        // logger returned at that moment.
        return create(trackerProvider.get());
    }
}
