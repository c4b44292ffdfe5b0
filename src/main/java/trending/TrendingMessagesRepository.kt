package trending

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import threads.ThreadPageData
import threads.TrendingMessagesResult

/**
 * The trending tab of a chat channel: trending parent messages with their replies, paged from the
 * local store and fetched from the server. Implemented by TrendingMessagesRepositoryImpl.
 */
interface TrendingMessagesRepository {
    suspend fun observeTrendingUpdates(channelId: String): Flow<Boolean>

    suspend fun hasTrendingUpdates(channelId: String): Boolean

    suspend fun loadTrendingMessagesAndReplies(channelId: String, lastChatIndex: Double?, refresh: Boolean): TrendingMessagesResult

    fun getTrendingMessagesStream(channelId: String, scope: CoroutineScope): Flow<PagingData<ThreadPageData>>

    suspend fun loadFirstTrendingPage(channelId: String): TrendingMessagesResult
}
