package co.pridalor.android.features.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.chat.slowmode.SlowModeFacade
import co.pridalor.android.features.chat.slowmode.SlowModeState
import androidx.paging.PagingSource
import android.net.Uri
import androidx.core.net.toUri
import co.pridalor.android.features.chat.media.AudioRecordingHelper
import co.pridalor.chat.ui.audio.AudioAnimationFacade
import java.io.File
import kotlinx.coroutines.Job
import app.chat.model.ChatDataSnapshotChanged
import com.pridalor.core.model.DataChangedType
import app.ui.items.EmojiReactionItem
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.poll.PollSettings
import app.chat3.ChatRequestData
import app.invite.usecase.GetChannelWithIdUseCase
import app.social.DataItem
import app.util.LogUtils
import chat.repository.MessageRepository
import co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.ChatRepositoryGetChatTypingFlow
import co.pridalor.android.network.repositories.UserRepository
import typing.TypingUIState
import typing.TypingUsersTextFormatter
import co.pridalor.android.network.repositories.SeenChatDataFlow
import co.pridalor.android.network.repositories.sendMediaMessage
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.enums.ChatEntityType
import com.pridalor.core.model.items.ChatChannelItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.Resource

/**
 * The chat of one channel (an event's, a group's or a direct message's, or a thread of one): its
 * messages as chat rows, newest first, what the current user may do in it, sending text, and the
 * typing and last-seen signals the others see.
 */
class ChatViewModel(
    val appContext: Context,
    val chatRepository: ChatRepository,
    private val messageRepository: MessageRepository,
    private val getChannelWithIdUseCase: GetChannelWithIdUseCase,
    private val getPermissionStateFlowUseCase: GetPermissionStateFlowUseCase,
    val ioDispatcher: CoroutineDispatcher,
    private val slowModeFacade: SlowModeFacade,
    private val audioRecordingHelper: AudioRecordingHelper,
    val friendsRepository: UserRepository,
    val nameFormatter: TypingUsersTextFormatter,
) : ViewModel() {

    /** The key of the open channel; empty until [open] names one. */
    var channelId: String = ""
        private set

    private var channel: ChatChannelItem? = null

    private val chatItemsFlow = MutableStateFlow<List<DataItem>>(emptyList())

    /** The channel's messages as chat rows, newest first. */
    val chatItems: StateFlow<List<DataItem>> = chatItemsFlow.asStateFlow()

    /** Who else is typing in the channel (TypingDataCollector); null while no one is. */
    val connectionState = MutableStateFlow<TypingUIState?>(null)

    /** What the current user may do in the channel; everything until the channel's entity says otherwise. */
    val permissionState = MutableStateFlow(PermissionState.PRESETS.allowAll())

    /** Slow mode: whether the current user may post again, or how long until they may (SlowModeFacade). */
    val slowModeState: StateFlow<SlowModeState> get() = slowModeFacade.state

    /** The screen's one-off events (named for the first of them); [events] reads them. */
    internal val chatDeletedFlow = MutableSharedFlow<ChatEvent>()

    /** The invite of an event's chat (null in other chats), once the channel is open. */
    var event: Event? = null
        private set

    /** One-off things for the screen to do (show an error, leave the chat...). */
    val events: Flow<ChatEvent> = chatDeletedFlow.asSharedFlow()

    /**
     * Opens the chat that [parameters] name. Parameters naming no entity open nothing; opening
     * the channel that is open already does nothing either.
     */
    fun open(parameters: ChatParameters) {
        val type = when (parameters.entityType) {
            ChatEntityType.EVENT -> IRLChatChannel.INVITE_CHANNEL
            ChatEntityType.GROUP -> IRLChatChannel.GROUP_CHANNEL
            ChatEntityType.DM -> IRLChatChannel.DIRECT_MESSAGE_CHANNEL
            else -> return
        }
        val key = IRLChatChannel.keyForTypeOrEmpty(parameters.entityId, type, parameters.threadId)
        if (key.isEmpty() || key == channelId) return
        channelId = key
        viewModelScope.launch(ioDispatcher) {
            try {
                // A channel the device does not hold yet is stored from its key.
                val item = getChannelWithIdUseCase.doWork(GetChannelWithIdUseCase.Params(key))
                    ?: chatRepository.fetchChannel(key)
                channel = item
                event = chatRepository.getChannelEvent(key)
                launch { observePermission(item) }
                // A change of the chat's rate limit on the server is told on the screen.
                slowModeFacade.subscribe { viewModelScope.launch { chatDeletedFlow.emit(ChatEvent.ShowChatNotFound.INSTANCE) } }
                slowModeFacade.initializeSlowMode(viewModelScope, key)
                launch { listenToNewMessages(key) }
                launch { chatRepository.getChatTyping(key)?.let { ChatRepositoryGetChatTypingFlow(it, chatRepository, key) }?.collect(TypingDataCollector(this@ChatViewModel)) }
                // The others' read marks: each batch, the rows read again with who has seen the current user's messages.
                launch { chatRepository.getChatRead(key)?.let { SeenChatDataFlow(it, chatRepository, key) }?.collect { ListenReadDataHandler(this@ChatViewModel)(it, chatItems.value) } }
                loadMessages()
                chatRepository.getLatestMessage(key)
                chatRepository.updateLastSeen(key)
            } catch (error: Throwable) {
                LogUtils.error(TAG, "open", error)
                chatDeletedFlow.emit(ChatEvent.ShowError(error))
            }
        }
    }

    private suspend fun observePermission(item: ChatChannelItem) {
        getPermissionStateFlowUseCase(item, chatRepository.currentUserId().toString())
            .collect { permissionState.emit(it) }
    }

    /**
     * Stores each message that Firestore sends for the channel (the others' and the server's copy
     * of the current user's); the stored page then reads again, so they show on the page. The
     * marker that ends each batch (REFRESH, the batch's ids) is no message and is not stored.
     */
    private suspend fun listenToNewMessages(key: String) {
        chatRepository.observeChat(key, null)?.collect { change ->
            if (change is ChatDataSnapshotChanged && change.type != DataChangedType.REFRESH) chatRepository.chatDataSource.saveChatMessages(key, listOf(change.snapshot), false)
        }
    }

    /**
     * Reads the newest page of the channel's stored messages into [chatItems]; the page reads
     * again whenever the stored messages change (a message sent, received or deleted), one read at a time, so that
     * a read begun before a change can't end after the read that the change caused and show the older page.
     */
    private suspend fun loadMessages(): Unit = loading.withLock {
        val source = messageRepository.getMessagesPagingSource(channelId)
        messagesSource = source
        source.registerInvalidatedCallback {
            viewModelScope.launch(ioDispatcher) { loadMessages() }
        }
        val page = source.load(PagingSource.LoadParams.Refresh(null, PAGE_SIZE, false))
        if (page is PagingSource.LoadResult.Page) {
            // The page is newest first: a message follows the one after it, and shows its sender where that one's sender differs.
            chatItemsFlow.value = page.data.withIndex().mapNotNull { (i, it) ->
                val previous = page.data.getOrNull(i + 1)?.message
                chatRepository.getChatItem(it.message.primaryKey, isPreviousChatFromSameUser = previous != null && previous.userId == it.message.userId, channelId = channelId)
            }
                .also { chatRepository.applySeenStatus(channelId, it) }
        }
    }

    private val loading = Mutex()

    /** The read marks changed while [messages] show: the page reads again, with who has seen each of the current user's. */
    fun runUpdateSeenStatus(messages: List<DataItem>) {
        messagesSource?.invalidate()
    }

    /** The links whose preview was asked for, each once. */
    private val linkPreviewsAsked = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    /** The preview of the link [url] in the message [primaryKey]: its title and picture asked for and stored, then the page reads again with it. */
    fun loadLinkPreview(primaryKey: String, url: String) {
        if (!linkPreviewsAsked.add(url)) return
        viewModelScope.launch(ioDispatcher) { if (chatRepository.loadLinkMetadata(primaryKey, url)) messagesSource?.invalidate() }
    }

    /** The page of stored messages shown; invalidated, it reads again (after a vote, whose poll is stored apart). */
    private var messagesSource: PagingSource<*, *>? = null

    /** Asks the server for the messages before the oldest one shown. */
    fun loadMore() {
        if (channelId.isEmpty()) return
        viewModelScope.launch(ioDispatcher) {
            val oldest = chatItemsFlow.value.lastOrNull() as? com.pridalor.core.model.items.ChatItem
            runCatching { chatRepository.getMoreMessages(channelId, oldest?.data?.timestamp) }
                .onFailure { LogUtils.error(TAG, "loadMore", it) }
        }
    }

    /** Sends [text] into the open channel; blank text sends nothing. */
    fun sendText(text: String, replyChatKey: String? = null) {
        if (channelId.isEmpty() || text.isBlank()) return
        val key = channelId
        viewModelScope.launch(ioDispatcher) {
            try {
                chatRepository.sendMessage(key, ChatRequestData.FACTORY.createText(text.trim(), replyChatKey))
                // The user's own message, stored: the chat goes back to its newest message.
                chatDeletedFlow.emit(ChatEvent.ShowChatMembers.INSTANCE)
            } catch (error: Throwable) {
                LogUtils.error(TAG, "sendText", error)
                chatDeletedFlow.emit(ChatEvent.ShowError(error))
            }
        }
    }

    /**
     * Tells the others in the channel that the current user started or stopped typing: the
     * worker that [invokeTyping] queues sends it.
     */
    fun setTyping(isTyping: Boolean) {
        if (channelId.isEmpty()) return
        viewModelScope.launch { invokeTyping(this@ChatViewModel, isTyping) } // on the main thread, in the order typed: each call replaces the last
    }

    /** The mention being typed in the input (the letters after its "@"), null while none is; the screen lists the members it names. */
    val query = MutableStateFlow<String?>(null)

    fun setQuery(query: String?) {
        this.query.value = query
    }

    /** The chat's members whose names hold [query] (an event's guests, a group's members; none in a direct message). */
    fun searchUsers(query: String): Flow<PagingData<DataItem>> {
        val item = channel ?: return flowOf(PagingData.empty())
        return when (item.channelType) {
            IRLChatChannel.INVITE_CHANNEL -> chatRepository.searchMembers(item.objectId, null, query)
            IRLChatChannel.GROUP_CHANNEL -> chatRepository.searchMembers(null, item.objectId, query)
            else -> flowOf(PagingData.empty())
        }
    }

    /** A long press on a message: the screen shows its options. */
    fun onChatLongPress(item: ChatItem) {
        val type = channel?.channelType ?: return
        viewModelScope.launch {
            chatDeletedFlow.emit(ChatEvent.ShowChatOptions(item, type, event, channelId, item.isCurrentUser(),
                item.data.user?.id == chatRepository.currentUserId(), false, permissionState.value))
        }
    }

    /** The add-reaction option of a message: the screen opens the emoji list for it. */
    fun openEmojiPicker(chatPrimaryKey: String) {
        viewModelScope.launch { chatDeletedFlow.emit(ChatEvent.NavigateToAddEmojiScreen(chatPrimaryKey, channelId)) }
    }

    /** A tap on an emoji under a message: the current user's reaction with it is added, or taken back. */
    fun onEmojiReactionClick(chatPrimaryKey: String, reaction: EmojiReactionItem) {
        val key = channelId
        viewModelScope.launch(ioDispatcher) {
            chatRepository.reactToEmoji(key, chatPrimaryKey, reaction.emoji, !reaction.didUserReactWithEmoji)
        }
    }

    /** An option of a poll in the chat tapped: the current user's vote for it, or, where they had voted for it, taken back. */
    fun onPollOptionSelected(pollKey: String, optionKey: String, didVote: Boolean) {
        val key = channelId
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                if (didVote) chatRepository.removeVoteFromPoll(key, pollKey, optionKey) else chatRepository.addVoteToPoll(key, pollKey, optionKey)
                messagesSource?.invalidate()
            }.onFailure { chatDeletedFlow.emit(ChatEvent.ShowError(it)) }
        }
    }

    /** Sends again a message whose send failed. */
    fun retry(item: ChatItem) {
        viewModelScope.launch(ioDispatcher) {
            runCatching { chatRepository.sendMessage(item.data.primaryKey) }.onFailure { chatDeletedFlow.emit(ChatEvent.ShowError(it)) }
        }
    }

    /** Deletes a message of the chat, or the poll it shows. */
    fun delete(item: ChatItem, isPoll: Boolean) {
        val key = channelId
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                if (isPoll) chatRepository.deleteChatPoll(key, item.data.metadata.firstOrNull { it.pollItem != null }?.key ?: item.data.key) else chatRepository.deleteChat(key, item.data.primaryKey)
            }.onFailure { chatDeletedFlow.emit(ChatEvent.ShowError(it)) }
        }
    }

    /** The thread of a message: the screen opens it. */
    fun onThreadMessageClick(messageKey: String) {
        viewModelScope.launch { chatDeletedFlow.emit(ChatEvent.NavigateToBrareRioScreen(messageKey)) }
    }

    /** The send options that the current user's permissions allow in this chat. */
    fun onAddContentClick() {
        val permission = permissionState.value
        viewModelScope.launch {
            chatDeletedFlow.emit(ChatEvent.ShowChatSendOptions(ChatMessageSendBottomDialog.SendOptions(
                canChat = permission.canChat, canCreateWelnoVel = permission.canSendWelnovel,
                canSendMedia = permission.canSendImage, canTakePhoto = permission.canSendImage,
                canRecordVideo = permission.canSendVideo, canSendAudio = permission.canSendAudio,
                canCreatePrompt = permission.canCreatePrompt, canCreatePoll = permission.canCreatePoll,
                canSendEvent = permission.canSendEvent,
            )))
        }
    }

    /** Sends a picked or taken picture into the open channel; its upload follows. */
    fun sendMedia(uri: Uri) {
        if (channelId.isEmpty()) return
        val key = channelId
        viewModelScope.launch(ioDispatcher) {
            runCatching { chatRepository.sendMediaMessage(key, null, uri) }.onFailure { chatDeletedFlow.emit(ChatEvent.ShowError(it)) }
                .onSuccess { chatDeletedFlow.emit(ChatEvent.ShowChatMembers.INSTANCE) }
        }
    }

    /** Invites the sender of a message to the chat's event (the options sheet's invite), as a resource the screen shows. */
    fun sendEventInvite(eventId: Long, friend: Friend): Flow<Resource<Unit>> = flow<Resource<Unit>> {
        emit(Resource.loading(null))
        chatRepository.inviteToEvent(eventId, friend)
        emit(Resource.success(Unit))
    }.catch { emit(Resource.error(it, null)) }.flowOn(ioDispatcher)

    /** The voice note being recorded: its start, once (null when none runs), and the screen's waveform that hears it. */
    private var audioRecording: Job? = null
    private var amplitudeListener: AudioAnimationFacade.AmplitudeListener? = null

    /**
     * Starts recording a voice note (the send options' audio message); the waveform [listener],
     * when given, hears the recording from then on, one already running included.
     */
    fun startAudioRecording(listener: AudioAnimationFacade.AmplitudeListener? = null) {
        listener?.let { amplitudeListener = it }
        if (audioRecording != null) return
        audioRecording = viewModelScope.launch {
            runCatching {
                audioRecordingHelper.startVoiceRecording(object : AudioAnimationFacade.AmplitudeListener {
                    override fun onAmplitudes(amplitudes: IntArray) { amplitudeListener?.onAmplitudes(amplitudes) }
                })
            }.onFailure { chatDeletedFlow.emit(ChatEvent.ShowError(it)) }
        }
    }

    /**
     * Stops the voice note: its file, or null when none was recorded or it was too short (a recorder
     * still starting is dropped once it runs).
     */
    fun stopAudioRecording(): Uri? {
        if (!audioRecordingHelper.isRecording && audioRecording?.isCompleted == false) {
            cancelAudioRecording()
            return null
        }
        audioRecording = null
        if (!audioRecordingHelper.isRecording) return null
        return runCatching { audioRecordingHelper.stopRecording() }.map { audioRecordingHelper.outputPath?.let { File(it).toUri() } }.getOrNull()
    }

    /** Drops the voice note, recording or recorded; a recorder still starting is stopped once it runs. */
    fun cancelAudioRecording() {
        val start = audioRecording
        audioRecording = null
        viewModelScope.launch {
            start?.join()
            runCatching { audioRecordingHelper.stopRecording(deleteFile = true) }
            audioRecordingHelper.deleteRecordingFile()
        }
    }

    /** Sends the recorded voice note into the open channel, as a picked file is sent. */
    fun sendAudioRecording() {
        audioRecordingHelper.outputPath?.let { sendMedia(File(it).toUri()) }
    }

    /** The poll-creation option: the screen opens the poll templates with the chat's poll settings. */
    fun onClickCreatePoll(pollSettings: PollSettings) {
        viewModelScope.launch { onClickCreatePollCoroutine(pollSettings) }
    }

    companion object {
        const val TAG = "ChatViewModel"
        private const val PAGE_SIZE = 50
    }
}
