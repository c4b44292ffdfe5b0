/*
 * Reads typed values out of loosely typed string-keyed maps, such as parsed JSON, by coercing
 * between Int, Long, Double and String. When a value is missing or unusable, a getter falls back
 * to a second key (keyIfEmpty), a default or null, and each follows that key only one level. The
 * getters differ on bad input: some throw, some return null and some return the default.
 * putIfNotEmpty and toFormParts build outgoing data, and toFormParts flattens nested maps and
 * lists into bracket-keyed text/plain request bodies.
 */
@file:JvmName("JsonMaps")

package app.chat

import app.util.LogUtils
import com.pridalor.core.extensions.isValidCharSequence
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Doubles are truncated toward zero, so 3.9 becomes 3. A String must parse as a whole Long, so
 * "4.2" fails, and that failure or a missing key throws IllegalStateException. Any other type that
 * is not a Long throws ClassCastException at the cast.
 */
fun Map<String, Any?>.getLong(key: String): Long {
    return get(key)?.let { value ->
        when (value) {
            is Int -> value.toLong()
            is Double -> value.toLong()
            is String -> value.toLongOrNull()
            else -> value as Long
        }
    } ?: throw IllegalStateException("No Long at key value '$key'")
}

/**
 * An unparseable String counts as missing, so "abc" falls through to getLong(keyIfEmpty), which
 * throws IllegalStateException if that key fails too. With no usable keyIfEmpty it throws
 * NoSuchElementException.
 */
fun Map<String, Any?>.getLongOrKey(key: String, keyIfEmpty: String?): Long {
    return get(key)?.let { value ->
        when (value) {
            is Double -> value.toLong()
            is Int -> value.toLong()
            is String -> value.toLongOrNull()
            else -> value as Long
        }
    } ?: if (keyIfEmpty.isValidCharSequence()) getLong(keyIfEmpty) else throw NoSuchElementException("Key $key is missing in the map.")
}

@Throws(NoSuchElementException::class)
fun Map<String, Any?>.getString(key: String, keyIfEmpty: String? = null): String {
    return get(key)?.let { value ->
        when {
            // Non-String values count as absent and are never converted, so a number at key
            // triggers the fallback.
            value is String && value.isValidCharSequence() -> value
            else -> null
        }
    } ?: when {
        keyIfEmpty.isValidCharSequence() -> getString(keyIfEmpty)
        else -> throw NoSuchElementException("Key $key is missing in the map.")
    }
}

fun Map<String, Any?>.getStringOrNull(key: String): String? =
    (get(key) as? String)?.takeIf { it.isValidCharSequence() }

fun Map<String, Any?>.getStringOrFallback(key: String, fallback: String? = null): String? =
    getStringOrNull(key) ?: fallback

fun Map<String, Any?>.getStringOrEmpty(key: String, keyIfEmpty: String? = null) =
    getStringOrDefault(key, default = null, keyIfEmpty) ?: ""

fun Map<String, Any?>.getStringOrDefault(key: String, default: String? = null, keyIfEmpty: String? = null): String? {
    // Unlike getString, this stringifies any non-null value, so 12L returns "12".
    return get(key)?.let { value ->
        val any = value.toString().ifEmpty { null }
        if (any != null) return@let any
        else return@let null
    } ?: when {
        keyIfEmpty.isValidCharSequence() -> getStringOrDefault(keyIfEmpty, default)
        // A key that is present but holds null or "" returns null, not default. For example, {"a":
        // ""} with default "x" gives null, while a map without "a" gives "x".
        containsKey(key) -> null
        else -> default
    }
}

/**
 * A missing key or a non-list value gives an empty list. Only String, Long and Double elements are
 * kept, so Int elements are dropped, and 2.0 becomes "2.0".
 */
fun Map<String, Any?>.getStringList(key: String): List<String> {
    return (get(key) as? List<*>)
        ?.mapNotNull { value ->
            when (value) {
                is String -> value
                is Long -> value.toString()
                is Double -> value.toString()
                else -> null
            }
        }.orEmpty()
}

/**
 * Only a missing or null value reaches the fallback; isTruthy decides any value that is present.
 */
fun Map<String, Any?>.getBoolean(key: String, default: Boolean = false, keyIfEmpty: String? = null): Boolean =
    get(key)
        ?.let { isTruthy(it) }
        ?: if (keyIfEmpty.isValidCharSequence()) getBoolean(keyIfEmpty, default) else default

fun Map<String, Any?>.getDouble(key: String, default: Double? = null) =
    when {
        get(key) != null -> when (val value = get(key)) {
            is Long -> value.toDouble()
            is Int -> value.toDouble()
            is String -> value.toDouble()
            else -> value as Double
        }
        // A key that holds null returns null instead of default. A String that does not parse
        // throws NumberFormatException.
        containsKey(key) -> null
        else -> default
    }

/**
 * Unsupported types become null and take the fallback path. A String that is not a whole Int
 * throws NumberFormatException, and a Long keeps only its low 32 bits, so 4294967297 becomes 1.
 */
fun Map<String, Any?>.getInt(key: String, default: Int = 0, keyIfEmpty: String? = null): Int =
    get(key)?.let { value ->
        when (value) {
            is Int -> value
            is Double -> value.toInt()
            is Long -> value.toInt()
            is String -> value.toInt()
            else -> null
        }
    } ?: if (keyIfEmpty.isValidCharSequence()) getInt(keyIfEmpty, default) else default

fun Map<String, Any?>.getDoubleOrNull(key: String): Double? =
    when (val value = get(key)) {
        is Double -> value
        is Long -> value.toDouble()
        is Int -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }

/**
 * An Int reaches the final cast, so any other unhandled type throws ClassCastException rather than
 * returning null.
 */
fun Map<String, Any?>.getIntOrNull(key: String): Int? =
    when {
        get(key) != null -> when (val value = get(key)) {
            is Double -> value.toInt()
            is Long -> value.toInt()
            is String -> value.toIntOrNull()
            else -> value as Int
        }
        else -> null
    }

/**
 * A call with two arguments, such as getLongOrDefault("id", 5L), resolves to this overload,
 * because Kotlin prefers the candidate that needs no default parameters.
 */
fun Map<String, Any?>.getLongOrDefault(key: String, default: Long) =
    get(key)?.let { value ->
        when (value) {
            is Long -> value
            is Int -> value.toLong()
            is Double -> value.toLong()
            is String -> value.toLongOrNull()
            else -> null
        }
    } ?: default

/**
 * The fallback call passes two arguments, so it resolves to the overload above and stops there.
 */
fun Map<String, Any?>.getLongOrDefault(key: String, default: Long = 0, keyIfEmpty: String? = null): Long =
    get(key)?.let { value ->
        when (value) {
            is Long -> value
            is Int -> value.toLong()
            is Double -> value.toLong()
            is String -> value.toLongOrNull()
            else -> null
        }
    } ?: if (keyIfEmpty.isValidCharSequence()) getLongOrDefault(keyIfEmpty, default) else default

fun Map<String, Any?>.getLongOrNull(key: String): Long? =
    when {
        get(key) != null -> when (val value = get(key)) {
            is Int -> value.toLong()
            is Double -> value.toLong()
            is String -> value.toLongOrNull()
            else -> value as Long
        }
        else -> null
    }

fun Map<String, Any?>.getUserId(): Long? =
    try {
        // The catch turns the ClassCastException that getLongOrNull can throw into a logged null.
        getLongOrNull("user_id")
    } catch (throwable: Throwable) {
        LogUtils.error("Parse", "geUserId", throwable)
        null
    }

fun Map<String, Any?>.getMap(key: String): Map<String, Any?>? =
    this[key] as? Map<String, Any?>

fun HashMap<String, Any>.putIfNotEmpty(key: String, value: Any?) {
    // Strings are stored only if they pass isValidCharSequence. Other values are stored as they
    // are and overwrite any existing entry.
    if (value == null) return
    when (value) {
        is String -> if (value.isValidCharSequence()) this[key] = value
        else -> this[key] = value
    }
}

/**
 * Each leaf becomes a text/plain body holding its toString(), and null is sent as the text "null".
 * Keys nest as key[child], so {"user": {"tags": ["x", null]}} gives "user[tags][0]" = "x" and
 * "user[tags][1]" = "null".
 */
fun Map<String, Any?>.toFormParts(
    key: String? = null,
): Map<String, RequestBody> =
    HashMap<String, RequestBody>(size).apply {
        for ((childKey, child) in this@toFormParts) {
            val cultivatedChildKey = if (key != null) "$key[$childKey]" else childKey
            when (child) {
                is List<*> -> {
                    // A list directly inside a list is not flattened; it is sent as its
                    // toString().
                    for ((index, childElement) in child.withIndex()) {
                        // Values in the list that are maps are flattened too
                        /* e.g.
                         *   "variants_attributes": [
                         *     {"title": "hello"}, {"title": "hallo"}, {"title": "hullo"}
                         *   ]
                         * parts:
                         *   "variants_attributes[2][title]": "hullo"
                         */
                        if (childElement is Map<*, *>) {
                            val flatChildElement = childElement as Map<String, *>
                            // putAll overwrites any earlier part that has the same flattened key.
                            putAll(flatChildElement.toFormParts("$cultivatedChildKey[$index]"))
                        } else {
                            val newKey = "$cultivatedChildKey[$index]"
                            put(newKey, childElement?.let { it.toString().toRequestBody("text/plain".toMediaType()) } ?: JSONObject.NULL.toString().toRequestBody("text/plain".toMediaType()))
                        }
                    }
                }
                is Map<*, *> -> putAll((child as Map<String, Any>).toFormParts(cultivatedChildKey))
                else -> put(cultivatedChildKey, child?.let { it.toString().toRequestBody("text/plain".toMediaType()) } ?: JSONObject.NULL.toString().toRequestBody("text/plain".toMediaType()))
            }
        }
    }
