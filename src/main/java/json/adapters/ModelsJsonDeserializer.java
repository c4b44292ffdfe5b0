/*
 * Builds a ModelsJson whose model payload is decoded into an event, a direct message or a group
 * according to its content type. Each field is looked up under a snake_case name first and a
 * camelCase name second. Any failure inside is logged and turned into a null result instead of
 * being thrown.
 */
package json.adapters;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridalor.android.core.data.entities.json.groups.DirectMessageJson;
import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.android.core.data.entities.json.invite.EventJson;
import com.pridalor.android.core.data.entities.json.user.ModelJsonData;
import com.pridalor.android.core.data.entities.json.user.ModelsJson;
import com.pridalor.core.helpers.DateBaseHelper;

import java.lang.reflect.Type;

public final class ModelsJsonDeserializer implements JsonDeserializer<ModelsJson> {

    /**
     * Used to decode the nested model payload in place of the deserialization context passed to
     * deserialize.
     */
    private final Gson gson;

    public ModelsJsonDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public ModelsJson deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject != null) {
                try {
                    String lastActiveAtStr = JsonExtensionsKt.getStringOrAlternative(
                            jsonObject,
                            "last_active_at",
                            "lastActiveAt"
                    );
                    if (lastActiveAtStr == null) {
                        // A missing date is passed to parseUtcDate as an empty string rather than
                        // as null.
                        lastActiveAtStr = "";
                    }
                    JsonElement modelElement = JsonExtensionsKt.optElement(jsonObject, "model");
                    String type = JsonExtensionsKt.getStringOrAlternative(
                            jsonObject,
                            "content_type",
                            "contentType"
                    );
                    if (type == null) {
                        // An absent content type becomes the empty string, which matches no case
                        // below and so ends in the unsupported-data exception.
                        type = "";
                    }
                    Integer unseenCount = JsonExtensionsKt.getIntOrAlternative(
                            jsonObject,
                            "unseen_count",
                            "unseenCount"
                    );
                    // A missing unseen count defaults to 0; {"unseen_count":2} and
                    // {"unseenCount":2} both give 2.
                    int unseen = unseenCount != null ? unseenCount.intValue() : 0;
                    switch (type) {
                        case "invite":
                            // A null or missing model element decodes to a null payload, which is
                            // stored as it is.
                            Object fromJson = gson.fromJson(modelElement, EventJson.class);
                            return new ModelsJson(type, DateBaseHelper.INSTANCE.parseUtcDate(lastActiveAtStr), (ModelJsonData) fromJson, unseen);
                        case "dm":
                            Object fromJson2 = gson.fromJson(modelElement, DirectMessageJson.class);
                            return new ModelsJson(type, DateBaseHelper.INSTANCE.parseUtcDate(lastActiveAtStr), (ModelJsonData) fromJson2, unseen);
                        case "group":
                            Object fromJson3 = gson.fromJson(modelElement, GroupJson.class);
                            return new ModelsJson(type, DateBaseHelper.INSTANCE.parseUtcDate(lastActiveAtStr), (ModelJsonData) fromJson3, unseen);
                    }
                    // Reached only when the type is not invite, dm or group; the catch below
                    // absorbs this exception, so callers see null.
                    throw new IllegalStateException("Unsupported model json data.");
                } catch (Exception ex) {
                    // Every exception in the block ends here, including date parse errors and
                    // payload decoding errors, and the method then falls through to return null.
                    Log.e("ModelContenTypeAdapter", "failed", ex);
                }
            }
        }
        return null;
    }
}
