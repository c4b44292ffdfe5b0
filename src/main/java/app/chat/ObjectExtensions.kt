@file:JvmName("ObjectExtensionsKt")

package app.chat

import com.pridalor.core.extensions.isValidCharSequence
import org.json.JSONObject

/**
 * Only exact "one" or "true" values count. Integer 2, "TRUE", 1.5 and any other type are all
 * false.
 */
fun isTruthy(value: Any): Boolean =
    when (value) {
        // A JSONObject is true unless it equals JSONObject.NULL. Its keys are never inspected.
        is JSONObject -> value != JSONObject.NULL
        is Boolean -> value
        // Integer and Long get separate branches because boxed equals also compares the type.
        is Int -> value == 1
        // Case-sensitive and exact, so " true" with a space is false.
        is String -> value.isValidCharSequence() && (value == "1" || value == "true")
        is Double -> value == 1.0
        is Long -> value == 1L
        else -> false
    }

fun Any.getTypeName(): String = getSimpleClassName()

fun Any.getSimpleClassName(): String = this::class.java.simpleName
