/*
 * Shows the polls of a chat channel as paged data with day separators, and handles the user's
 * actions on them. The view calls submitAction, and a single collector started in init handles
 * each action in turn. Most handlers launch their own coroutine that calls a use case and shows
 * any failure in the snackbar. LoadPromptsForChannel stores the channel id, type, object id and
 * owner flag in the state. The vote, option, reaction, breakout and options handlers read those
 * fields from the current state, so they use the defaults until that load succeeds. Navigation and
 * sheet events go out through breakoutRoomAction, and errors go out through snackbarAction.
 */
package co.pridalor.android.features.polls.chat.browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.chatoptions.ChatOptionsData
import co.pridalor.android.domain.usecases.AddOptionsToPoll
import co.pridalor.android.domain.usecases.AddReactionToPoll
import co.pridalor.android.domain.usecases.AddVoteToPoll
import co.pridalor.android.domain.usecases.DeleteChat
import co.pridalor.android.domain.usecases.FindBreakoutRoomForPoll
import co.pridalor.android.domain.usecases.GetPollsUseCase
import co.pridalor.android.domain.usecases.IsChatCreator
import co.pridalor.android.domain.usecases.JoinBreakout
import co.pridalor.android.domain.usecases.RemoveVoteFromPoll
import co.pridalor.android.features.chat.ChatMessageOptionsSheet
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.chat.message.ChatChannelPrefix
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.items.ChatData
import com.pridalor.core.util.SnackbarManager
import dispatchers.DispatcherProvider
import app.repository.UiError
import app.repository.ErrorMessageMapper.toErrorMessage
import app.chat.messages.ChatEvent
import app.chat.messages.NavigateToBreakoutRoom
import events.OpenContextMenu
import events.OpenEmojiPicker
import events.OpenReactions
import app.chat.messages.PromptDaySeparator
import app.chat.secondsToMillis
import app.chat.toStartOfDay
import app.social.DataItem
import app.util.LogUtils
import permissions.PermissionRepository
import app.usecase.wiring.ChatChannelFlowUseCase
import usecase.GetOrCreateChannelWithId
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PollBrowserViewModel(
    private val getOrCreateChannelWithId: GetOrCreateChannelWithId,
    private val getPollsUseCase: GetPollsUseCase,
    private val addVoteToPoll: AddVoteToPoll,
    private val removeVoteFromPoll: RemoveVoteFromPoll,
    private val addOptionsToPoll: AddOptionsToPoll,

    private val isChatCreator: IsChatCreator,

    private val addReaction: AddReactionToPoll,
    private val deleteChat: DeleteChat,
    private val joinBreakout: JoinBreakout,
    private val findBreakoutRoom: FindBreakoutRoomForPoll,
    private val listenPromptUseCase: ChatChannelFlowUseCase,
    private val snackbarManager: SnackbarManager,
    private val permissionRepository: PermissionRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * A single-thread executor, so separator lambdas for a page run one after another off the
     * caller's thread; it is shut down in onCleared.
     */
    private val insertSeparateExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * This is the model of the view that contains all the information needed to build the view.
     */
    val state: StateFlow<PollBrowserViewState> get() = mutableState.asStateFlow()
    /**
     * Every update emits a copy of the current value, so readers of state always see a whole
     * PollBrowserViewState.
     */
    private val mutableState = MutableStateFlow(PollBrowserViewState.getDefault())

    /**
     * Keyed by item.data.primaryKey. An id stays in the set for the life of the view model, even if
     * listening for it later fails.
     */
    private val loadedChatIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * This has no replay and no buffer, so emit suspends until the init collector takes the value.
     * Because that collector handles actions one at a time, suspending handlers such as
     * loadPollsForChannel and handleChat hold back later actions until they finish. Handlers that
     * launch a Job return at once.
     */
    private val actions = MutableSharedFlow<PollBrowserAction>()

    /**
     * This has no replay, so an event emitted while nothing collects breakoutRoomAction is
     * dropped.
     */
    private val breakoutEvents = MutableSharedFlow<ChatEvent>()

    /**
     * Emits one-off events for the view, such as joining a breakout room.
     */
    val breakoutRoomAction: Flow<ChatEvent> get() = breakoutEvents

    /**
     * Errors passed to snackbarManager.show by the handlers reach the view through this flow.
     */
    val snackbarAction: Flow<UiError> = snackbarManager.events

    init {
        // This runs for the life of viewModelScope and is the only collector of actions.
        viewModelScope.launch {
            // This processes actions and then does work because of the action.
            actions.collect { value ->
                when (value) {
                    is PollBrowserAction.LoadPoll -> loadPoll(value.chatItem)
                    is PollBrowserAction.DeletePrompt -> deletePrompt(value.data)
                    is PollBrowserAction.JoinBreakoutRoom -> joinBreakoutRoom(value.pollKey)
                    is PollBrowserAction.AddAdditionalOptions -> addOptionsToPoll(
                        value.pollKey,
                        value.options
                    )
                    is PollBrowserAction.Vote -> if (value.isRemove) {
                        // When isRemove is true, the vote for that option is withdrawn; otherwise
                        // a vote is added.
                        removeVote(value.pollKey, value.optionKey)
                    } else {
                        submitVote(value.pollKey, value.optionKey)
                    }
                    is PollBrowserAction.LoadPromptsForChannel -> loadPollsForChannel(value.channelId)
                    is PollBrowserAction.AddReaction -> handleChat(value.data) { options ->
                        addReactionToPoll(options, value.emoji)
                    }

                    // ======================= Open Chat Options =======================
                    is PollBrowserAction.ShowReactions -> handleChat(value.data) { options ->
                        breakoutEvents.emit(OpenReactions(options))
                    }
                    is PollBrowserAction.OpenEmojiSelect -> handleChat(value.data) { options ->
                        breakoutEvents.emit(OpenEmojiPicker(options))
                    }
                    is PollBrowserAction.ShowContextMenu -> handleChat(value.data) { options ->
                        breakoutEvents.emit(OpenContextMenu(options))
                    }
                }
            }
        }
    }

    /**
     * The given action from the view that will trigger some logic the view done't support on its own.
     * This can be called from the view layer
     * @param action the action that should be sent to the view model for processing
     */
    fun submitAction(action: PollBrowserAction) {
        // The emit is launched in viewModelScope so the view can call this from code that does not
        // suspend.
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Builds the options data for the chat and hands it to the block,
     * unless no permission could be loaded for the channel.
     */
    private suspend fun handleChat(
        chatItem: ChatData,
        block: suspend (ChatOptionsData) -> Unit
    ) {
        // A snapshot of the state is taken, so the channel fields and owner flag used below come
        // from one consistent value.
        val state = mutableState.value
        // Channel type 0 uses the event permission, 1 the group permission and 2 the DM
        // permission. Any other type falls back to a preset that allows everything.
        val permission = when (state.channelType) {
            0 -> permissionRepository.getEventPermissionState(state.channelObjectId, null)
            1 -> permissionRepository.getGroupPermission(state.channelObjectId, null)
            2 -> permissionRepository.getDMPermission(state.channelObjectId, null)
            else -> PermissionState.PRESETS.allowAll()
        } ?: return
        // The info object supplies the completed and send-failed flags used in the Chat entry
        // below.
        val info = ChatMessageOptionsSheet.MessageInfo.from(chatItem, state.channelType, permission)
        block(
            ChatOptionsData(
                state.channelId,
                state.isOwner,
                ChatOptionsData.Chat(
                    chatItem.key,
                    chatItem.primaryKey,
                    chatItem.isDeleted,
                    info.isCompleted,
                    info.isSendFailed,
                    state.isOwner,
                    chatItem.messageType,
                    (chatItem.threadMessageData?.messagesCount ?: 0) > 0,
                ),
                chatItem.pollMessageData?.key,
                chatItem.message,
                info,
            )
        )
    }

    /**
     * This creates a day separator if between items if it changed
     */
    private fun dateSeparatorFor(before: DataItem?, after: DataItem?): DataItem? {
        // This is the start case: the list start (before is null) or a non-chat item followed by a
        // chat. The separator holds the chat's local start-of-day in seconds, because millis are
        // divided by 1000.
        if (before !is ChatItem && after is ChatItem) {
            // create a separator at the beginning
            val date = Date(after.data.timestamp.secondsToMillis())
            return PromptDaySeparator(date.toStartOfDay().time / 1000)
        } else if (before is ChatItem && after is ChatItem) {
            // We have both chats
            val aDate = Date(before.data.timestamp.secondsToMillis()).toStartOfDay()
            // Both timestamps are turned into seconds, then millis, then cut to local
            // start-of-day. Two chats on the same day give equal times and no separator.
            val bDate = Date(after.data.timestamp.secondsToMillis()).toStartOfDay()
            if (aDate.time != bDate.time) {
                // They are on different days! Create a separator!
                return PromptDaySeparator(bDate.time / 1000)
            }
        }
        // Null means no separator. This covers a chat followed by a non-chat item, and the list
        // end, where after is null.
        return null
    }

    private fun joinBreakoutRoom(pollKey: String): Job {
        return viewModelScope.launch {
            // If the lookup throws, it is treated the same as finding no room, so the code goes on
            // to join.
            val breakoutRoomId = kotlin.runCatching {
                findBreakoutRoom.doWork(FindBreakoutRoomForPoll.Params(pollKey))
            }.getOrNull()
            if (breakoutRoomId != null) {
                // An existing room is opened directly, so no join request is sent.
                breakoutEvents.emit(NavigateToBreakoutRoom(breakoutRoomId))
                return@launch
            }

            // A failed join shows only a snackbar. A successful join opens the group's id as the
            // breakout room.
            kotlin.runCatching {
                joinBreakout.doWork(
                    JoinBreakout.Params(
                        mutableState.value.channelId,
                        pollKey
                    )
                )
            }.onFailure { ex ->
                snackbarManager.show(toErrorMessage(ex))
            }.onSuccess { group ->
                breakoutEvents.emit(NavigateToBreakoutRoom(group.id))
            }
        }
    }

    /**
     * This loads the polls for a chat.
     * @param item the poll data
     */
    private fun loadPoll(item: ChatItem): Job {
        // This runs on the io dispatcher. The catch below covers both the set check and the
        // collection.
        return viewModelScope.launch(dispatcherProvider.io) {
            try {
                // We don't need to load data twice
                // The id is marked before collecting starts, so a listener that fails or completes
                // is never started again for the same id.
                if (!loadedChatIds.add(item.data.primaryKey)) {
                    // A second LoadPoll for the same key stops here, even if the first listener
                    // has already ended.
                    return@launch
                }

                // start listening!
                listenPromptUseCase.doWork(
                    ChatChannelFlowUseCase.ChannelChatParams(
                        mutableState.value.channelId,
                        item.data.primaryKey
                    )
                )?.collect()

            } catch (e: Throwable) {
                // Listener failures are only logged and never reach the snackbar.
                LogUtils.error(TAG, "loadChatMetadata", e)
            }
        }

    }

    private suspend fun loadPollsForChannel(channelId: String) {
        // The action collector calls and awaits this, so no other action is handled until both the
        // state update and the paging setup below are done.
        withContext(dispatcherProvider.io) {
            try {
                // get the channel item for the prompt
                val chatChannelItem = getOrCreateChannelWithId.doWork(
                    GetOrCreateChannelWithId.Params(
                        channelKey = channelId
                    )
                )
                // The state is read after the channel lookup, so the copy keeps the prompts flow
                // that was current at that point.
                val state = mutableState.value

                // check if the user created the chat
                val isOwner = isChatCreator
                    .doWork(IsChatCreator.Params(chatChannelItem))

                // update state
                mutableState.emit(
                    state.copy(
                        chatChannelItem.channelId,
                        chatChannelItem.channelType,
                        chatChannelItem.objectId,
                        chatChannelItem.isGroupChannel,
                        isOwner,
                        state.prompts,
                    )
                )

            } catch (th: Throwable) {
                // On failure the old channel fields stay in the state. The paging flow below is
                // still built from the channelId parameter.
                th.printStackTrace()
                snackbarManager.show(toErrorMessage(th))
            }


            // load chat Flow
            val promptFlow = getPollsUseCase(
                IRLChannelMessage.withFilterSuffix(channelId, ChatChannelPrefix.PromptChannel),
                viewModelScope,
                PagingConfig(10),
            )

            // Separators are inserted into each PagingData emission. SOURCE_COMPLETE adds the
            // leading separator (before is null) only once paging has reached the start of the
            // source.
            val chatsFlow = promptFlow.map {
                it.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE, insertSeparateExecutor) { before, after ->
                    dateSeparatorFor(before, after)
                }
            }

            // add Flow to our state
            mutableState.value.let { state ->
                mutableState.emit(state.copy(state.channelId, state.channelType, state.channelObjectId, state.isInGroup, state.isOwner, chatsFlow))
            }
        }
    }

    /**
     * Like submitVote and addOptionsToPoll, this reads channelId from the state when the coroutine
     * runs. It reports a thrown error only through the snackbar and leaves the state unchanged.
     */
    private fun removeVote(pollKey: String, optionKey: String): Job {
        return viewModelScope.launch {
            try {
                removeVoteFromPoll.invoke(
                    RemoveVoteFromPoll.Params(
                        mutableState.value.channelId,
                        pollKey,
                        optionKey
                    )
                )
            } catch (e: Throwable) {
                snackbarManager.show(toErrorMessage(e))
            }
        }
    }

    private fun submitVote(pollKey: String, optionKey: String): Job {
        return viewModelScope.launch {
            try {
                addVoteToPoll.invoke(
                    AddVoteToPoll.Params(
                        mutableState.value.channelId,
                        pollKey,
                        optionKey
                    )
                )
            } catch (e: Throwable) {
                snackbarManager.show(toErrorMessage(e))
            }
        }
    }

    private fun addOptionsToPoll(pollKey: String, options: List<String>): Job {
        return viewModelScope.launch {
            try {
                addOptionsToPoll.invoke(
                    AddOptionsToPoll.Params(
                        mutableState.value.channelId,
                        pollKey,
                        options
                    )
                )
            } catch (e: Throwable) {
                snackbarManager.show(toErrorMessage(e))
            }
        }
    }

    private fun addReactionToPoll(data: ChatOptionsData, emoji: String): Job {
        return viewModelScope.launch {
            try {
                // The poll is identified by the chat key from the options data, not by a separate
                // poll key.
                addReaction.invoke(
                    AddReactionToPoll.Params(
                        mutableState.value.channelId,
                        data.chat.key ?: "",
                        emoji
                    )
                )
            } catch (th: Throwable) {
                snackbarManager.show(toErrorMessage(th))
            }
        }
    }

    private fun deletePrompt(data: ChatOptionsData): Job {
        return viewModelScope.launch {
            try {
                // The whole options data built by handleChat is passed to DeleteChat.
                deleteChat.invoke(DeleteChat.Params(data))
            } catch (e: Throwable) {
                snackbarManager.show(toErrorMessage(e))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The executor is lazy, so if no page was ever loaded, this access creates it only to shut
        // it down.
        insertSeparateExecutor.shutdown()
    }

    companion object {
        /**
         * This tag is used by the error log in loadPoll.
         */
        private const val TAG = "PollBrowserViewModel"
    }
}
