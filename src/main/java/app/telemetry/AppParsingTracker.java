package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.t_2;

import k40.i_2;
import tracking.TrackerLogger;
import v40.l_2;

/**
 * Reports failures as "invalid_app_parsing" warnings.
 */
public final class AppParsingTracker implements ThrowableReporter {
    private final TrackerLogger tracker;

    public AppParsingTracker(@NonNull TrackerLogger tracker) {
        l_2.k(tracker, "developerTracker");
        this.tracker = tracker;
    }

    @Override
    public void report(@NonNull String name, @Nullable Throwable e) {
        l_2.k(name, "name");
        // A null throwable still produces a warning, with an empty message and an empty cause.
        String message = e != null ? e.getMessage() : null;
        Throwable cause = e != null ? e.getCause() : null;
        String causeMessage = cause != null ? cause.getMessage() : null;
        // name is required, while message and cause fall back to "" so no value is null.
        Map<String, Object> map = t_2.k(new Pair[]{
                i_2.a("name", name),
                i_2.a("message", message != null ? message : ""),
                i_2.a("cause", causeMessage != null ? causeMessage : "")
        });
        tracker.logWarning("invalid_app_parsing", map);
    }
}
