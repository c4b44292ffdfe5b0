package app.telemetry;

import androidx.annotation.NonNull;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.t_2;

import k40.i_2;
import tracking.TrackerLogger;
import v40.l_2;

public final class UnexpectedExceptionTracker implements ExceptionReporter {
    private final TrackerLogger tracker;

    public UnexpectedExceptionTracker(@NonNull TrackerLogger tracker) {
        l_2.k(tracker, "developerTracker");
        this.tracker = tracker;
    }

    @Override
    public void report(@NonNull String tag, @NonNull Throwable ex) {
        l_2.k(tag, "tag");
        l_2.k(ex, "ex");
        Throwable cause = ex.getCause();
        String causeMessage = cause != null ? cause.getMessage() : null;
        // Missing message and cause become "" so the warning map never holds null.
        Map<String, Object> map = t_2.k(new Pair[]{
                i_2.a("name", tag),
                i_2.a("message", ex.getMessage() != null ? ex.getMessage() : ""),
                i_2.a("cause", causeMessage != null ? causeMessage : "")
        });
        tracker.logWarning("unexpected_exception", map);
    }
}
