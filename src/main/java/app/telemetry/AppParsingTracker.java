/*
 * Reports a named throwable to TrackerLogger as an "invalid_app_parsing" warning. The warning map
 * carries the name, the message and the message of the direct cause. A null throwable, message or
 * cause message is sent as "".
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.TuplesKt;
import tracking.TrackerLogger;
import kotlin.jvm.internal.Intrinsics;

public final class AppParsingTracker implements ThrowableReporter {
    private final TrackerLogger tracker;

    public AppParsingTracker(@NonNull TrackerLogger tracker) {
        // The null check reports this parameter under the name "developerTracker".
        Intrinsics.checkNotNullParameter(tracker, "developerTracker");
        this.tracker = tracker;
    }

    @Override
    public void report(@NonNull String name, @Nullable Throwable e) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Example: with e null, both message and cause are "". If the exception's cause has
        // message "bad", cause is "bad"; deeper causes are not read.
        String message = e != null ? e.getMessage() : null;
        Throwable cause = e != null ? e.getCause() : null;
        String causeMessage = cause != null ? cause.getMessage() : null;
        Map<String, String> map = MapsKt.hashMapOf(new Pair[]{
                TuplesKt.to("name", name),
                TuplesKt.to("message", message != null ? message : ""),
                TuplesKt.to("cause", causeMessage != null ? causeMessage : "")
        });
        tracker.logWarning("invalid_app_parsing", map);
    }
}
