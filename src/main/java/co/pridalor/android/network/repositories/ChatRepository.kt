package co.pridalor.android.network.repositories

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.InvitesApi
import api.UserProfileApi
import app.chat.model.DataChanged
import app.chat.model2.ChatRequestMapper
import app.chat3.ChatRequestData
import app.core.AppFacade
import app.groups.ui.MembershipStateStore
import app.people.ChatChannelCache
import app.people.ContactSource
import app.people.UserRepository2
import app.prefs.AppPreferences
import app.repository.Syncable
import app.util.LogUtils
import appsupport.ResourceProvider
import co.pridalor.android.features.chat.ChatMetadataLoader
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.chat.IRLUploadingChatMetadata
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.items.ChatChannelItem
import com.pridalor.core.network.Api
import com.pridalor.core.repository.BaseChatRepository
import directmessage.DirectMessageRepository
import dispatchers.DispatcherProvider
import explore.ExploreDataSource
import invite.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import messages.MessageRepository
import androidx.work.WorkManager
import pv.ChatConfig
import tracking.TrackerLogger

/**
 * The chats of the current user: sending messages (through [BaseChatRepository]), the Firestore
 * listeners of a chat, typing, reactions and read marks. The arguments come in the order that
 * app.di3.ChatRepositoryFactory passes them.
 */
class ChatRepository(
    val appContext: Context,
    val chatApi: ChatApi,
    private val invitesApi: InvitesApi,
    private val groupsApi: GroupsApi,
    private val exploreApi: ExploreApi,
    private val userProfileApi: UserProfileApi,
    val chatDataSource: ChatDataSource,
    private val eventRepository: EventRepository,
    val groupDataSource: GroupDataSource,
    private val contactSource: ContactSource,
    private val userRepository2: UserRepository2,
    private val exploreDataSource: ExploreDataSource,
    private val directMessageRepository: DirectMessageRepository,
    private val firestoreDataSource: FirestoreDataSource,
    private val membershipStateStore: MembershipStateStore,
    private val userRepository: UserRepository,
    private val chatMetadataDataSource: ChatMetadataDataSource,
    private val appPreferences: AppPreferences,
    analyticsManager: CoreAnalyticsManagerWrapper,
    private val workManager: WorkManager,
    val ioDispatcher: CoroutineDispatcher,
    val dispatcher: CoroutineDispatcher,
    private val appFacade: AppFacade,
    applicationScope: CoroutineScope,
    private val localBroadcastManager: LocalBroadcastManager,
    private val chatChannelCache: ChatChannelCache,
    private val chatMetadataLoader: ChatMetadataLoader,
    private val resourceProvider: ResourceProvider,
    sendFailedMessages: Syncable,
    val chatConfig: ChatConfig,
    private val trackerLogger: TrackerLogger,
    private val dispatcherProvider: DispatcherProvider,
) : BaseChatRepository(
    chatApi,
    chatDataSource,
    analyticsManager,
    applicationScope,
    dispatcher,
    ioDispatcher,
    sendFailedMessages,
), MessageRepository {

    /** The ids of the channels in which a message was just created locally. */
    val chatIds: SharedFlow<String> get() = chatIdFlow

    /** Sends one message to each of [channelIds]; nothing when there are none. */
    suspend fun sendChatBatch(
        channelIds: List<String>?,
        data: ChatRequestData,
        onError: (suspend (Throwable) -> Unit)? = null
    ) {
        if (channelIds.isNullOrEmpty()) return
        sendChat(channelIds, data, null, onError)
    }

    /** The messages of a chat as Firestore sends them, newer than the message [chatPK] when given. */
    suspend fun observeChat(channelId: String, chatPK: String?): Flow<DataChanged>? =
        firestoreDataSource.getNewChat(channelId, chatPK)

    /** Who is typing in a chat, as Firestore sends it. */
    suspend fun getChatTyping(chatKey: String): Flow<DataChanged>? =
        firestoreDataSource.getChatTyping(chatKey)

    /** Who has read a chat up to where, as Firestore sends it. */
    suspend fun getChatRead(chatKey: String): Flow<DataChanged>? =
        firestoreDataSource.getChatRead(chatKey)

    suspend fun getChannel(channelId: String): ChatChannelItem? =
        withContext(ioDispatcher) { chatDataSource.findChannelItem(channelId) }

    suspend fun getChannelItem(channelId: String): ChatChannelItem? = getChannel(channelId)

    suspend fun fetchChannel(channelId: String): ChatChannelItem =
        withContext(ioDispatcher) { chatDataSource.findChannelItemById(channelId) }

    fun currentUserId(): Long = appPreferences.getCurrentUserId()

    suspend fun startTyping(chatKey: String) {
        val channel = getChannel(chatKey) ?: return
        Api.callWithErrorHandler(
            { chatApi.sendTypingIndicator(ChatRequestMapper.INSTANCE.channelMessageParams(channel)) },
            { error -> LogUtils.error(TAG, "startTyping", error) }
        )
    }

    suspend fun stopTyping(chatKey: String) {
        val channel = getChannel(chatKey) ?: return
        Api.callWithErrorHandler(
            { chatApi.stopTypingIndicator(ChatRequestMapper.INSTANCE.channelMessageParams(channel)) },
            { error -> LogUtils.error(TAG, "stopTyping", error) }
        )
    }

    /** Marks the chat as read up to its newest message. */
    suspend fun updateLastSeen(chatKey: String) {
        val channel = getChannel(chatKey) ?: return
        val params = ChatRequestMapper.INSTANCE.channelMessageParams(channel).toMutableMap()
        channel.latestSeenPrimaryKey?.let { params["primary_key"] = it }
        Api.callWithErrorHandler(
            { chatApi.updateLastSeen(params) },
            { error -> LogUtils.error(TAG, "updateLastSeen", error) }
        )
        chatDataSource.markChannelAsRead(chatKey)
    }

    /** Adds the current user's [emoji] to a message, or takes it away when it is there. */
    suspend fun reactToEmoji(channelId: String, chatPrimaryKey: String, emoji: String, add: Boolean = true) {
        val channel = getChannel(channelId) ?: return
        val params = ChatRequestMapper.INSTANCE
            .reactionParams(add, emoji, chatPrimaryKey, channel.directObjectId)
            .toMutableMap()
        params.putAll(ChatRequestMapper.INSTANCE.channelIdParams(channel))
        Api.callWithErrorHandler(
            { chatApi.reactToMessage(params) },
            { error -> LogUtils.error(TAG, "reactToEmoji", error) }
        )
    }

    /** Deletes a message of a chat on the server; Firestore then marks it deleted. */
    suspend fun deleteChat(channelId: String, chatPrimaryKey: String) {
        val channel = getChannel(channelId) ?: return
        Api.callWithErrorHandler(
            {
                chatApi.deleteMessage(
                    chatPrimaryKey,
                    channel.typeZeroObjectId,
                    channel.groupObjectId,
                    channel.directObjectId,
                    channel.threadId
                )
            },
            { error -> LogUtils.error(TAG, "deleteChat", error) }
        )
    }

    /** Starts a poll in a chat; gives the poll's key. */
    suspend fun createPoll(
        channelId: String,
        title: String,
        options: Array<String>,
        breakoutsAllowed: Boolean,
        respondersCanAddOptions: Boolean,
    ): String {
        val channel = fetchChannel(channelId)
        val key = IRLMessage.generatePrimaryKey()
        val params = ChatRequestMapper.INSTANCE
            .createPollParams(channel, key, title, options, breakoutsAllowed, respondersCanAddOptions)
        Api.call { chatApi.createPoll(params) }
        return key
    }

    suspend fun addOptionsToPoll(channelId: String, pollKey: String, options: Array<String>) {
        val channel = fetchChannel(channelId)
        val params = ChatRequestMapper.INSTANCE.createPollParams(channel, pollKey, null, options, null, null)
        Api.call { chatApi.createPollOptions(params) }
    }

    suspend fun addVoteToPoll(channelId: String, pollKey: String, optionKey: String) {
        val channel = fetchChannel(channelId)
        Api.call { chatApi.votePoll(ChatRequestMapper.INSTANCE.optionRemoveParams(channel, pollKey, optionKey, false)) }
    }

    suspend fun removeVoteFromPoll(channelId: String, pollKey: String, optionKey: String) {
        val channel = fetchChannel(channelId)
        Api.call { chatApi.votePoll(ChatRequestMapper.INSTANCE.optionRemoveParams(channel, pollKey, optionKey, true)) }
    }

    suspend fun deleteChatPoll(channelId: String, pollKey: String) {
        val channel = fetchChannel(channelId)
        val params = ChatRequestMapper.INSTANCE.channelIdParams(channel).toMutableMap()
        params["key"] = pollKey
        Api.call { chatApi.deletePoll(params) }
    }

    /** A reaction to a poll is a reaction to the message that shows it. */
    suspend fun addReactionToPoll(channelId: String, chatPK: String, emoji: String) =
        reactToEmoji(channelId, chatPK, emoji)

    /** Moves a chat to the archive on the server (hidden from the chat tab); [eventId] is its event. */
    suspend fun archiveInviteChat(chatKey: String, eventId: Long) {
        Api.call { chatApi.hideChat(chatKey) }
    }

    suspend fun archiveGroupChat(chatKey: String, groupId: Long) {
        Api.call { chatApi.hideChat(chatKey) }
    }

    suspend fun archiveDirectMessageChat(chatKey: String, directMessageId: Long) {
        Api.call { chatApi.hideChat(chatKey) }
    }

    /** Brings an archived chat back to the chat tab. */
    suspend fun unarchiveInviteChat(chatKey: String, eventId: Long) {
        Api.call { chatApi.unhideChat(chatKey) }
    }

    suspend fun unarchiveGroupChat(chatKey: String, groupId: Long) {
        Api.call { chatApi.unhideChat(chatKey) }
    }

    suspend fun unarchiveDirectMessageChat(chatKey: String, directMessageId: Long) {
        Api.call { chatApi.unhideChat(chatKey) }
    }

    /** Whether the chat is stored on this device, so that its screen can show it. */
    suspend fun isChatActive(channelId: String): Boolean = getChannel(channelId) != null

    /** Whether the message [parentMessagePrimaryKey] of a thread is stored in the chat [channelKey]. */
    suspend fun hasParentMessage(parentMessagePrimaryKey: String, channelKey: String): Boolean =
        withContext(ioDispatcher) {
            chatDataSource.getMessagesByChannel(channelKey).any { it.primaryKey == parentMessagePrimaryKey }
        }

    /** Asks Firestore for the parent message of a thread; true when the chat holds it. */
    suspend fun fetchParentMessage(channelKey: String, parentMessagePrimaryKey: String): Boolean =
        firestoreDataSource.getSingleMessageData(channelKey, parentMessagePrimaryKey) != null

    /** Stores the send state of a media message (0 sending, 1 failed, 2 sent) and tells the chat. */
    suspend fun linkChatMetadata(channelId: String, chatPrimaryKey: String, state: Int, error: Throwable?) {
        chatDataSource.markSendFailed(chatPrimaryKey, state, error)
        notifyUpdatedChat(channelId, chatPrimaryKey, error)
    }

    suspend fun markMetadataSent(channelId: String, chatPrimaryKey: String, metadata: IRLUploadingChatMetadata) {
        chatMetadataDataSource.saveUploadingMetadata(metadata)
        linkChatMetadata(channelId, chatPrimaryKey, 2, null)
    }

    /** Marks the comment sent with a media message failed (send state 1). */
    suspend fun markCommentFailed(channelId: String, commentPk: String) =
        linkChatMetadata(channelId, commentPk, 1, null)

    suspend fun markMetadataFailed(metadata: IRLUploadingChatMetadata, commentPk: String?) =
        recordSendError(metadata, commentPk, null)

    /** The media message failed, and the comment that waits on it with it. */
    suspend fun recordSendError(metadata: IRLUploadingChatMetadata, commentPk: String?, error: Throwable?) {
        linkChatMetadata(metadata.channelId, metadata.chatPrimaryKey, 1, error)
        if (!commentPk.isNullOrEmpty()) linkChatMetadata(metadata.channelId, commentPk, 1, error)
    }

    suspend fun sendMediaFail(metadata: IRLUploadingChatMetadata, commentPk: String?, error: Throwable) =
        recordSendError(metadata, commentPk, error)

    /** Asks Firestore for the page of [chatId] older than [before]; true when one came. */
    override suspend fun getMoreMessages(chatId: String, before: Double?): Boolean =
        !firestoreDataSource.getMoreMessages(chatId, before).isNullOrEmpty()

    /** Asks Firestore for the newest message of [chatId]. */
    override suspend fun getLatestMessage(chatId: String) {
        firestoreDataSource.getFirstMessageQuery(chatId)
    }

    companion object {
        const val TAG = "ChatRepository"
    }
}
