/*
 * Gson bridge for Date: incoming strings are parsed as UTC dates through DateBaseHelper, and
 * outgoing dates are written as the helper's timestamp string, or as JSON null for a null date.
 */
package json.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pridalor.core.helpers.DateBaseHelper;

import app.util.LogUtils;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Date date = null;
        try {
            date = DateBaseHelper.INSTANCE.parseUtcDate(json.getAsString());
        } catch (RuntimeException e) {
            // Runtime failures, including those from a null or non-primitive element, propagate to
            // Gson unchanged; only checked exceptions are logged and turned into a null date.
            throw e;
        } catch (Exception e) {
            // a malformed date surfaces as an undeclared ParseException
            String simpleName = DateDeserializer.class.getSimpleName();
            LogUtils.error(simpleName, "deserialize", e);
        }
        return date;
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        if (src != null) {
            return new JsonPrimitive(DateBaseHelper.INSTANCE.formatTimestamp(src));
        }
        return JsonNull.INSTANCE;
    }
}
