/*
 * Implements the thread repository for top chats. Paging and sync checks go to the chat data
 * source under a key built from the category ids. countThreads fetches trending chats from the
 * explore API, loads each chat's first trending message concurrently into the local chat store,
 * and, when that message has a thread, loads some of its replies as well. Only after those loads
 * does it save the response through the explore data source. Every page save first requests the
 * users who wrote its messages.
 */
package co.pridalor.android.features.explore.topchat.data

import androidx.paging.PagingSource
import api.ExploreApi
import app.chat.getSimpleClassName
import app.chat.model.ChatDataSnapshot
import app.explore.model.Location2
import app.explore.model.LocationQueryKt
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.explore.TrendingChatJson
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.message.ChatChannelPrefix
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.core.model.explore.IRLExploreCategories
import com.pridalor.core.network.Api
import com.pridalor.core.usecase.FetchUsersUseCase
import explore.ExploreDataSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import brarerio.ThreadRepository

class TopChatRepositoryImpl(
    private val exploreDataSource: ExploreDataSource,
    private val fireStoreDataSource: FirestoreDataSource,
    private val chatDataSource: ChatDataSource,
    private val fetchUsersUseCase: FetchUsersUseCase,
    private val exploreApi: ExploreApi
) : ThreadRepository {
    /**
     * The key is built from the ids with the flag set to true, the same way as in containsThreads,
     * so paging and the sync check read the same channel.
     */
    override fun pagedThreads(categoriesIds: List<Long>): PagingSource<Int, TopChatEntity> =
        chatDataSource.getTopChatsPagingSource(IRLExploreCategories.categoryKey(categoriesIds, true))

    override suspend fun containsThreads(exploreIds: List<Long>): Boolean {
        val topChatKey = IRLExploreCategories.categoryKey(exploreIds, true)
        // The synced flag is negated, so true means the channel for this key is not marked as
        // synced.
        return chatDataSource.isChannelSynced(topChatKey).not()
    }

    override suspend fun countThreads(
        currentChannelId: List<Long>,
        query: String,
        forceRefresh: Boolean,
        location: Location2?
    ): Int {
        // The request asks for the GROUPS scope, but the response is saved below under the CHATS
        // scope.
        val response = Api.callWithCustomResponse {
            exploreApi.getTrendingChatMessages(
                currentChannelId,
                listOf(ExploreScope.GROUPS.value),
                query,
                LocationQueryKt.toQueryParams(location)
            )
        }

        // A null list returns 0 before any load or save, so nothing from this response is stored.
        val trendingChatMessages = response.trendingChatMessages ?: return 0

        // This suspends until every message and reply load has finished, so the messages are
        // stored before saveTopChats runs.
        loadTrendingMessagesAndReplies(trendingChatMessages)

        exploreDataSource.saveTopChats(
            categoriesIds = currentChannelId,
            json = response,
            scope = ExploreScope.CHATS,
            refresh = forceRefresh
        )


        // The count is of trending chats, not messages. Chats skipped during loading because they
        // had no trending message are still counted.
        return trendingChatMessages.count()
    }

    // Loads the first trending message of every chat (and its replies when it has a thread) in parallel.
    private suspend fun loadTrendingMessagesAndReplies(trendingChatMessages: List<TrendingChatJson>) {
        // coroutineScope waits for every async child. Both loaders catch and log their own errors,
        // so one failed request does not stop the others.
        coroutineScope {
            val allRequests = mutableListOf<Deferred<Unit>>()
            for (trending in trendingChatMessages) {
                val trendingMessage =
                    trending.trendingMessages?.firstOrNull() ?: continue

                val groupId: String =
                    IRLChatChannel.groupKey(trending.group.id)
                // The group key gets the top-chat suffix. The loaders strip scopes from it for
                // Firestore but save under other keys.
                val channelKey = IRLChannelMessage.withFilterSuffix(
                    groupId,
                    ChatChannelPrefix.TopChatChannel
                )

                allRequests.add(async {
                    loadTrendingMessage(
                        channelId = channelKey,
                        messageId = trendingMessage.trendingMessageId,
                    )
                })

                // The reply load uses trendingMessageId as the thread key, and it runs alongside
                // the message load rather than after it.
                if (trendingMessage.threadId.isValidCharSequence()) {
                    allRequests.add(async {
                        loadReplyMessages(
                            messageId = trendingMessage.trendingMessageId,
                            channelId = channelKey,
                        )
                    })
                }
            }

            allRequests.awaitAll()
        }
    }


    private suspend fun loadTrendingMessage(channelId: String, messageId: String) {
        try {
            // Firestore is queried with the scope-free key. The message is then saved under the
            // full suffixed channelId and flagged as a thread message.
            val channelKey = IRLChannelMessage.removeScopes(channelId)
            val message = fireStoreDataSource.getMessageWithId(channelKey, messageId)
            if (message != null) {
                saveChatPage(
                    channelKey = channelId,
                    newMessageList = listOf(message),
                    isThreadMessage = true
                )
            }
        } catch (e: Throwable) {
            LogUtils.error(this.getSimpleClassName(), "loadTrendingMessage", e)
        }
    }


    private suspend fun loadReplyMessages(messageId: String, channelId: String) {
        try {
            val channelKey = IRLChannelMessage.removeScopes(channelId)

            // Only the latest two replies are fetched for the preview.
            val snapshots = fireStoreDataSource.getThreadMessages(
                channel = channelKey,
                threadPk = messageId,
                limit = 2L
            )
            if (snapshots != null) {
                // Replies are saved under the scope-free key plus the thread suffix and flagged
                // false, so they stay separate from the top-chat page.
                saveChatPage(
                    channelKey = IRLChannelMessage.withFilterSuffix(
                        channelKey,
                        ChatChannelPrefix.ThreadChannel
                    ),
                    newMessageList = snapshots,
                    isThreadMessage = false

                )
            }
        } catch (e: Throwable) {
            LogUtils.error(this.getSimpleClassName(), "loadReplyMessages", e)
        }
    }

    private suspend fun saveChatPage(
        channelKey: String,
        newMessageList: List<ChatDataSnapshot>,
        isThreadMessage: Boolean
    ): Boolean {
        // Users are fetched before the messages are written, and the fetch is keyed by the channel
        // with its scopes removed.
        fetchMessageUsers(
            channelKey = channelKey,
            messages = newMessageList
        )

        chatDataSource.findChannelItemById(channelKey)

        return chatDataSource.saveChatMessages(
            channelId = channelKey,
            chatMessages = newMessageList,
            isThreadMessage
        )
    }

    private suspend fun fetchMessageUsers(
        channelKey: String,
        messages: List<ChatDataSnapshot>,
    ) {
        // Snapshots with no data or no user_id are left out of the author list.
        val authorIds = messages.mapNotNull { it.data?.user_id }
        fetchUsersUseCase(
            IRLChannelMessage.removeScopes(channelKey),
            authorIds,
        )
    }

}
