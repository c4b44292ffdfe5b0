package app.device

import android.content.Intent

/**
 * Reads the link that opened the main screen: the first path segment of the intent's data is the
 * link's type ("g", "invite_key", "username", "dm") and the second its value.
 */
object DeepLinkParser {

    data class DeepLink(val type: String, val value: String?)

    /** Null when the intent carries no data with a path. */
    fun parse(intent: Intent): DeepLink? {
        val segments = intent.data?.pathSegments ?: return null
        val type = segments.firstOrNull() ?: return null
        return DeepLink(type, segments.getOrNull(1))
    }
}
