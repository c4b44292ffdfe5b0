/*
 * Static lookups on a Gson JsonObject that treat a missing key and a JSON null the same way,
 * returning Java null, and that can fall back to a second key name.
 */
package json.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonExtensionsKt {

    public static final JsonElement optElement(JsonObject jsonObject, String name) {
        // A present JsonNull counts as absent, so {"a":null} and {} both give null for "a".
        return jsonObject.get(name) != null && !jsonObject.get(name).isJsonNull() ? jsonObject.get(name) : null;
    }

    public static final Integer getIntOrNull(JsonObject jsonObject, String name) {
        JsonElement optElement = optElement(jsonObject, name);
        if (optElement != null) {
            return Integer.valueOf(optElement.getAsInt());
        }
        return null;
    }

    public static final Integer getIntOrAlternative(JsonObject jsonObject, String name, String alternative) {
        Integer intOrNull = getIntOrNull(jsonObject, name);
        // The alternative key is read only when the first is absent or null; for {"unseenCount":3}
        // with the names unseen_count and unseenCount, the result is 3.
        return intOrNull == null ? getIntOrNull(jsonObject, alternative) : intOrNull;
    }

    public static final String getStringOrNull(JsonObject jsonObject, String name) {
        JsonElement optElement = optElement(jsonObject, name);
        if (optElement != null) {
            return optElement.getAsString();
        }
        return null;
    }

    public static final String getStringOrAlternative(JsonObject jsonObject, String name, String alternative) {
        String stringOrNull = getStringOrNull(jsonObject, name);
        return stringOrNull == null ? getStringOrNull(jsonObject, alternative) : stringOrNull;
    }
}
