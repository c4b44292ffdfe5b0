/*
 * Contract for reporting a throwable, which may be null, under a non-null type string.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ExceptionReporter {
    void report(@NonNull String type, @Nullable Throwable e);
}
