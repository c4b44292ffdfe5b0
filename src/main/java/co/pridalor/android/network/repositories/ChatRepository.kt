package co.pridalor.android.network.repositories

import threads.ThreadPageData
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.InvitesApi
import api.UserProfileApi
import app.chat.model.DataChanged
import app.chat.model.ChatDataChanged
import app.chat.model.DataRefresh
import app.chat.model.ReadChatChanged
import app.chat.model.ChatTypingChanged
import com.pridalor.core.model.DataChangedType
import java.util.concurrent.ConcurrentHashMap
import app.chat.model.TimestampSnapshotChanged
import chatevents.TypingEvent
import app.chat.model2.ChatRequestMapper
import android.net.Uri
import app.chat3.ChatRequestData
import app.core.AppFacade
import app.groups.ui.MembershipStateStore
import app.people.ChatChannelCache
import app.people.ContactSource
import app.people.UserDataSource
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import messages.MessageRepository
import androidx.work.WorkManager
import pv.ChatConfig
import androidx.lifecycle.LiveData
import app.chat.sendPivotUpdated
import app.directmessage.item.ChatItem as ChatItem2
import app.directmessage.item.DirectMessageItem
import app.social.DataItem
import app.ui.items.InviteItem
import app.ui.items.ChatMetaDataItem
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.emoji.EmojiParser
import app.ui.items.PollItem
import app.ui.items.PollItemOption
import app.chat.getUserId
import app.poll.PollMapper
import com.pridalor.core.model.poll.Poll
import com.pridalor.core.model.user.User
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.SearchResponseJson
import com.pridalor.android.core.data.entities.json.user.ChatTabsResponseJson
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.items.ChatItemFactory
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.response.RawResponse
import app.chat.model2.SeenStatus
import irl.thread.model.ThreadUsers
import java.util.Date
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import androidx.paging.map
import com.pridalor.core.model.chat.channel.IRLChatChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Response
import com.pridalor.core.repository.Resource
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.chat.LastChat
import com.pridalor.core.model.directmessages.IRLDirectMessageParser
import app.directmessage.pivot.CurrentUserDirectMessagePivotMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.items.EmojiReactionItem
import com.pridalor.core.model.chat.emoji.IRLEmoji
import items.EmojiItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.android.core.data.entities.json.user.MuteResponseJson
import com.pridalor.core.model.chat.ChatMuteResponse
import com.pridalor.core.model.directmessages.IRLDirectMessage
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.chat.model.LastChatItem
import app.chat.model2.LastChatActivity
import app.chat4.LastChatActivityResponse
import co.pridalor.android.network.pagingsource.ChatTabApi
import co.pridalor.android.network.pagingsource.ChatTabNextMarker
import co.pridalor.android.network.pagingsource.RecentChatRemoteMediator
import com.pridalor.android.core.data.entities.json.groups.DirectMessageJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.user.ModelsJson
import com.pridalor.core.extensions.isValidString
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.EmptyItem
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
    private val userDataSource: UserDataSource,
    private val exploreDataSource: ExploreDataSource,
    private val directMessageRepository: DirectMessageRepository,
    val firestoreDataSource: FirestoreDataSource,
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

    /** The channel [channelId]; one the device does not hold yet is stored from its key. */
    suspend fun fetchChannel(channelId: String): ChatChannelItem =
        withContext(ioDispatcher) { chatDataSource.saveChannel(channelId) }

    fun currentUserId(): Long = appPreferences.getCurrentUserId()

    suspend fun startTyping(chatKey: String) {
        val channel = getChannel(chatKey) ?: return
        Api.callWithErrorHandler(
            { postTypingIndicatorRequest(ChatRequestMapper.INSTANCE.channelMessageParams(channel)) },
            { error -> LogUtils.error(TAG, "startTyping", error) }
        )
    }

    suspend fun stopTyping(chatKey: String) {
        val channel = getChannel(chatKey) ?: return
        Api.callWithErrorHandler(
            { deleteTypingIndicatorRequest(ChatRequestMapper.INSTANCE.channelMessageParams(channel)) },
            { error -> LogUtils.error(TAG, "stopTyping", error) }
        )
    }

    /** Marks the chat as read up to its newest message. */
    suspend fun updateLastSeen(chatKey: String) {
        val channel = getChannel(chatKey) ?: return
        val params = ChatRequestMapper.INSTANCE.channelMessageParams(channel).toMutableMap()
        channel.latestSeenPrimaryKey?.let { params["primary_key"] = it }
        Api.callWithErrorHandler(
            { updateLastSeenRequest(params) },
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
            { deleteChatRequest(chatPrimaryKey, channel) },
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
        Api.call { createPollOptionsRequest(params) }
        return key
    }

    suspend fun addOptionsToPoll(channelId: String, pollKey: String, options: Array<String>) {
        val channel = fetchChannel(channelId)
        val params = ChatRequestMapper.INSTANCE.createPollParams(channel, pollKey, null, options, null, null)
        Api.call { EditPollOptionsCreate(params) }
    }

    suspend fun addVoteToPoll(channelId: String, pollKey: String, optionKey: String) {
        val channel = fetchChannel(channelId)
        Api.call { chatApi.votePoll(ChatRequestMapper.INSTANCE.optionRemoveParams(channel, pollKey, optionKey, false)) }
        refreshPoll(channelId, pollKey)
    }

    suspend fun removeVoteFromPoll(channelId: String, pollKey: String, optionKey: String) {
        val channel = fetchChannel(channelId)
        Api.call { chatApi.votePoll(ChatRequestMapper.INSTANCE.optionRemoveParams(channel, pollKey, optionKey, true)) }
        refreshPoll(channelId, pollKey)
    }

    /** Stores again the poll [pollKey] of the chat [channelId] from its Firestore document (its votes after a vote). */
    private suspend fun refreshPoll(channelId: String, pollKey: String) =
        loadMetadataIfNeeded(ChatMetaDataItem(IRLMessageMetadata(pollKey, pollKey, IRLMessageMetadata.MetaDataType.POLL.label, pollKey)), channelId)

    /** The dispatcher on which LoadMetadataIfNeeded stores what it fetched. */
    val backgroundDispatcher: CoroutineDispatcher get() = ioDispatcher

    /** Stores the poll [pollKey] from its Firestore document [data], as PollMapper reads it (LoadMetadataIfNeeded). */
    suspend fun updateMetadata(chatId: String, pollKey: String, data: Map<String, Any>?) {
        val me = currentUserId()
        val creator = chatDataSource.userDao.getUser(data?.getUserId() ?: me) ?: userDataSource.getCurrentUser() ?: return
        PollMapper(chatDataSource.pollDao, chatDataSource.userDao).parsePoll(pollKey, listOf(me), User(creator), me, data ?: return)
            ?.let { chatDataSource.pollDao.insert(it) }
    }

    /**
     * The poll entries of [message]'s metadata, each with its poll as the device stores it; with a chat
     * [channelId], its metadata loader first fetches each poll again from Firestore (its current options and votes).
     */
    private suspend fun pollMetadata(message: Message, channelId: String?): Map<IRLMessageMetadata, ChatMetaDataItem> =
        message.metadata.filter { IRLMessageMetadata.isPoll(it.type) }.associateWith { metadata ->
            val item = ChatMetaDataItem(metadata)
            if (channelId != null) chatMetadataLoader.loadMetadata(channelId, item) { loadMetadataIfNeeded(item, channelId) }
            ChatMetaDataItem(metadata, pollItem = chatDataSource.pollDao.findPoll(metadata.key)?.toPollItem())
        }

    private fun Poll.toPollItem() = PollItem(
        pollKey, irlPoll.title, null, pollOptions.sumOf { it.irlPollOption.votesCount },
        pollOptions.any { it.irlPollOption.didUserVoted },
        pollOptions.map { option ->
            PollItemOption(option.optionKey, option.irlPollOption.title, option.irlPollOption.votesCount,
                option.irlPollOption.didUserVoted, option.votes.mapNotNull { it.irlPollVote.userId })
        },
        irlPoll.breakoutAllowed, irlPoll.canAddItems,
    )

    suspend fun deleteChatPoll(channelId: String, pollKey: String) {
        val channel = fetchChannel(channelId)
        val params = ChatRequestMapper.INSTANCE.channelIdParams(channel).toMutableMap()
        params["key"] = pollKey
        Api.call { deletePollRequest(params) }
    }

    /** A reaction to a poll is a reaction to the message that shows it. */
    suspend fun addReactionToPoll(channelId: String, chatPK: String, emoji: String) =
        reactToEmoji(channelId, chatPK, emoji)

    /**
     * Held while a page of the chat tab is fetched and its rows stored (getChatTab), and while a chat is archived or brought
     * back: a page fetched before the chat was hidden is stored before its row is marked archived, never over it.
     */
    private val chatTabRows = Mutex()

    /** Moves a chat to the archive on the server (hidden from the chat tab); [eventId] is its event. */
    suspend fun archiveInviteChat(chatKey: String, eventId: Long) = chatTabRows.withLock {
        Api.call { chatApi.hideChat(chatKey) }
        chatDataSource.setActivityArchived("invite", eventId, true)
    }

    suspend fun archiveGroupChat(chatKey: String, groupId: Long) = chatTabRows.withLock {
        Api.call { chatApi.hideChat(chatKey) }
        chatDataSource.setActivityArchived("group", groupId, true)
    }

    suspend fun archiveDirectMessageChat(chatKey: String, directMessageId: Long) = chatTabRows.withLock {
        Api.call { chatApi.hideChat(chatKey) }
        chatDataSource.setActivityArchived("dm", directMessageId, true)
    }

    /** Brings an archived chat back to the chat tab. */
    suspend fun unarchiveInviteChat(chatKey: String, eventId: Long) = chatTabRows.withLock {
        Api.call { chatApi.unhideChat(chatKey) }
        chatDataSource.setActivityArchived("invite", eventId, false)
    }

    suspend fun unarchiveGroupChat(chatKey: String, groupId: Long) = chatTabRows.withLock {
        Api.call { chatApi.unhideChat(chatKey) }
        chatDataSource.setActivityArchived("group", groupId, false)
    }

    suspend fun unarchiveDirectMessageChat(chatKey: String, directMessageId: Long) = chatTabRows.withLock {
        Api.call { chatApi.unhideChat(chatKey) }
        chatDataSource.setActivityArchived("dm", directMessageId, false)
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
        // The backend posts the uploaded media as a message of its own (the metadata's message_key): it takes the local one's place.
        val posted = metadata.metadataId?.let { firestoreDataSource.getChatMetadata(channelId, it)?.data?.get("message_key") }
        if (posted != null && posted != chatPrimaryKey) chatDataSource.deleteMessage(chatPrimaryKey)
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

    /**
     * A local image message in [channelId] whose picture waits for its upload (the uploading
     * metadata, keyed by the message, that UploadMediaWorker and SendMetadataWorker read); gives
     * the message's key.
     */
    suspend fun createMediaMessage(channelId: String, imageUri: Uri, replyChatKey: String? = null): String {
        val type = app.util.FileUtils.INSTANCE.getMimeType(appContext, imageUri) ?: "image/jpeg"
        // A voice note waits as an audio message of its length, a video as a video of its length; anything else as a picture.
        val data = if (com.pridalor.core.model.MimeType.isAudio(type)) {
            ChatRequestData.FACTORY.createAudio(imageUri.toString(), replyChatKey, app.chat.UriUtilsKt.getDurationMs(imageUri, appContext))
        } else if (com.pridalor.core.model.MimeType.isVideo(type)) {
            ChatRequestData.FACTORY.createVideo(imageUri.toString(), replyChatKey, app.chat.UriUtilsKt.getDurationMs(imageUri, appContext), null, null)
        } else {
            ChatRequestData.FACTORY.createPicture(imageUri.toString(), replyChatKey, null, null)
        }
        val message = chatDataSource.createMessageAndAddToChannel(
            channelId, IRLMessage.generateNonce(), chatDataSource.getRankScore(channelId), data
        )
        chatMetadataDataSource.saveUploadingMetadata(
            IRLUploadingChatMetadata(message.primaryKey, channelId, null, type, imageUri.toString(), null, false, 0)
        )
        chatIdFlow.emit(channelId)
        return message.primaryKey
    }

    /**
     * Asks Firestore for the page of [chatId] older than [before] (or than the oldest stored message;
     * the newest page when none is stored) and stores it; true when one came.
     */
    override suspend fun getMoreMessages(chatId: String, before: Double?): Boolean =
        (firestoreDataSource.getMoreMessages(chatId, before) ?: firestoreDataSource.getFirstPageChatQuery(chatId))
            ?.let { chatDataSource.saveChatMessages(chatId, it, false) } ?: false

    /** Asks Firestore for the newest message of [chatId]. */
    override suspend fun getLatestMessage(chatId: String) {
        firestoreDataSource.getFirstMessageQuery(chatId)
    }

    /** Slow mode: forgets when the current user last posted in the channel. */
    suspend fun runChatOperation(channelId: String) = chatDataSource.deleteLastSentTime(channelId)

    /** When the current user last posted in the channel, as it changes (slow mode). */
    suspend fun getLastSentTime(channelId: String): Flow<LastSentTimeEntity?> = chatDataSource.observeLastSentTime(channelId)

    /** The object (invite, group or direct message) that the chat [channelId] belongs to. */
    suspend fun fetchLatestChatId(channelId: String): Long? = chatDataSource.findChannelItem(channelId)?.objectId

    /**
     * A thread list row for a stored message: the message with its thread replies, or null when it
     * is not stored. The channel is the message's own (the key is unique).
     */
    suspend fun getThreadPageData(messageKey: String, channelId: String): ThreadPageData? =
        if (chatDataSource.messageDao.hasMessage(messageKey)) {
            ThreadPageData(chatDataSource.messageDao.getMessageWithThreads(messageKey), isUnread = false)
        } else {
            null
        }

    /** Drops the messages whose send failed, so that the chat shows no stale errors. */
    suspend fun refreshChats() = deleteErrorMessages()

    suspend fun deleteErrorMessages() {
        chatDataSource.getRecentMessages(Int.MAX_VALUE).forEach { chatDataSource.deleteMessage(it.primaryKey) }
    }

    /** Sends a stored message (one whose send failed, or a comment that waited on its media), with its own key. */
    suspend fun sendMessage(primaryKey: String) {
        val message = chatDataSource.findMessageByKey(primaryKey) ?: return
        val channelId = chatDataSource.getMessagesChannel(message.primaryKey) ?: return
        sendChatApi(channelId, message.irlMessage.chatKey ?: primaryKey, message.irlMessage.timestamp,
            ChatRequestData.FACTORY.fromMessage(message.irlMessage))
    }

    /** Sends [data] to the chat [channelId]; [completionFailure]/[completionSuccess] hear how it went. */
    suspend fun sendMessage(
        channelId: String,
        data: ChatRequestData,
        completionFailure: (suspend (Throwable) -> Unit)? = null,
        completionSuccess: (suspend (Message) -> Unit)? = null
    ): Message = sendChat(channelId, data, null, completionFailure, completionSuccess)

    /** Shares [text] into the chat of an object ("invite", "group", "dm") from outside the app. */
    suspend fun sendMessage(objectType: String, objectId: Long, text: String): Message =
        sendChat(channelKey(objectType, objectId), ChatRequestData.FACTORY.createText(text, null))

    /**
     * @details Sends a prompt to a chat and suspends until the resulting [Message] arrives or the
     * request fails
     */
    suspend fun createPrompt(
        prompt: String,
        data: ChatRequestData
    ): Message = coroutineScope {
        return@coroutineScope suspendCancellableCoroutine { coroutine ->
            launch {
                sendPrompt(prompt, data, coroutine)
            }
        }
    }

    /** Starts a prompt ([title], answered by [types]) in the chat [channelId]. */
    suspend fun createPrompt(channelId: String, title: String, types: List<String>, recurring: Boolean, templateId: String?): Message =
        createPrompt(channelId, ChatRequestData.FACTORY.createPrompt(title, types, templateId))

    /**
     * @details Sends the prompt and resumes [continuation] with the outcome of the request
     */
    private suspend fun sendPrompt(
        prompt: String,
        data: ChatRequestData,
        continuation: CancellableContinuation<Message>
    ) {
        sendMessage(
            prompt,
            data,
            completionFailure = { onPromptError(it, continuation) },
            completionSuccess = { onPromptSuccess(it, continuation) }
        )
    }

    /**
     * @details Resumes [continuation] with [throwable] when sending the prompt fails
     */
    private fun onPromptError(throwable: Throwable, continuation: CancellableContinuation<Message>) {
        continuation.resumeWithException(throwable)
    }

    /**
     * @details Resumes [continuation] with [message] when sending the prompt succeeds
     */
    private fun onPromptSuccess(message: Message, continuation: CancellableContinuation<Message>) {
        continuation.resume(message)
    }

    /**
     * The users of a chat whose ids are given, 200 at a time: those the device holds first, then
     * those it lacked, fetched from the server in the chat's scope and stored.
     */
    fun observeUsers(userIds: List<Long>, channelId: String): Flow<List<IRLUser>> = flow {
        val idGroups = userIds.chunked(200)
        idGroups.forEach { idGroup ->
            val usersFromCache = withContext(dispatcher) { chatDataSource.getUsersByIds(idGroup) }
            if (usersFromCache.isNotEmpty()) {
                emit(usersFromCache)
            }
            val cachedUserIds = usersFromCache.map { it.id }.toSet()
            val usersNotInDb = idGroup.filter { !cachedUserIds.contains(it) }
            if (usersNotInDb.isEmpty()) {
                return@forEach
            }
            val (objectId, channelType) = chatDataSource.getChannelCounts(channelId)
            userRepository.fetchUsers(usersNotInDb, channelType, objectId, false)
            val fetched = chatDataSource.getUsersByIds(usersNotInDb)
            if (fetched.isNotEmpty()) {
                emit(fetched)
            }
        }
    }

    /** The users who reacted, as the reactors sheet lists them, as they change. */
    fun observeReactionUsers(userIds: List<Long>): Flow<List<FriendItem>> =
        chatDataSource.observeUsersByIds(userIds).map { users ->
            users.mapNotNull { user ->
                com.pridalor.core.model.user.toFriend(user)?.let { FriendItem(it, false, false, false, false, null, user.id == currentUserId(), 0) }
            }
        }

    /** Fetches the reactors of a message that the device does not hold yet. */
    suspend fun refreshEmojiUsers(userIds: List<Long>, emojiPosition: Int, messageId: Long) =
        userRepository.fetchUsers(userIds, null, null, false)

    /** The reactions of the message [chatPrimaryKey], one per emoji, in the order they were first given. */
    suspend fun fetchEmojiReactions(chatPrimaryKey: String): List<EmojiReactionItem> =
        reactionsOf(chatDataSource.findMessageByKey(chatPrimaryKey)?.emojis.orEmpty())

    private fun reactionsOf(emojis: List<IRLMessageEmojiUser>): List<EmojiReactionItem> {
        val me = currentUserId()
        return emojis
            .filter { !it.isDeleted }
            .groupBy { it.emojiPrimaryKey }
            .map { (emoji, users) ->
                EmojiReactionItem(emoji, users.minOf { it.firstReactedTimeStamp }, users.size.toLong(), users.any { it.userId == me }, "")
            }
            .sortedBy { it.firstReactedTimestamp }
    }

    /** The users who have seen the chat up to [before]. */
    fun getLastSeenUsers(channelId: String, before: Double): LiveData<List<IRLUser>> =
        chatDataSource.observeLastSeenUsers(channelId, before)

    /**
     * A change of the read marks of the chat [chatId] ([getChatRead]): a member's mark is stored, their user fetched
     * where the device lacks it, and told as [ReadChatChanged]; the end of a batch of marks is told as [TypingEvent].
     */
    suspend fun fetchSeenChat(chatId: String, data: DataChanged): ChatDataChanged? = when (data) {
        is TimestampSnapshotChanged -> data.snapshot.snapshotId.toLongOrNull()?.let { userId ->
            chatDataSource.saveReadMark(chatId, userId, data.snapshot.data.timestamp)
            observeUsers(listOf(userId), chatId).collect {}
            ReadChatChanged(userId, data.type)
        }
        is DataRefresh -> TypingEvent
        else -> null
    }

    /** The ids of the users typing in each chat (by its key), as [loadChatTyping] keeps them. */
    private val typingUserIds = ConcurrentHashMap<String, MutableSet<Long>>()

    /**
     * A change of who is typing in the chat [chatKey] ([getChatTyping], through [ChatRepositoryGetChatTypingFlow]): a member
     * who starts typing is kept, their user fetched where the device lacks it, one who stops is dropped, and told as
     * [ChatTypingChanged]; the end of a batch of changes is told as [TypingEvent].
     */
    suspend fun loadChatTyping(chatKey: String, data: DataChanged): ChatDataChanged? = when (data) {
        is TimestampSnapshotChanged -> data.snapshot.snapshotId.toLongOrNull()?.let { userId ->
            val typing = typingUserIds.getOrPut(chatKey) { ConcurrentHashMap.newKeySet() }
            if (data.type == DataChangedType.DELETED) typing.remove(userId)
            else if (typing.add(userId)) observeUsers(listOf(userId), chatKey).collect {}
            ChatTypingChanged(userId, data.type)
        }
        is DataRefresh -> TypingEvent
        else -> null
    }

    /** The users typing in the chat [channelId] now, the current user left out. */
    suspend fun getTypingUsers(channelId: String): List<User> =
        chatDataSource.getUsersByIds((typingUserIds[channelId].orEmpty() - currentUserId()).toList()).map(::User)

    /** Marks each of the current user's [items] with who else has read the chat [channelId] since it was sent, of those who read it. */
    suspend fun applySeenStatus(channelId: String, items: List<ChatItem>) {
        val marks = chatDataSource.getReadMarks(channelId) - currentUserId()
        val readers = chatDataSource.getUsersByIds(marks.keys.toList())
        items.filter { it.isCurrentUser }.forEach { item ->
            item.lastSeenStatus = SeenStatus.factory.create(readers.filter { marks.getValue(it.id) > item.data.timestamp }, readers.size)
        }
    }

    /** The emojis the user [userId] has put on the message [chatPrimaryKey]. */
    suspend fun getReactedEmojis(userId: Long, chatPrimaryKey: String): List<String> =
        chatDataSource.findMessageByKey(chatPrimaryKey)?.emojis
            ?.filter { it.userId == userId && !it.isDeleted }?.map { it.emojiPrimaryKey } ?: emptyList()

    /** Who reacted to the message [chatPrimaryKey] with [emojiKey]. */
    suspend fun getEmojiReactors(emojiKey: String, chatPrimaryKey: String): List<Long> =
        chatDataSource.getEmojiUsers(chatPrimaryKey, emojiKey).filter { !it.isDeleted }.map { it.userId }

    /** Emits each time the reactions of the message [chatPrimaryKey] change. */
    fun observeEmojiReactionChanges(chatPrimaryKey: String): Flow<Unit> =
        chatDataSource.observeEmojiUsers(chatPrimaryKey).map { }

    /**
     * Stores the emoji pickers' catalogue, the app's asset emojis.json (its entries as EmojiParser reads them, in
     * priority order), when its version is newer than the one stored for the app (AppPreferences' emojis version).
     */
    suspend fun refreshEmojis() = withContext(ioDispatcher) {
        val catalogue = appContext.assets.open("emojis.json").reader().use { com.google.gson.Gson().fromJson(it, Map::class.java) }
        val version = (catalogue["version"] as Number).toInt()
        if (appPreferences.getEmojisVersion(appFacade.appId) >= version) return@withContext
        @Suppress("UNCHECKED_CAST")
        chatDataSource.messageDao.insert(EmojiParser().parseEmojiList(catalogue["emojis"] as List<Map<String, Any>>))
        appPreferences.saveEmojisVersion(appFacade.appId, version)
    }

    /** The stored emoji catalogue as picker rows, by priority. */
    suspend fun fetchEmojis(): List<EmojiItem> =
        chatDataSource.getEmojis().sortedBy { it.irlEmoji.priority }.map { EmojiItem(it.irlEmoji, it.aliases) }

    /** The user's recently used emojis, newest first, as the catalogue holds them (null when none were used). */
    suspend fun getRecentEmojis(): List<IRLEmoji>? {
        val recent = appPreferences.getRecentEmojis(appFacade) ?: return null
        val byEmoji = chatDataSource.getEmojis().associateBy { it.irlEmoji.emoji }
        return recent.map { byEmoji[it]?.irlEmoji ?: IRLEmoji(it, "", "") }
    }

    /**
     * The quick-reaction bar: the recently used emojis, then the catalogue by priority, [count] at most. The catalogue
     * is stored first: the options sheet asks for the bar while its view model's refreshEmojis may still be running.
     */
    suspend fun getQuickEmojis(count: Int): List<String> =
        refreshEmojis().let { appPreferences.getRecentEmojis(appFacade).orEmpty() + fetchEmojis().map { it.emoji } }
            .distinct().take(count)

    /** The current user reacts with [emoji] as the reactors sheet shows it. */
    suspend fun markReactedWithEmoji(channelId: String, chatPrimaryKey: String, emoji: String) =
        reactToEmoji(channelId, chatPrimaryKey, emoji)

    /** The message [key] as the chat shows it; null when it is not stored. */
    suspend fun getChatItem(
        key: String,
        shouldParseReply: Boolean = true,
        shouldParseThreadReplies: Boolean = true,
        isPreviousChatFromSameUser: Boolean = true,
        channelId: String? = null,
    ): ChatItem? = chatDataSource.findMessageByKey(key)?.let { message ->
        // A reply carries the message it quotes, as stored (that message's own reply is not read).
        val replied = message.irlMessage.replyChatKey?.takeIf { shouldParseReply }?.let { getChatItem(it, shouldParseReply = false) }
        mapMessageToChatItem(message, false, isPreviousChatFromSameUser, channelId, replied)
    }

    suspend fun getPollItem(channelId: String, pollKey: String): ChatItem =
        getChatItem(pollKey) ?: ChatItem.getEmpty()

    /** The title and picture of the link [url] in the message [primaryKey], asked of the server and stored (ChatMetadataLoader). */
    suspend fun loadLinkMetadata(primaryKey: String, url: String): Boolean = chatMetadataLoader.loadMetadata(primaryKey, url)

    /** A stored message as a chat row, with its author, its link's stored preview from the device and the message [replyChatItem] it replies to. */
    suspend fun mapMessageToChatItem(
        chatMessage: Message,
        shouldRetrieveRoles: Boolean,
        isPreviousChatFromSameUser: Boolean = true,
        channelId: String? = null,
        replyChatItem: ChatItem? = null,
    ): ChatItem {
        val author = chatDataSource.getUsersByIds(listOfNotNull(chatMessage.irlMessage.userId)).firstOrNull()
        val polls = pollMetadata(chatMessage, channelId)
        return ChatItemFactory.INSTANCE.createChatItem(
            chatMessage, replyChatItem, reactionsOf(chatMessage.emojis), chatMessage.irlMessage.userId == currentUserId(),
            SeenStatus.SeenByNone.INSTANCE, appContext, emptyList(), ThreadUsers(), true, isPreviousChatFromSameUser,
            com.pridalor.core.model.user.toFriend(author), null, chatMessage.irlMessage.url?.let { chatMetadataDataSource.getLinkMetadata(it) }, false, UserRoleType.NONE, null
        ) { polls[it] }
    }

    /** The event whose chat [channelId] is, from the device. */
    suspend fun getChannelEvent(channelId: String) =
        getChannel(channelId)?.takeIf { it.isTypeZeroChannel }?.let { eventRepository.getCachedEvent(it.objectId) }

    suspend fun getEventById(channelId: String) = getChannelEvent(channelId)

    /** The server's key of the chat [channelId] ("groups-12"), under which its threads are marked. */
    suspend fun getLatestThreadId(channelId: String): String? =
        chatDataSource.findChannelItemById(channelId).let { channel ->
            when {
                channel.isTypeZeroChannel -> "invites"
                channel.isGroupChannel -> "groups"
                channel.isDirectChannel -> "dms"
                else -> null
            }?.let { it + "-" + channel.objectId }
        }

    /** Tells the server that the thread [parentMessageId] of the chat [chatKey] was opened. */
    suspend fun pingThread(chatKey: String?, parentMessageId: String) {
        chatKey ?: return
        Api.call { chatApi.markThreadTapped(chatKey, parentMessageId) }
    }

    /** The text that shares [item] (a plan, group or person) in a chat: its link. */
    fun getShareMessage(item: Any?): String = when (item) {
        is Plan -> item.shareUrl
        is GroupItem -> item.shareUrl
        is InviteItem -> item.plan?.shareUrl
        is Friend -> item.shareUrl
        is FriendItem -> item.friend?.shareUrl
        else -> null
    } ?: appPreferences.getShareUrl() ?: ""

    fun getShareText(item: Any?): String = getShareMessage(item)

    /** Renames the group of the chat [channelId] and sets its description and privacy, as the server then holds it. */
    suspend fun updateChatGroup(channelId: String, name: String, description: String, isPrivate: Boolean) {
        val channel = fetchChannel(channelId)
        val text = "text/plain".toMediaType()
        val groupInfo = mapOf(
            "name" to name.toRequestBody(text),
            "description" to description.toRequestBody(text),
            "is_private" to (if (isPrivate) "1" else "0").toRequestBody(text),
            "_method" to "PUT".toRequestBody(text),
        )
        val response = Api.call { groupsApi.updateGroup(channel.objectId, groupInfo, null) } ?: return
        response.group?.let { groupDataSource.createOrUpdateGroupItem(it, JoinStatus.Companion.fromLabel(response.joinStatus)) }
    }

    /** Forgets the chat activity of a direct message on this device. */
    suspend fun deleteActivity(chatId: Long?) {
        chatId ?: return
        chatDataSource.deleteChannel(chatId)
    }

    /** Whether the chat is stored on this device. */
    suspend fun isActiveChannel(channelId: String): Boolean = getChannel(channelId) != null

    /** When the newest stored message of the chat was sent; null when none is stored. */
    suspend fun lastMessageDate(channelId: String): Date? =
        chatDataSource.getRankScore(channelId)?.let { Date((it * 1000).toLong()) }

    /** Moves the chat of [item] (invite, group or direct message) to the archive. */
    suspend fun archiveChat(item: DataItem): Result<Unit> = runCatching {
        when (item) {
            is InviteItem -> item.chatKey2?.let { archiveInviteChat(it, item.planId) }
            is GroupItem -> item.chatKey?.let { archiveGroupChat(it, item.id) }
            is DirectMessageItem -> archiveDirectMessageChat(item.directMessage.chatKey, item.id)
        }
        setArchivedChatsUpdated(true)
    }

    suspend fun unarchiveChat(item: DataItem): Result<Unit> = runCatching {
        when (item) {
            is InviteItem -> item.chatKey2?.let { unarchiveInviteChat(it, item.planId) }
            is GroupItem -> item.chatKey?.let { unarchiveGroupChat(it, item.id) }
            is DirectMessageItem -> unarchiveDirectMessageChat(item.directMessage.chatKey, item.id)
        }
        setArchivedChatsUpdated(true)
    }

    /** Marks the archive as changed, so that the chat tab reloads it. */
    fun setArchivedChatsUpdated(updated: Boolean) = appPreferences.setHasArchivedChats(updated)

    fun hasArchivedChats(): Boolean = appPreferences.hasArchivedChats()

    /** Mutes a group or direct-message chat until [muteEndDate] (for good when null); 1 once muted. */
    suspend fun mute(item: ChatItem2, muteEndDate: Date?): Int = muteGroupBlock(item, muteEndDate, null)

    /** The same from the chat list, as a resource that tells how it went. */
    suspend fun mute(item: DataItem, muteEndDate: Date?): Resource<Void> =
        runCatching { if (item is InviteItem) muteInvite(item.planId, muteEndDate, null) else mute(item as ChatItem2, muteEndDate) }
            .fold({ Resource.success(null) }, { Resource.error(it, null) })

    private suspend fun muteGroupBlock(
        i: ChatItem2,
        muteEndDate: Date?,
        update: Boolean?
    ): Int {
        val params = ChatRequestMapper.INSTANCE.muteGroupParams(i, muteEndDate, update)
        var pivotType = "group"
        val id = when (i) {
            is GroupItem -> params.let { request ->
                pivotType = "group"
                muteGroupItem(request)
            }
            is DirectMessageItem -> params.let { request ->
                pivotType = "dm"
                muteDirectMessageItem(request)
            }
            else -> 0
        }
        localBroadcastManager.sendPivotUpdated(
            objectType = pivotType,
            objectId = i.id
        )
        return id
    }

    private suspend fun muteGroupItem(params: HashMap<String, Any>): Int =
        Api.call { muteGroupItemRequest(params) }?.let { 1 } ?: 0

    private suspend fun muteDirectMessageItem(params: HashMap<String, Any>): Int =
        Api.call { muteDirectMessageItemRequest(params) }?.let { 1 } ?: 0

    /** Mutes the chat of the invite [inviteId] until [expiry]; the stored invite takes the server's answer. */
    suspend fun muteInvite(inviteId: Long, expiry: Date?, sendPush: Boolean?) {
        val params = ChatRequestMapper.INSTANCE.muteInviteParams(inviteId, expiry, sendPush)
        val response = Api.call { muteInviteRequest(params) } ?: return
        try {
            eventRepository.saveEventJson(response.model as EventJson)
        } catch (e: Throwable) {
            LogUtils.error("ChatRepository", e.message, e)
        }
        localBroadcastManager.sendPivotUpdated("invite", inviteId)
    }

    /**
     * The members of the event [eventId] or the group [groupId] whose names hold [query] (a mention's
     * prediction; an empty query gives them all), in one page: the server answers them all at once.
     */
    fun searchMembers(eventId: Long?, groupId: Long?, query: String): Flow<PagingData<DataItem>> =
        Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)) {
            object : PagingSource<Int, DataItem>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataItem> = try {
                    val users = Api.call { chatApi.searchUsersInGroup(eventId, groupId, query) }?.users.orEmpty()
                    LoadResult.Page(withContext(ioDispatcher) { userDataSource.getFriendItems(users) }, null, null)
                } catch (error: Throwable) {
                    LoadResult.Error(error)
                }

                override fun getRefreshKey(state: androidx.paging.PagingState<Int, DataItem>): Int? = null
            }
        }.flow

    /**
     * Both payload levels are nullable, so callers must check the response body and the search result.
     */
    suspend fun searchChatMessages(
            ircKey: String,
            query: String
    ): Response<RawResponse<SearchResponseJson>> {
            return chatApi.searchMessages(ircKey, query)
    }

    /** One page of the chat tab from the server ([nextMarker]); the archived chats when [isArchiveChats]. */
    suspend fun updateChatTab(
            tab: Boolean,
            ircKey: String
    ): Response<RawResponse<ChatTabsResponseJson>> {
            return userProfileApi.updateChatTab(tab, ircKey)
    }

    /** The ids of the chats in which a message was just created locally (the chat tab drops their dates). */
    fun getChatItemsFlow(): Flow<String> = chatIds

    /** The server's chat-tab trigger: a new time each time the tab is to be reloaded. */
    suspend fun getChatTabChanges(): Flow<Long>? =
        firestoreDataSource.triggerRefreshChatTab(currentUserId())?.mapNotNull { snapshot -> snapshot?.data?.timestamp?.toLong() }

    /** The chats of the chat tab, from the device, the server's pages stored as the list reaches them. */
    @OptIn(ExperimentalPagingApi::class)
    fun getRecentChatsPaging(query: String?, isArchived: Boolean): Flow<PagingData<DataItem>> {
        val hasQuery = query.isValidString()
        return Pager(
            config = PagingConfig(pageSize = 20),
            remoteMediator = if (hasQuery) null else RecentChatRemoteMediator(null, isArchived, chatTab, membershipStateStore, appPreferences, ioDispatcher),
            pagingSourceFactory = { chatDataSource.getPagingSource(query, isArchived) }
        ).flow.map { page -> page.map { toRecentChatItem(it, hasQuery) } }
    }

    /** The chats that a shared item can be sent to, those matching [query] first. */
    fun getPagedChannelItems(query: String?): Flow<PagingData<DataItem>> =
        Pager(PagingConfig(pageSize = 20)) { chatDataSource.getPagingSource(query, false) }
            .flow.map { page -> page.map { toRecentChatItem(it, query.isValidString()) } }

    /** The [limit] most recent chats, as the share sheet lists them. */
    suspend fun getRecentChats(limit: Int): List<DataItem> =
        chatDataSource.getMessagesRange(limit, 0, false).map { toRecentChatItem(it, false) }.filter { it !is EmptyItem }

    /** How many chats the chat tab holds on the device. */
    suspend fun getCount(): Int = chatDataSource.countActivities()

    /** Every stored page of the chat tab, 20 chats a page. */
    suspend fun getLatestItems(): ArrayList<List<LastChatActivity>> {
        val pagesLoaded = arrayListOf<List<LastChatActivity>>()
        var offset = 0
        while (true) {
            val page = chatDataSource.getMessagesRange(20, offset, false)
            if (page.isNotEmpty()) {
                pagesLoaded.add(page)
            }
            offset += 20
            if (page.size != 20) {
                break
            }
        }
        return pagesLoaded
    }

    /**
     * A page of the chat tab from the server, after [nextMarker]; its groups, invites and rows are stored and
     * its chats given newest first, with the marker of the page after them.
     */
    suspend fun getChatTab(
        nextMarker: String,
        lastChatActivities: List<LastChatActivity>? = null,
        userId: String? = null,
        isArchiveChats: Boolean = false
    ): LastChatActivityResponse = chatTabRows.withLock {
        val tab = Api.call { updateChatTab(isArchiveChats, nextMarker) }
        val activities = tab?.models.orEmpty().mapNotNull { saveChatTabModel(it, isArchiveChats) }
        // Stored as the tab's rows: the chat tab's reload on its trigger (RecentChatsViewModel.reloadPage) reads them from here.
        chatDataSource.saveActivities(activities, false, isArchiveChats)
        val marker = ChatTabNextMarker.fromLoadedItems(lastChatActivities.orEmpty() + activities).toQueryString()
        LastChatActivityResponse(activities, marker)
    }

    /** Stores the group or invite of one chat of the tab, and gives the chat as the tab lists it. */
    private suspend fun saveChatTabModel(models: ModelsJson, isArchived: Boolean): LastChatActivity? {
        val model = models.model
        val unseen = models.unseenCount ?: 0
        val description = model.lastChat?.description
        // The sender of the last message, for the row's preview (toLastChatItem).
        model.lastChat?.user?.let { userDataSource.saveUser(it) }
        return when (model) {
            is GroupJson -> {
                groupDataSource.createOrUpdateGroupItem(model, JoinStatus.Companion.fromLabel(null))
                LastChatActivity(IRLChatChannel.groupKey(model.id!!), model.name, null, "group", description, model.lastChat?.userId,
                    models.lastActiveAt, model.id!!, unseen, Date(), isArchived)
            }
            is EventJson -> {
                eventRepository.saveEventJson(model)
                LastChatActivity(IRLChatChannel.inviteKey(model.id!!), model.title, null, "invite", description, model.lastChat?.userId,
                    models.lastActiveAt, model.id!!, unseen, Date(), isArchived)
            }
            is DirectMessageJson -> {
                IRLDirectMessageParser(CurrentUserDirectMessagePivotMapper(), appFacade).parseDirectMessage(model)
                    ?.let { directMessageRepository.saveDirectMessages(it, false) }
                LastChatActivity(IRLChatChannel.dmKey(model.id), model.title, null, "dm", description,
                    model.lastChat?.userId, models.lastActiveAt, model.id, unseen, Date(), isArchived)
            }
            else -> null
        }
    }

    /** The chat tab as RecentChatRemoteMediator pages it. */
    private val chatTab = object : ChatTabApi {
        override suspend fun syncChatItems(items: List<LastChatActivity>, flag: Boolean, otherFlag: Boolean) =
            chatDataSource.saveActivities(items, flag, otherFlag)

        override suspend fun getLatestChatItem(flag: Boolean): LastChatActivity? = chatDataSource.getLatestActivity(flag)

        override suspend fun getChatItemsSince(date: Date): List<LastChatActivity> = chatDataSource.getActivitiesSince(date)

        override suspend fun getChatTab(marker: String, items: List<LastChatActivity>?, text: String?, flag: Boolean) =
            this@ChatRepository.getChatTab(marker, items, text, flag)
    }

    /** A chat of the tab as its row: its group, invite or direct message; an empty row when none is stored. */
    private suspend fun toRecentChatItem(activity: LastChatActivity, hasQuery: Boolean): DataItem =
        toLastChatItem(activity)
            .run {
                when (lastChatActivity?.contentType) {
                    "invite", "dm", "group" -> {
                        item.apply {
                            if (this is ChatItem2) {
                                isSearchResultFlag = hasQuery
                            } else if (this is InviteItem) {
                                isSearchResult = hasQuery
                            }
                        }
                    }
                    else -> {
                        EmptyItem()
                    }
                }
            }

    /** A chat of the tab with its group, invite or direct message, read from the device off the main thread (Room refuses it). */
    suspend fun toLastChatItem(activity: LastChatActivity): LastChatItem = withContext(ioDispatcher) {
        val lastChat = activity.description?.let { text -> userDataSource.getUser(activity.userId)?.let { LastChat(activity.id, activity.date, text, Friend.fromUserAccount(it)) } }
        when (activity.contentType) {
        "group" -> groupDataSource.getGroupById(activity.objectId)?.let { group ->
            LastChatItem.GroupLastChatItem(activity, lastChat, appContext, groupDataSource,
                GroupItem.createFromInitialMembers(group, emptyList(), currentUserId()).also { it.lastChat = lastChat })
        }
        "invite" -> eventRepository.getCachedEvent(activity.objectId)?.let { event ->
            LastChatItem.InviteLastChatItem(activity, lastChat, appContext, InviteItem.`copyWith$default`(InviteItem.factory.fromEvent(event, appContext, 0, currentUserId(), null),
                0, null, null, 0, null, lastChat, null, null, null, false, false, null, 0, null, false, false, 0xFFFF and 32.inv(), null))
        }
        "dm" -> directMessageRepository.fetchDirectMessage(activity.objectId)?.let { directMessage ->
            LastChatItem.DirectMessageLastChatItem(activity, lastChat, appContext, directMessageRepository, directMessage)
        }
        else -> null
    } ?: LastChatItem.UnknownLastChatItem(activity, appContext) }

    /** Invites [friend] (the sender of a message in the event's chat) to the event [eventId]. */
    suspend fun inviteToEvent(eventId: Long, friend: com.pridalor.core.model.user.Friend) {
        Api.call { invitesApi.addInvite(app.event.ui.InviteRequestParams.instance.buildInviteParams(eventId,
            listOf(FriendItem(friend, false, false, true, false, null, null, -1)), false)) }
    }

    /** Joins the breakout group of the poll [pollKey]'s option the current user voted for. */
    suspend fun joinBreakoutRoom(channelId: String, pollKey: String): GroupItem {
        val params = ChatRequestMapper.INSTANCE.channelIdsMap(fetchChannel(channelId))
        val response = Api.call { chatApi.createBreakoutGroups(pollKey, params) }
        val group = response?.group ?: throw IllegalStateException("no breakout group for poll $pollKey")
        return groupDataSource.createOrUpdateGroupItem(group, JoinStatus.Companion.fromLabel(response.joinStatus))
            ?: throw IllegalStateException("breakout group ${group.id} not stored")
    }

    /**
     * @details Performs the request to delete a chat from the server
     */
    private suspend fun deleteChatRequest(
        chat: String?,
        chatChannelItem: ChatChannelItem
    ) = chatApi.deleteMessage(
        chat,
        chatChannelItem.typeZeroObjectId,
        chatChannelItem.groupObjectId,
        chatChannelItem.directObjectId,
        chatChannelItem.threadId
    )

    /**
     * @details Makes a request with the options that are provided in the options [Map] to create the
     * options of a poll
     */
    private suspend fun createPollOptionsRequest(
        options: Map<String, Any>
    ): Response<RawResponse<Map<String, Any>>> = chatApi.createPoll(options)

    /**
     * Passes params as given to the chat API's poll option create call.
     */
    private suspend fun EditPollOptionsCreate(params: Map<String, Any>): Response<RawResponse<Map<String, Any>>> {
        return chatApi.createPollOptions(params)
    }

    /**
     * @details Sends a request with the options [Map] to delete a poll
     */
    private suspend fun deletePollRequest(
        options: Map<String, Any>
    ) = chatApi.deletePoll(options)

    /**
     * @details Sends a request with the options [Map] to remove the typing indicator
     */
    private suspend fun deleteTypingIndicatorRequest(
        options: Map<String, Any>
    ) = chatApi.stopTypingIndicator(options)

    /**
     * The reply body is an untyped map, not a model class.
     */
    private suspend fun postTypingIndicatorRequest(
      params: Map<String, Any>
    ): Response<RawResponse<Map<String, Any>>> {
      return chatApi.sendTypingIndicator(params)
    }

    /**
     * Passes body through to chatApi.updateLastSeen unchanged and returns its result.
     */
    private suspend fun updateLastSeenRequest(
        body: Map<String, Any>
    ) = chatApi.updateLastSeen(body)

    /**
     * Uses the same muteChat endpoint as muteInviteRequest; only the params differ.
     */
    private suspend fun muteGroupItemRequest(
      params: HashMap<String, Any>
    ): Response<RawResponse<MuteResponseJson>> {
      return chatApi.muteChat(params)
    }

    /**
     * Returns the raw Retrofit response; muteInvite unwraps it through Api.call.
     */
    private suspend fun muteInviteRequest(
      params: HashMap<String, Any>
    ): Response<RawResponse<MuteResponseJson>> {
      return chatApi.muteChat(params)
    }

    /**
     * Sends the mute params to the direct-message endpoint and returns its response wrapper.
     */
    private suspend fun muteDirectMessageItemRequest(params: HashMap<String, Any>): Response<RawResponse<ChatMuteResponse<IRLDirectMessage>>> =
        chatApi.muteDirectMessage(params)

    /** The key of the chat of an object: "invite_12", "group_12", "dm_12". */
    internal fun channelKey(objectType: String, objectId: Long): String = objectType + "_" + objectId

    companion object {
        const val TAG = "ChatRepository"
    }
}
