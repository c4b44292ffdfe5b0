package threads

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The threads tab of a chat channel: parent messages with their thread replies, paged from the
 * local store and fetched from the server, and the channel's thread last-seen state.
 * Implemented by ThreadsTabRepositoryImpl.
 */
interface ThreadMessagesRepository {
    suspend fun getAndSaveParentAndThreadMessages(channelId: String, startAfter: Double?, isFreshList: Boolean): TrendingMessagesResult

    fun getThreadMessagesStream(channelId: String, scope: CoroutineScope): Flow<PagingData<ThreadPageData>>

    suspend fun updateLastSeenThreadTab(channelId: String, timeStampChatKey: Double)

    fun observeThreadsSeen(channelId: String): Flow<Boolean>

    suspend fun listenUnreadThreads(type: Int, id: Long)

    suspend fun hasChannelThreads(id: String): Boolean

    suspend fun saveThreadMessage(channelId: String, threadKey: String)

    suspend fun observeChannelUnread(channelId: String): Flow<Boolean>
}
