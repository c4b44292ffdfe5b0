package pv

/**
 * The chat's feature configs: which chat features are on, and the page sizes and timeouts that
 * chat loading uses.
 */
interface ChatConfig {
    suspend fun arePollsEnabled(): Boolean
    suspend fun isTrendingChatEnabled(): Boolean
    suspend fun isWelnovelEnabled(): Boolean
    suspend fun isLinksTabEnabled(): Boolean
    suspend fun arePromptsEnabled(): Boolean
    suspend fun isAboutTabEnabled(): Boolean
    fun chatLoadMorePageSize(): Long
    fun chatFirstPageSize(): Long
    fun loadMoreThreshold(): Int
    fun chatWorkerTimeout(): Long
}
