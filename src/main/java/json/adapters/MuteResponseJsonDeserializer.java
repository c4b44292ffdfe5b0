/*
 * Builds a MuteResponseJson by decoding the model payload as an event, a direct message or a
 * group, chosen by the content type read under content_type or else contentType.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridalor.android.core.data.entities.json.groups.DirectMessageJson;
import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.android.core.data.entities.json.invite.EventJson;
import com.pridalor.android.core.data.entities.json.user.ModelJsonData;
import com.pridalor.android.core.data.entities.json.user.MuteResponseJson;

import java.lang.reflect.Type;

public final class MuteResponseJsonDeserializer implements JsonDeserializer<MuteResponseJson> {

    /**
     * Decodes the nested model; the context argument of deserialize is not used.
     */
    private final Gson gson;

    public MuteResponseJsonDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public MuteResponseJson deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject != null) {
                JsonElement modelElement = JsonExtensionsKt.optElement(jsonObject, "model");
                String type = JsonExtensionsKt.getStringOrAlternative(
                        jsonObject,
                        "content_type",
                        "contentType"
                );
                if (type == null) {
                    // A missing type becomes empty and so reaches the exception below.
                    type = "";
                }
                switch (type) {
                    case "invite":
                        // A missing or JSON-null model element becomes a null payload.
                        Object fromJson = gson.fromJson(modelElement, EventJson.class);
                        return new MuteResponseJson(type, (ModelJsonData) fromJson);
                    case "dm":
                        Object fromJson2 = gson.fromJson(modelElement, DirectMessageJson.class);
                        return new MuteResponseJson(type, (ModelJsonData) fromJson2);
                    case "group":
                        Object fromJson3 = gson.fromJson(modelElement, GroupJson.class);
                        return new MuteResponseJson(type, (ModelJsonData) fromJson3);
                }
                // Unlike ModelsJsonDeserializer, nothing here catches this exception, so an
                // unknown or missing content type escapes deserialize to its caller instead of
                // yielding null.
                throw new IllegalStateException("Unsupported model json data.");
            }
        }
        // Returned only for a null element.
        return null;
    }
}
