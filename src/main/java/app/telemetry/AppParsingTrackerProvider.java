package app.telemetry;

import e30.e_2;
import j40.a_2;
import tracking.TrackerLogger;

/**
 * get() builds a new tracker every call from trackerProvider.get(); nothing is cached here.
 */
public final class AppParsingTrackerProvider implements e_2<AppParsingTracker> {
    private final a_2<TrackerLogger> trackerProvider;

    public AppParsingTrackerProvider(a_2<TrackerLogger> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static AppParsingTrackerProvider of(a_2<TrackerLogger> trackerProvider) {
        return new AppParsingTrackerProvider(trackerProvider);
    }

    /**
     * Allows building a tracker directly, without a provider.
     */
    public static AppParsingTracker create(TrackerLogger tracker) {
        return new AppParsingTracker(tracker);
    }

    @Override
    public AppParsingTracker get() {
        return create(trackerProvider.get());
    }
}
