/*
 * Sends Gson JsonParseException reports to TrackerLogger as "invalid_json_parsing" warnings. Each
 * warning map holds className, message and the direct cause's message, each set to "" when absent.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.TuplesKt;
import tracking.TrackerLogger;
import kotlin.jvm.internal.Intrinsics;

public final class JsonParseTracker implements JsonErrorReporter {
    private final TrackerLogger tracker;

    public JsonParseTracker(@NonNull TrackerLogger tracker) {
        // The null check reports this parameter under the name "developerTracker".
        Intrinsics.checkNotNullParameter(tracker, "developerTracker");
        this.tracker = tracker;
    }

    @Override
    public void report(@NonNull JsonParseException e, @Nullable String className) {
        Intrinsics.checkNotNullParameter(e, "e");
        Throwable cause = e.getCause();
        String causeMessage = cause != null ? cause.getMessage() : null;
        // Example: a null className with an exception that has no cause sends className "" and
        // cause "". Only message can carry text then, and it is "" if the exception has none.
        Map map = MapsKt.hashMapOf(
                new Pair[]{TuplesKt.to("className", className != null ? className : ""),
                        TuplesKt.to("message", e.getMessage() != null ? e.getMessage() : ""), TuplesKt.to("cause",
                        causeMessage != null ? causeMessage : ""
                )});
        this.tracker.logWarning("invalid_json_parsing", map);
    }
}
