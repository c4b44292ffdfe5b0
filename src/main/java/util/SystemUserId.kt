package util

/** True for a message sender id that names no real user (the app's own messages carry none). */
val Long.isSystemUserId: Boolean
    get() = this <= 0L
