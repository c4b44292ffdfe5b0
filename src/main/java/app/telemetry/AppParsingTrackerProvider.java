/*
 * Dagger factory that makes AppParsingTracker instances. of wraps a Provider of TrackerLogger, and
 * create builds a tracker straight from a logger.
 */
package app.telemetry;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.TrackerLogger;

public final class AppParsingTrackerProvider implements Factory<AppParsingTracker> {
    private final Provider<TrackerLogger> trackerProvider;

    public AppParsingTrackerProvider(Provider<TrackerLogger> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static AppParsingTrackerProvider of(Provider<TrackerLogger> trackerProvider) {
        return new AppParsingTrackerProvider(trackerProvider);
    }

    public static AppParsingTracker create(TrackerLogger tracker) {
        return new AppParsingTracker(tracker);
    }

    @Override
    public AppParsingTracker get() {
        // The provider is asked again on every call, so each get returns a new tracker.
        return create(trackerProvider.get());
    }
}
