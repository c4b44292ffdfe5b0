/*
 * Gson adapter that reads a Boolean from a JSON boolean, a null or a number, and writes nothing.
 */
package json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader != null ? jsonReader.peek() : null;
        // Starts true but is cleared on every path except a JSON true or a numeric 1; a JSON null
        // and a null reader both give false.
        boolean result = true;
        if (peek == JsonToken.BOOLEAN) {
            result = jsonReader.nextBoolean();
        } else if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
            result = false;
        } else if (jsonReader == null || jsonReader.nextInt() != 1) {
            // numeric flags: only 1 counts as true
            result = false;
        }
        return result;
    }

    @Override
    public void write(JsonWriter jsonWriter, Boolean bool) {
        // skip
    }
}
