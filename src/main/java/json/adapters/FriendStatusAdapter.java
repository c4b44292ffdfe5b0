/*
 * Gson adapter that maps a JSON string to a FriendStatus through parseFriendStatus, and writes
 * nothing.
 */
package json.adapters;

import app.social.FriendStatusKt;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pridalor.core.domain.entity.FriendStatus;

import java.io.IOException;

public final class FriendStatusAdapter extends TypeAdapter<FriendStatus> {

    @Override
    public FriendStatus read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader != null ? jsonReader.peek() : null;
        // None is the fallback: any non-string token, including null, numbers and objects, is
        // skipped whole so the reader stays aligned, and a null reader also yields None.
        FriendStatus friendStatus = FriendStatus.None;
        if (peek == JsonToken.STRING) {
            friendStatus = FriendStatusKt.parseFriendStatus(jsonReader.nextString());
        } else if (jsonReader != null) {
            jsonReader.skipValue();
        }
        return friendStatus;
    }

    @Override
    public void write(JsonWriter jsonWriter, FriendStatus friendStatus) {
        // skip
    }
}
