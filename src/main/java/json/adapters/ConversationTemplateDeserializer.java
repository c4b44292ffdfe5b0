/*
 * Turns a JSON object into either a poll template or a prompt template, choosing by which key is
 * present. An options array builds a PollTemplate from each option's content, and a
 * permittedResponseTypes array builds a PromptTemplate from the response types it names.
 */
package json.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridalor.core.model.ResponseType;
import com.pridalor.core.model.prompts.ConversationTemplate;
import com.pridalor.core.model.prompts.PollTemplate;
import com.pridalor.core.model.prompts.PollTemplateOption;
import com.pridalor.core.model.prompts.PromptTemplate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConversationTemplateDeserializer implements JsonDeserializer<ConversationTemplate> {

    @Override
    public ConversationTemplate deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        ConversationTemplate instance = null;
        if (json != null) {
            JsonObject obj = json.getAsJsonObject();
            // options is checked first, so an object carrying both arrays becomes a poll; an
            // object with neither array, or a null element, yields null.
            if (obj.has("options")) {
                Iterable<JsonElement> iterable = obj.get("options").getAsJsonArray();
                // The capacity hint falls back to 10 because a JsonArray is an Iterable rather
                // than a Collection.
                ArrayList<JsonObject> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator<JsonElement> it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().getAsJsonObject());
                }
                JsonElement idElement = obj.get("id");
                // A missing id becomes -1, but the title must be present, since get returns null
                // for an absent key and calling getAsString on that throws.
                long id = idElement != null ? idElement.getAsLong() : -1;
                String title = obj.get("title").getAsString();
                List<JsonObject> pairs = arrayList;
                ArrayList<PollTemplateOption> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                Iterator<JsonObject> it2 = pairs.iterator();
                while (it2.hasNext()) {
                    // Every option must be an object with a string content field; any other shape
                    // fails the whole call.
                    String content = it2.next().get("content").getAsString();
                    arrayList2.add(new PollTemplateOption(content));
                }
                instance = new PollTemplate(id, title, arrayList2);
            } else if (obj.has("permittedResponseTypes")) {
                JsonElement idElement2 = obj.get("id");
                long id2 = idElement2 != null ? idElement2.getAsLong() : -1;
                String title2 = obj.get("title").getAsString();
                Iterable<JsonElement> array = obj.get("permittedResponseTypes").getAsJsonArray();
                List<ResponseType> options = new ArrayList<>();
                Iterator<JsonElement> it3 = array.iterator();
                while (it3.hasNext()) {
                    JsonElement element = it3.next();
                    ResponseType.ResponseTypeLookup responseTypeLookup = ResponseType.Companion;
                    String name = element.getAsString();
                    ResponseType option = responseTypeLookup.fromName(name);
                    // Names for which fromName returns null are dropped rather than failing the
                    // call, so the list can be shorter than the JSON array, or even empty.
                    if (option != null) {
                        options.add(option);
                    }
                }
                instance = new PromptTemplate(id2, title2, options);
            }
        }
        return instance;
    }
}
