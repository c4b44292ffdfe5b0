/*
 * Gson adapter that reads and writes a Nationality as a flat object with name, code and phoneCode
 * string fields.
 */
package json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pridalor.core.model.people.Nationality;

import java.io.IOException;

public final class NationalityAdapter extends TypeAdapter<Nationality> {

    public static final Companion companion = new Companion();

    @Override
    public Nationality read(JsonReader jsonReader) throws IOException {
        // Stays null unless all three fields arrive non-null, so a partial object, such as one
        // without phoneCode, decodes to null rather than to a half-filled Nationality.
        Nationality nationality = null;
        if (jsonReader != null) {
            jsonReader.beginObject();
            String phoneCode = null;
            String code = null;
            String name = null;

            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                // A JSON null value is consumed with nextNull and leaves that field unset; unknown
                // keys are skipped so that nested values do not break the loop.
                if (jsonReader.peek() != JsonToken.NULL) {
                    if (key != null) {
                        switch (key) {
                            case "name":
                                name = jsonReader.nextString();
                                // continue moves on to the next key, so the skipValue below is not
                                // reached for a handled or unknown key.
                                continue;
                            case "code":
                                code = jsonReader.nextString();
                                continue;
                            case "phoneCode":
                                phoneCode = jsonReader.nextString();
                                continue;
                            default:
                                jsonReader.skipValue();
                                continue;
                        }
                    }
                    jsonReader.skipValue();
                } else {
                    jsonReader.nextNull();
                }
            }
            // endObject must follow the loop so that the reader is left after this object for the
            // enclosing parse.
            jsonReader.endObject();
            if (phoneCode != null && code != null && name != null) {
                nationality = new Nationality(phoneCode, code, name);
            }
        }
        return nationality;
    }

    @Override
    public void write(JsonWriter jsonWriter, Nationality nationality) throws IOException {
        // A null nationality writes nothing at all, not even a JSON null.
        if (nationality != null && jsonWriter != null) {
            jsonWriter.beginObject();
            jsonWriter.name("phoneCode").value(nationality.getPhoneCode());
            jsonWriter.name("code").value(nationality.getCode());
            jsonWriter.name("name").value(nationality.getName());
            jsonWriter.endObject();
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
