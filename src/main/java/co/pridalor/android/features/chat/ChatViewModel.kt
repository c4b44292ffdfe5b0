package co.pridalor.android.features.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import app.chat.model.ChatDataSnapshotChanged
import app.chat3.ChatRequestData
import app.invite.usecase.GetChannelWithIdUseCase
import app.social.DataItem
import app.util.LogUtils
import chat.repository.MessageRepository
import co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase
import co.pridalor.android.network.repositories.ChatRepository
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
import kotlinx.coroutines.launch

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
) : ViewModel() {

    /** The key of the open channel; empty until [open] names one. */
    var channelId: String = ""
        private set

    private var channel: ChatChannelItem? = null

    private val chatItemsFlow = MutableStateFlow<List<DataItem>>(emptyList())

    /** The channel's messages as chat rows, newest first. */
    val chatItems: StateFlow<List<DataItem>> = chatItemsFlow.asStateFlow()

    /** What the current user may do in the channel; everything until the channel's entity says otherwise. */
    val permissionState = MutableStateFlow(PermissionState.PRESETS.allowAll())

    private val chatDeletedFlow = MutableSharedFlow<ChatEvent>()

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
                launch { observePermission(item) }
                launch { listenToNewMessages(key) }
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
     * of the current user's); the stored page then reads again, so they show on the page.
     */
    private suspend fun listenToNewMessages(key: String) {
        chatRepository.observeChat(key, null)?.collect { change ->
            if (change is ChatDataSnapshotChanged) chatRepository.chatDataSource.saveChatMessages(key, listOf(change.snapshot), false)
        }
    }

    /**
     * Reads the newest page of the channel's stored messages into [chatItems]; the page reads
     * again whenever the stored messages change (a message sent, received or deleted).
     */
    private suspend fun loadMessages() {
        val source = messageRepository.getMessagesPagingSource(channelId)
        source.registerInvalidatedCallback {
            viewModelScope.launch(ioDispatcher) { loadMessages() }
        }
        val page = source.load(PagingSource.LoadParams.Refresh(null, PAGE_SIZE, false))
        if (page is PagingSource.LoadResult.Page) {
            chatItemsFlow.value = page.data.mapNotNull { chatRepository.getChatItem(it.message.primaryKey) }
        }
    }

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
    fun sendText(text: String) {
        if (channelId.isEmpty() || text.isBlank()) return
        val key = channelId
        viewModelScope.launch(ioDispatcher) {
            try {
                chatRepository.sendMessage(key, ChatRequestData.FACTORY.createText(text.trim(), null))
            } catch (error: Throwable) {
                LogUtils.error(TAG, "sendText", error)
                chatDeletedFlow.emit(ChatEvent.ShowError(error))
            }
        }
    }

    /** Tells the others in the channel that the current user started or stopped typing. */
    fun setTyping(isTyping: Boolean) {
        if (channelId.isEmpty()) return
        val key = channelId
        viewModelScope.launch(ioDispatcher) {
            runCatching { if (isTyping) chatRepository.startTyping(key) else chatRepository.stopTyping(key) }
        }
    }

    companion object {
        const val TAG = "ChatViewModel"
        private const val PAGE_SIZE = 50
    }
}
