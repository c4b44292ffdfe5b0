package threads

/**
 * What one load of parent messages with their replies gave: how many parent messages the page
 * held (the remote mediators end paging when it is short) and how many replies were saved.
 */
data class TrendingMessagesResult(
    val count: Int,
    val newReplies: Int,
) {
    companion object {
        @JvmStatic
        fun empty() = TrendingMessagesResult(0, 0)
    }
}
