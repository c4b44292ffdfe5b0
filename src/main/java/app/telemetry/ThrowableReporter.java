/*
 * Contract for reporting a nullable throwable under a non-null type string; AppParsingTracker
 * implements it.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ThrowableReporter {
    void report(@NonNull String type, @Nullable Throwable e);
}
