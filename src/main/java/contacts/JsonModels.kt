package contacts

import com.google.gson.Gson

/** Reads a parsed JSON map as the given model class, through the app's Gson. */
fun <T> Map<String, Any?>.toJsonModel(modelClass: Class<T>, gson: Gson): T =
    gson.fromJson(gson.toJsonTree(this), modelClass)
