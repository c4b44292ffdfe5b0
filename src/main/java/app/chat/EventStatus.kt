@file:JvmName("EventStatusKt")

package app.chat

/**
 * Checked in priority order: 4, then 16, then 128, then 64. For example, flags 20 (4|16) gives
 * "attending". Null or no matching bit gives null.
 */
fun Int?.toStatusName(): String? {
    if (this != null) {
        if (hasFlag(4)) {
            return "attending"
        }
        if (hasFlag(16)) {
            return "interested"
        }
        if (hasFlag(128)) {
            return "next_time"
        }
        if (hasFlag(64)) {
            return "invited"
        }
    }
    return null
}

/**
 * Null or unknown status maps to 64, so toStatusName(toStatusFlags(null)) is "invited".
 * "created_parent_invite" reads back as "attending".
 */
fun String?.toStatusFlags(): Int = when (this) {
    "attending", "created_parent_invite" -> 4
    "interested" -> 16
    "next_time" -> 128
    else -> 64
}
