/*
 * Fetches thread parent messages and their replies from Firestore, writes them into local chat
 * storage, and exposes a paged, locally backed stream of threads with a per-thread seen flag. The
 * remote mediator calls getAndSaveParentAndThreadMessages, which reads one page of parents by
 * timestamp, saves it, and then fetches replies for every parent at the same time. The paging
 * stream reads only from the local message repository and is combined with a map of seen flags
 * keyed by thread channel id. Last-seen timestamps go both ways: they are written locally and
 * pushed to the API, and they are read from Firestore into local storage.
 */
package co.pridalor.android.features.chat.threads.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import api.ChatApi
import co.pridalor.android.features.chat.threads.ui.pagination.ThreadRemoteMediator
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.message.ChatChannelPrefix
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.network.Api
import com.pridalor.core.usecase.FetchUsersUseCase
import threads.ThreadMessagesRepository
import threads.ThreadPageData
import threads.TrendingMessagesResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.chat.model2.ChatRequestMapper
import app.chat.model.ChatDataSnapshot
import app.people.UserDataSource
import chat.repository.MessageRepository
import tracking.TrackerLogger

/**
 * Page size for parent message reads and for the paging config.
 */
private const val PER_PAGE_LIMIT = 50

class ThreadsTabRepositoryImpl(
    private val fireStoreDataSource: FirestoreDataSource,
    private val threadsTabDataSource: MessageRepository,
    private val chatDataSource: ChatDataSource,
    private val userDataSource: UserDataSource,
    private val chatApi: ChatApi,
    private val fetchUsersUseCase: FetchUsersUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val developerTracker: TrackerLogger,
) : ThreadMessagesRepository {
    private suspend fun fetchMessageAuthors(
        channelId: String,
        chatMessages: List<ChatDataSnapshot>
    ) {
        // Shadows the scoped parameter, so author lookups use the bare channel id while
        // saveChatPage still saves under the scoped id.
        val channelId = IRLChannelMessage.removeScopes(channelId)
        // Snapshots with no data or no user_id are skipped, and repeated ids are passed on
        // unchanged.
        val userIds = chatMessages.mapNotNull { it.data?.user_id }
        fetchUsersUseCase(channelId, userIds)
    }

    /**
     * Returns the raw Firestore snapshot count paired with the messages read back locally. It
     * returns null when Firestore returns nothing or when none of the ids are found locally.
     */
    private suspend fun getAndSaveParentMessages(
        channelId: String,
        startAfter: Double?
    ): Pair<Int, List<Message>>? {
        val userId = userDataSource.getCurrentUserId()
        val firestoreChannelId = IRLChannelMessage.removeScopes(channelId)
        val chatMessages = fireStoreDataSource.getThreadParentMessagesPage(
            chatKey = firestoreChannelId,
            userId = userId,
            limit = PER_PAGE_LIMIT.toLong(),
            lastTimestamp = startAfter
        ).orEmpty()
        if (chatMessages.isEmpty()) return null
        // The page must be saved before getMessagesByIds runs, so that the read-back finds this
        // page.
        saveChatPage(channelId, chatMessages)
        val parentIds = chatMessages.map { it.getId() }
        val messages = threadsTabDataSource.getMessagesByIds(parentIds)

        return if (messages.isEmpty()) null else chatMessages.size to messages
    }

    private suspend fun getAndSaveThreadMessages(
        chatKeys: List<String>,
        channelId: String
    ): List<Message> {
        // Each chat key is fetched in its own async child. awaitAll rethrows the first failure,
        // which also cancels the sibling fetches.
        coroutineScope {
            chatKeys.map { chatKey ->
                async {
                    val parentId = IRLChannelMessage.removeScopes(channelId)
                    // At most two replies are read per parent. A null result skips the save for
                    // that key only.
                    val threadMessages = fireStoreDataSource.getThreadMessages(
                        channel = parentId,
                        threadPk = chatKey,
                        limit = 2
                    ) ?: return@async null
                    // Replies are stored under a thread-suffixed id built from the bare parent id,
                    // not under the scoped channel id.
                    val threadChannelId = IRLChannelMessage
                        .withFilterSuffix(parentId, ChatChannelPrefix.ThreadChannel)
                    saveChatPage(threadChannelId, threadMessages)
                }
            }.awaitAll()
        }
        // Runs only after every save has finished, and returns the stored replies for all keys,
        // including replies saved earlier.
        return threadsTabDataSource.getThreadMessages(channelId, chatKeys)
    }

    private suspend fun saveChatPage(
        channelId: String,
        chatMessages: List<ChatDataSnapshot>
    ): Boolean {
        // Authors are requested before the messages are written. Callers in this class ignore the
        // returned save result.
        fetchMessageAuthors(channelId, chatMessages)
        return chatDataSource.saveChatMessages(channelId, chatMessages, false)
    }

    override suspend fun getAndSaveParentAndThreadMessages(
        channelId: String,
        startAfter: Double?,
        isFreshList: Boolean
    ): TrendingMessagesResult {
        val parentMessages = getAndSaveParentMessages(channelId, startAfter)
            ?: return TrendingMessagesResult.Companion.empty()
        val (pageSize, messages) = parentMessages
        // A parent with no chatKey is still queried, using an empty string as its key.
        val chatKeys = messages.map { it.irlMessage.chatKey ?: "" }
        val threadMessages = getAndSaveThreadMessages(chatKeys, channelId)

        // For example, 50 parents read from Firestore with 30 stored replies gives
        // TrendingMessagesResult(50, 30). The first value is the Firestore page count, not the
        // number of messages found locally.
        return if (messages.isEmpty() || threadMessages.isEmpty()) {
            TrendingMessagesResult.Companion.empty()
        } else {
            TrendingMessagesResult(pageSize, threadMessages.size)
        }
    }



    @OptIn(ExperimentalPagingApi::class)
    override fun getThreadMessagesStream(
        channelId: String,
        scope: CoroutineScope
    ): Flow<PagingData<ThreadPageData>> {
        // The bare id is used only for the seen-map lookup. The mediator and the paging source use
        // the scoped id.
        val channelId2 = IRLChannelMessage.removeScopes(channelId)

        // cachedIn comes before the filter and combine. Parents with no replies are dropped, and
        // each change to the seen map re-maps the cached pages.
        return Pager(
            config = PagingConfig(
                pageSize = PER_PAGE_LIMIT,
                enablePlaceholders = false
            ),
            remoteMediator = ThreadRemoteMediator(
                channelId = channelId,
                repository = this,
                ioDispatcher = ioDispatcher
            ),
            pagingSourceFactory = {
                threadsTabDataSource.getMessagesPagingSource(channelId)
            }
        ).flow
            .cachedIn(scope)
            .map { pagingData -> pagingData.filter { it.threadMessages.isNotEmpty() } }
            .combine(observeLastSeen(channelId2)) { pagingData, lastSeenUsers ->
                pagingData.map {
                    val parentChatKey = it.message.chatKey ?: ""
                    // For example, bare id X and parent key K look up threadKey(X, K). A missing
                    // entry counts as not seen.
                    val threadChannelId = IRLChatChannel.threadKey(channelId2, threadId = parentChatKey)
                    ThreadPageData(it, lastSeenUsers[threadChannelId] ?: false)
                }
            }
    }

    /**
     * The local timestamp is always saved. The API is called only if a channel item exists, and
     * API errors are logged rather than thrown.
     */
    override suspend fun updateLastSeenThreadTab(channelId: String, timeStampChatKey: Double) {
        threadsTabDataSource.saveLastSeenTimestamp(channelId, timeStampChatKey)
        val channelItem = chatDataSource.findChannelItem(channelId) ?: return
        val params = ChatRequestMapper.INSTANCE.channelMessageParams(channelItem)
        Api.callWithErrorHandler(
            { chatApi.updateLastSeenThreadTab(params) },
            {
                developerTracker.logDebug(
                    "updateLastSeenThreadTab",
                    mapOf("reason" to "error: ${it.message ?: "Unknown exception"}")
                )
            }
        )
    }

    override fun observeThreadsSeen(channelId: String): Flow<Boolean> {
        // Delegates to observeHasMessages, with the upstream work moved onto the IO dispatcher.
        return threadsTabDataSource
            .observeHasMessages(channelId)
            .flowOn(ioDispatcher)
    }

    override suspend fun listenUnreadThreads(type: Int, id: Long) {
        // Suspends while the Firestore flow is collected. It returns at once if no flow is
        // available.
        fireStoreDataSource.getChatThreadsSeen(type, id)
            ?.mapNotNull {
                val data = it?.data ?: return@mapNotNull null
                // Splits each document into the single tab-level entry and the per-thread entries.
                val threadTabLastSeen = data.filter { (k, _) ->
                    k == "thread_tab_last_seen"
                }
                val normalSeenThread = data.filter { (k, _) ->
                    k != "thread_tab_last_seen"
                }
                // Thread keys are rewritten to local channel keys. Keys that cannot be mapped all
                // become an empty string, and mapKeys keeps the last value for that key.
                val normalChatThreadsLastSeen = normalSeenThread.mapKeys { (k, _) ->
                    val key = IRLChatChannel.keyForType(type, id, k)
                    key.orEmpty()
                }
                // Every value is cast to Number, so a non-numeric value throws and ends the
                // collection.
                threadsTabDataSource.updateLastSeenTimestamps(normalChatThreadsLastSeen.mapValues { (it.value as Number).toDouble() })
                threadTabLastSeen.entries.firstOrNull()?.let { (_, millis) ->
                    val chatThreadKey = IRLChatChannel.keyForTypeOrEmpty(id, type)
                    val timeStampChatKey = (millis as Number).toDouble()
                    threadsTabDataSource.saveLastSeenTimestamp(chatThreadKey, timeStampChatKey)
                }
            }
            ?.flowOn(ioDispatcher)
            ?.collect()
    }

    /**
     * Emits a map from thread channel id to a seen flag, which the paging stream reads.
     */
    fun observeLastSeen(channelId: String): Flow<Map<String, Boolean>> {
        return threadsTabDataSource
            .observeTypingUsers(channelId)
            .flowOn(ioDispatcher)
    }

    override suspend fun hasChannelThreads(id: String): Boolean {
        return threadsTabDataSource.hasChannelThreads(id)
    }

    override suspend fun saveThreadMessage(channelId: String, threadKey: String) {
        // Reuses the batch path with a single key and discards the returned replies.
        getAndSaveThreadMessages(listOf(threadKey), channelId)
    }

    override suspend fun observeChannelUnread(channelId: String): Flow<Boolean> {
        // Unlike the other observers, this one does not switch dispatchers.
        return threadsTabDataSource.observeChannelUnread(channelId)
    }
}
