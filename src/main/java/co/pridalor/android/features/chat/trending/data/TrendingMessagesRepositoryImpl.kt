/*
 * Loads trending messages for a channel page by page from Firestore, stores them locally, then
 * fetches and stores the latest replies of each parent message on that page. It also exposes the
 * stored messages as a paged stream. That stream is driven by a remote mediator that receives this
 * repository and reads pages from the threads-tab data source. Every save first fetches the users
 * named in the snapshots, then writes through the chat data source. Firestore and user lookups use
 * the scope-stripped channel key, while local storage and paging use the full channel id.
 */
package co.pridalor.android.features.chat.trending.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import chat.repository.MessageRepository as ThreadsTabDataSource
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.message.ChatChannelPrefix
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.usecase.FetchUsersUseCase
import threads.ThreadPageData
import threads.TrendingMessagesResult
import message.repository.MessageRepository as TrendingMessagesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import app.chat.model.ChatDataSnapshot
import trending.TrendingMessagesRepository
import dispatchers.DispatcherProvider

class TrendingMessagesRepositoryImpl(
    private val trendingMessagesDataSource: TrendingMessagesDataSource,
    private val threadsTabDataSource: ThreadsTabDataSource,
    private val fireStoreDataSource: FirestoreDataSource,
    private val chatDataSource: ChatDataSource,
    private val fetchUsersUseCase: FetchUsersUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : TrendingMessagesRepository {

    override suspend fun observeTrendingUpdates(channelId: String): Flow<Boolean> =
        trendingMessagesDataSource.observeExists(channelId)

    override suspend fun hasTrendingUpdates(channelId: String): Boolean = trendingMessagesDataSource.exists(channelId)

    /**
     * A null lastChatIndex starts from the first Firestore page. count is the number of snapshots
     * Firestore returned, not the number of messages found locally. newReplies is the number of
     * reply messages read back after saving.
     */
    override suspend fun loadTrendingMessagesAndReplies(channelId: String, lastChatIndex: Double?, refresh: Boolean): TrendingMessagesResult {
        val messagesPageResult = loadTrendingMessages(channelId, lastChatIndex, refresh)
        messagesPageResult ?: return TrendingMessagesResult.empty()

        val trendingMessages = messagesPageResult.second
        // Only parent messages have threads whose replies are worth fetching. A missing chatKey
        // becomes an empty string and is still passed on as a thread id.
        val replyMessages = trendingMessages.filter { it.irlMessage.isParentMessage }
        val replyMessageWithThreadIds = replyMessages.map { it.irlMessage.chatKey ?: "" }

        val replyMessagesPage = loadReplyMessages(replyMessageWithThreadIds, channelId)

        // The result is empty only when no trending messages loaded; a page without replies still counts.
        return if (trendingMessages.isNullOrEmpty()) {
            TrendingMessagesResult.empty()
        } else {
            TrendingMessagesResult(
                count = messagesPageResult.first,
                newReplies = replyMessagesPage.size
            )
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getTrendingMessagesStream(channelId: String, scope: CoroutineScope): Flow<PagingData<ThreadPageData>> {
        val channelKey = IRLChannelMessage.removeScopes(channelId)
        // PAGE_SIZE is converted to Int for the paging config. The same constant is passed as a
        // Long to the Firestore page query, so one local page matches one remote page.
        val pager = Pager(
            config = PagingConfig(pageSize = PAGE_SIZE.toInt(), enablePlaceholders = false),
            initialKey = null,
            remoteMediator = TrendingMessagesRemoteMediator(
                channelId = channelId,
                repository = this,
                dispatcherProvider = dispatcherProvider
            ),
            pagingSourceFactory = { threadsTabDataSource.getMessagesPagingSource(channelId) }
        )
        // Each emission of either flow remaps the cached paging data. An item is marked unread
        // only when it has thread messages and the typing-users map holds true for its thread key.
        // A missing key counts as false.
        return combine(
            pager.flow.cachedIn(scope),
            threadsTabDataSource.observeTypingUsers(channelKey)
        ) { data, typingUsers ->
            data.map { item ->
                if (item.threadMessages.isNotEmpty()) {
                    val threadKey = IRLChatChannel.threadKey(channelKey, item.message.chatKey ?: "")
                    ThreadPageData(item, isUnread = typingUsers[threadKey] == true)
                } else {
                    ThreadPageData(item, isUnread = false)
                }
            }
        }.flowOn(dispatcherProvider.io)
    }

    /**
     * refresh is true here, so the first page's save replaces messages that carry threads.
     */
    override suspend fun loadFirstTrendingPage(channelId: String): TrendingMessagesResult =
        loadTrendingMessagesAndReplies(channelId, null, true)

    private suspend fun loadTrendingMessages(channelId: String, lastChatIndex: Double?, refresh: Boolean): Pair<Int, List<Message>>? {
        val channelKey = IRLChannelMessage.removeScopes(channelId)
        val trendingMessagesPage = fireStoreDataSource.getTrendingMessagesPage(channelKey, PAGE_SIZE, lastChatIndex)
        // A null or empty remote page ends the load with null, which the caller turns into an
        // empty result.
        trendingMessagesPage ?: return null
        if (trendingMessagesPage.isEmpty()) return null

        // The page is saved before the lookup by ids, so the local read can find these messages.
        saveChatPage(channelId, trendingMessagesPage, refresh)

        val ids = trendingMessagesPage.map { it.id }
        val messages = threadsTabDataSource.getMessagesByIds(ids)

        // For example, 20 snapshots with 18 found locally return 20 paired with those 18 messages.
        // If none are found locally, the result is null.
        return if (messages.isEmpty()) null else trendingMessagesPage.size to messages
    }

    private suspend fun loadReplyMessages(replyMessageWithThreadIds: List<String>, channelId: String): List<Message> {
        // Fetch and store the replies of every thread in parallel before reading them back
        coroutineScope {
            val deferreds = replyMessageWithThreadIds.map {
                async {
                    val replyChatKey = it
                    val channelKey = IRLChannelMessage.removeScopes(channelId)
                    // Only two replies per thread are requested. A null page skips saving for that
                    // thread only.
                    val replyPage = fireStoreDataSource.getThreadMessages(channelKey, replyChatKey, 2L)
                    replyPage ?: return@async null
                    // Replies are stored under the thread-channel form of the key, and
                    // replaceMessageWithThreads is false.
                    val threadChannelKey = IRLChannelMessage.withFilterSuffix(channelKey, ChatChannelPrefix.ThreadChannel)

                    saveChatPage(threadChannelKey, replyPage, false)
                }
            }
            deferreds.awaitAll()
        }
        // Runs only after every parallel save has finished. It reads the replies of all requested
        // threads in one call, using the full channel id.
        val result = threadsTabDataSource.getThreadMessages(channelId, replyMessageWithThreadIds)
        return result
    }

    private suspend fun saveChatPage(channelId: String, messages: List<ChatDataSnapshot>, replaceMessageWithThreads: Boolean): Boolean {
        // Users are fetched before the messages are written, so their data is requested ahead of
        // the save.
        fetchUsersForMessages(channelId, messages)
        return chatDataSource.saveChatMessages(channelId, messages, replaceMessageWithThreads)
    }

    private suspend fun fetchUsersForMessages(channelId: String, messages: List<ChatDataSnapshot>) {
        // Snapshots without data or without a user id add no id to the lookup.
        val userIds = messages.mapNotNull { message: ChatDataSnapshot ->
            message.data?.user_id
        }

        fetchUsersUseCase(IRLChannelMessage.removeScopes(channelId), userIds)
    }

    companion object {
        private const val PAGE_SIZE = 20L
    }
}
