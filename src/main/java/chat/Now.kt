package chat

import java.util.Date

/** The current time. */
fun now(): Date = Date()
