/*
 * Contract for reporting a Gson JsonParseException together with an optional class name.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

public interface JsonErrorReporter {
    void report(@NonNull JsonParseException e, @Nullable String className);
}
