/*
 * Dagger factory that makes JsonParseTracker instances. of wraps a Provider of TrackerLogger, and
 * create builds a tracker straight from a logger.
 */
package app.telemetry;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking.TrackerLogger;

public final class JsonParseTrackerProvider implements Factory<JsonParseTracker> {
    private final Provider<TrackerLogger> trackerProvider;

    public JsonParseTrackerProvider(Provider<TrackerLogger> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static JsonParseTrackerProvider of(Provider<TrackerLogger> trackerProvider) {
        return new JsonParseTrackerProvider(trackerProvider);
    }

    public static JsonParseTracker create(TrackerLogger tracker) {
        return new JsonParseTracker(tracker);
    }

    @Override
    public JsonParseTracker get() {
        // The provider is asked again on every call, so each get returns a new tracker.
        return create(trackerProvider.get());
    }
}
