package chat

/**
 * The time a Firestore trigger document carries (milliseconds), null when the document or its
 * field is missing.
 */
data class ChatTimestamp(val timestamp: Long?)
