package parser

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.pridalor.android.core.data.entities.json.notification.ActivityJson

/**
 * Reads the activity that a push message carries in its data: values that hold a JSON object or
 * array (the sender, the invite) are read as JSON, the others as the strings they are.
 */
object ActivityParser {
    fun parse(data: Map<String, String>, gson: Gson): ActivityJson {
        val json = JsonObject()
        data.forEach { (key, value) ->
            val text = value.trim()
            val element = if (text.startsWith("{") || text.startsWith("[")) {
                runCatching { JsonParser.parseString(text) }.getOrElse { JsonPrimitive(value) }
            } else {
                JsonPrimitive(value)
            }
            json.add(key, element)
        }
        return gson.fromJson(json, ActivityJson::class.java)
    }
}
