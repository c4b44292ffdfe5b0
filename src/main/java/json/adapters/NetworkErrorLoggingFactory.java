/*
 * Gson factory that wraps the adapter Gson would otherwise pick for each requested type. Its
 * wrapper reports and logs JSON parse failures with the reader's path before rethrowing them, and
 * passes writes straight through.
 */
package json.adapters;

import app.telemetry.JsonErrorReporter;

import app.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NetworkErrorLoggingFactory implements TypeAdapterFactory {

    private final String tag;
    private final JsonErrorReporter networkEventTracker;

    public NetworkErrorLoggingFactory(JsonErrorReporter networkEventTracker) {
        this.networkEventTracker = networkEventTracker;
        this.tag = NetworkErrorLoggingFactory.class.getSimpleName();
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory and returns the next matching adapter, so the
        // wrapper does not end up wrapping itself.
        final TypeAdapter<T> delegate = gson != null ? gson.getDelegateAdapter(this, type) : null;
        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader jsonReader) throws IOException {
                try {
                    if (delegate != null) {
                        return delegate.read(jsonReader);
                    }
                    // With no Gson there is no delegate, and every read yields null.
                    return null;
                } catch (JsonParseException ex) {
                    // The path is taken after the failure, so it points at where the reader
                    // stopped, such as $.data[2].name.
                    networkEventTracker.report(ex, jsonReader != null ? jsonReader.getPath() : null);
                    String TAG = tag;
                    LogUtils.error(TAG, "Invalid parsing", ex);
                    throw ex;
                }
            }

            @Override
            public void write(JsonWriter jsonWriter, T value) throws IOException {
                if (delegate != null) {
                    delegate.write(jsonWriter, value);
                }
            }
        };
    }
}
