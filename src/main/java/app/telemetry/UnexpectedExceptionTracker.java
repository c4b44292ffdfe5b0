/*
 * Reports an unexpected throwable to TrackerLogger as an "unexpected_exception" warning. The map
 * holds the caller's tag under "name", the throwable's message and its direct cause's message. The
 * shape matches AppParsingTracker; only the event name and the interface differ.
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

public final class UnexpectedExceptionTracker implements ExceptionReporter {
    private final TrackerLogger tracker;

    public UnexpectedExceptionTracker(@NonNull TrackerLogger tracker) {
        // The null check reports this parameter under the name "developerTracker".
        Intrinsics.checkNotNullParameter(tracker, "developerTracker");
        this.tracker = tracker;
    }

    @Override
    public void report(@NonNull String tag, @Nullable Throwable ex) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Example: a RuntimeException("x") wrapping an IOException("y") sends message "x" and
        // cause "y". With ex null, both are "".
        Throwable cause = ex != null ? ex.getCause() : null;
        String causeMessage = cause != null ? cause.getMessage() : null;
        // A missing throwable, message or cause becomes "" so the warning map never holds null.
        Map<String, String> map = MapsKt.hashMapOf(new Pair[]{
                TuplesKt.to("name", tag),
                TuplesKt.to("message", ex != null && ex.getMessage() != null ? ex.getMessage() : ""),
                TuplesKt.to("cause", causeMessage != null ? causeMessage : "")
        });
        tracker.logWarning("unexpected_exception", map);
    }
}
