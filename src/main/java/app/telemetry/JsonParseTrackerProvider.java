package app.telemetry;

import e30.e_2;
import j40.a_2;
import tracking.TrackerLogger;

/**
 * get() builds a new tracker every call from a fresh trackerProvider.get(); nothing is cached
 * here.
 */
public final class JsonParseTrackerProvider implements e_2<JsonParseTracker> {
    private final a_2<TrackerLogger> trackerProvider;

    public JsonParseTrackerProvider(a_2<TrackerLogger> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static JsonParseTrackerProvider of(a_2<TrackerLogger> trackerProvider) {
        return new JsonParseTrackerProvider(trackerProvider);
    }

    /**
     * Allows building a tracker directly, without a provider.
     */
    public static JsonParseTracker create(TrackerLogger tracker) {
        return new JsonParseTracker(tracker);
    }

    @Override
    public JsonParseTracker get() {
        return create(trackerProvider.get());
    }
}
