package com.pridalor.core.repository

import api.ChatApi
import app.chat.getSimpleClassName
import app.chat.model2.ChatRequestMapper
import app.chat.model2.LastChatActivity
import app.chat3.ChatRequestData
import app.repository.Syncable
import app.repository.UpdatedChat
import app.util.LogUtils
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.items.ChatChannelItem
import com.pridalor.core.network.Api
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Base repository that handles shared chat messaging logic:
 * sendChat, sendChatApi, updateLastChatActivity, notifyUpdatedChat.
 */
abstract class BaseChatRepository(
    private val chatApi: ChatApi,
    private val chatDataSource: ChatDataSource,
    private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
    private val applicationScope: CoroutineScope,
    private val defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val chatMessageDispatcher: Syncable,
) {

    // Channel-specific mutex to prevent concurrent message sends for the same channel
    private val sendChatMutex = HashMap<String, Mutex>()

    /**
     * Emits the channel id after a message has been created locally.
     */
    protected val chatIdFlow = MutableSharedFlow<String>()

    /**
     * Emits updated chat events.
     * Replay 1 so late-subscribers get the last event.
     */
    protected val chatEventFlow = MutableSharedFlow<UpdatedChat>(replay = 1)

    /**
     * Get or create a mutex for a specific channel.
     * Mutexes are never cleared.
     */
    private fun getChannelMutex(channelId: String): Mutex {
        // Repeated calls for one channel id get the same Mutex, so sends to that channel run one
        // at a time while other channels proceed in parallel.
        return synchronized(sendChatMutex) {
            sendChatMutex.getOrPut(channelId) {
                Mutex()
            }
        }
    }

    /**
     * Passes the [effect] to the data source; failures are logged.
     */
    suspend fun updateLastChatActivity(effect: LastChatActivity) {
        runCatching {
            chatDataSource.updateMessage(effect)
        }.onFailure { throwable ->
            LogUtils.error("updateLastChatActivity", throwable.message, throwable)
        }
    }

    /**
     * Sends a chat message to the specified [channelId].
     *
     * 1. Creates the message locally and adds it to the channel ([ChatDataSource]).
     * 2. Emits the channel id on [chatIdFlow].
     * 3. Launches the network send operation on the application scope via [sendChatApi].
     * 4. [sendChatApi] invokes [onError] if the API call fails; [onSuccess] is invoked with the [Message]
     *    once the response has been saved.
     *
     * @return The locally created [Message].
     */
    suspend fun sendChat(
        channelId: String,
        data: ChatRequestData,
        chatKey: String? = null,
        onError: (suspend (Throwable) -> Unit)? = null,
        onSuccess: (suspend (Message) -> Unit)? = null
    ): Message {
        // The nonce is the message key passed to the API and used to mark failure and notify
        // listeners, which ties the local message to its response.
        val nonce = IRLMessage.generateNonce()
        val rankScore = chatDataSource.getRankScore(channelId)

        val message: Message = chatDataSource.createMessageAndAddToChannel(
            channelId,
            nonce,
            rankScore,
            data = data,
            primaryKey = chatKey
        )
        // chatIdFlow has no replay or buffer, so this emit suspends until current collectors take
        // the id. With no collectors, the id is dropped.
        chatIdFlow.emit(channelId)

        // Launched on the application scope so the network send continues after the caller returns
        // or is cancelled. sendChat hands back the local message before the server has answered.
        applicationScope.launch(ioDispatcher) {
            // Update the channel's last chat activity first, then send the message
            updateLastChatActivity(channelId)
            sendChatApi(
                channelId = channelId,
                messageKey = nonce,
                messageTimestamp = message.irlMessage.timestamp,
                data = data,
                onError = onError,
                onSuccess = {
                    onSuccess?.invoke(message)
                }
            )
        }
        return message
    }

    /**
     * Sends the same chat message to multiple [channelIds], one after another.
     * Runs on the provided [defaultDispatcher].
     *
     * @param data The chat request data to send.
     */
    suspend fun sendChat(
        channelIds: List<String>,
        data: ChatRequestData,
        chatKey: String? = null,
        onError: (suspend (Throwable) -> Unit)? = null
    ) = withContext(defaultDispatcher) {
        // Channels are handled one after another, and the same chatKey and onError are used for
        // every channel. Only the local creation is awaited; each network send runs in the
        // background.
        channelIds.forEach { channelId ->
            var message = sendChat(channelId, data, chatKey, onError)
            updatePrimaryKey(channelId, message.primaryKey)

        }
    }

    /**
     * Internal method to make the actual API call to send a chat message.
     * Uses a mutex lock per channel to prevent concurrent message sends.
     *
     * @param channelId The channel ID to send the message to
     * @param messageKey The unique message key
     * @param messageTimestamp The message timestamp
     * @param data The chat request data to send.
     * @param onError Optional callback invoked on error
     * @param onSuccess Optional callback invoked after the response has been saved
     * @return The message object if available, null otherwise
     */
    protected suspend fun sendChatApi(
        channelId: String,
        messageKey: String,
        messageTimestamp: Double,
        data: ChatRequestData,
        onError: (suspend (Throwable) -> Unit)? = null,
        onSuccess: (suspend (Nothing?) -> Unit)? = null
    ): IRLMessage? {
        // The pending invited action runs before the channel lock is taken, once per send attempt.
        coreAnalyticsManagerWrapper.invitedActions?.getPendingAction()
            ?.invoke()
        val mutex = getChannelMutex(channelId)

        mutex.withLock {

            // A channel not stored yet (a reply from a notification) is read from its key.
            val chatItem: ChatChannelItem = chatDataSource.findChannelItemById(channelId)

            val params: HashMap<String, Any> =
                ChatRequestMapper.INSTANCE.chatRequestParams(chatItem, messageKey, messageTimestamp, data)

            // API call with error handling
            val json = Api.callWithErrorHandler(
                { chatApi.sendMessage(params) },
                onHandleError = { error: Throwable ->
                    LogUtils.error(this@BaseChatRepository.getSimpleClassName(), "sendChatApi", error)

                    // mark the message as failed
                    chatDataSource.markSendFailed(messageKey, 1, error)
                    notifyUpdatedChat(channelId, messageKey, error)
                    onError?.invoke(error)

                    applicationScope.launch(ioDispatcher) {
                        // Launched separately so the error handler does not wait for the sync
                        // while this channel's lock is held.
                        chatMessageDispatcher.sync()
                    }

                    // mute channel when exceeding limits
                    if (error is CircuitBreakingException.TooManyRequestException
                        && error.lastPostedAt > 0L && error.chatRateLimitSeconds > 0
                    ) {
                        chatDataSource.setChannelMuted(channelId, error.lastPostedAt, true)
                    } else {
                        chatDataSource.markChannelAsRead(channelId)
                    }

                }
            ) ?: return null

            // Save the response and get the stored message
            val contentMessage = chatDataSource.saveResponseMessage(channelId, json, messageKey)

            // Runs once the response is saved, even when the save yields no message, so onSuccess
            // does not mean a stored message exists.
            onSuccess?.invoke(null)

            if (contentMessage == null) return null

            // use the timestamp of the saved message
            chatDataSource.setChannelMuted(channelId, contentMessage.timestamp.toLong(), true)
            return contentMessage
        }
    }

    /**
     * Updates the last chat activity of [channelId] in the data source.
     */
    suspend fun updateLastChatActivity(channelId: String, sync: Boolean = true) {
        chatDataSource.updateChannelLastChatActivity(channelId, sync = sync)
    }

    /**
     * Emits an [UpdatedChat] event on [chatEventFlow].
     */
    suspend fun notifyUpdatedChat(channelId: String, primaryKey: String, error: Throwable? = null) {
        chatEventFlow.emit(UpdatedChat(channelId, primaryKey, error))
    }

    /**
     * Passes the [primaryKey] of a sent message in [channelId] to the data source.
     */
    suspend fun updatePrimaryKey(channelId: String, primaryKey: String) {
        chatDataSource.updateMemberRole(channelId, primaryKey)
    }

}
