package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.t_2;

import k40.i_2;
import tracking.TrackerLogger;
import v40.l_2;

/**
 * Reports each JSON parse failure as an "invalid_json_parsing" warning.
 */
public final class JsonParseTracker implements JsonErrorReporter {
    private final TrackerLogger tracker;

    public JsonParseTracker(@NonNull TrackerLogger tracker) {
        l_2.k(tracker, "developerTracker");
        this.tracker = tracker;
    }

    @Override
    public void report(@NonNull JsonParseException e, @Nullable String className) {
        l_2.k(e, "e");
        Throwable cause = e.getCause();
        // Missing class names, messages and causes become "", so all three keys are always present
        // and never null.
        String causeMessage = cause != null ? cause.getMessage() : null;
        Map map = t_2.k(
                new Pair[]{i_2.a("className", className != null ? className : ""),
                        i_2.a("message", e.getMessage() != null ? e.getMessage() : ""), i_2.a("cause",
                        causeMessage != null ? causeMessage : ""
                )});
        this.tracker.logWarning("invalid_json_parsing", map);
    }
}
