package app.telemetry;

import e30.e_2;
import j40.a_2;
import tracking.TrackerLogger;

/**
 * get() builds a new tracker every call from a fresh trackerProvider.get(). Nothing is cached, so
 * any sharing depends on the caller.
 */
public final class UnexpectedExceptionTrackerProvider implements e_2<UnexpectedExceptionTracker> {
    private final a_2<TrackerLogger> trackerProvider;

    public UnexpectedExceptionTrackerProvider(a_2<TrackerLogger> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static UnexpectedExceptionTrackerProvider of(a_2<TrackerLogger> trackerProvider) {
        return new UnexpectedExceptionTrackerProvider(trackerProvider);
    }

    /**
     * Allows building a tracker directly, without a provider.
     */
    public static UnexpectedExceptionTracker create(TrackerLogger tracker) {
        return new UnexpectedExceptionTracker(tracker);
    }

    @Override
    public UnexpectedExceptionTracker get() {
        return create(trackerProvider.get());
    }
}
