/*
 * Turns events from a thread list screen into a paging stream, background reloads, last-seen
 * updates and navigation events. Callers push events through submitAction into a shared flow, and
 * a single coroutine started in init collects it and sends each event by type to a private
 * handler. Two loading counters and the snackbar manager's messages are combined into the state
 * flow, so each begin or end call on a counter shows up there. LoadThreadsForChannel begins
 * message loading, and that counter is ended only by a later OnPaginationLoadStateChange, so the
 * screen has to forward its paging load states.
 */
package co.pridalor.android.features.chat.threads.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import co.pridalor.android.features.chat.ChatParameters
import co.pridalor.android.features.chat.threads.usecase.GetAndSaveThreadMessagesUseCase
import co.pridalor.android.features.chat.threads.usecase.LoadThreadsUseCase
import co.pridalor.android.features.chat.threads.usecase.UpdateLastSeenUseCase
import com.pridalor.core.extensions.error
import com.pridalor.core.extensions.isRefreshError
import com.pridalor.core.extensions.isRefreshNotLoading
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.enums.ChatEntityType
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.viewmodel.IRLViewModel
import factories.chat.ParentAndThreadMessagesPagingUseCase
import app.invite.usecase.GetChannelWithIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.repository.ErrorMessageMapper.toErrorMessage
import app.social.DataItem
import androidx.paging.CombinedLoadStates

class ThreadBrowserViewModel constructor(
    private val getParentWithThreadMessagesStreamUseCase: ParentAndThreadMessagesPagingUseCase,
    private val getChannelWithIdUseCase: GetChannelWithIdUseCase,
    private val getAndSaveParentWithThreadMessagesUseCase: LoadThreadsUseCase,
    private val getAndSaveThreadMessagesUseCase: GetAndSaveThreadMessagesUseCase,
    private val updateLastSeenUseCase: UpdateLastSeenUseCase,
    private val snackBarManager: SnackbarManager,
    private val ioDispatcher: CoroutineDispatcher,
) : IRLViewModel() {

    /**
     * Tracks the paging refresh: begun by LoadThreadsForChannel and ended in handleLoadState.
     */
    private val messagesLoadingCounter = ObservableLoadingCounter()
    /**
     * Tracks the full reload in reloadAllContent, which begins it and ends it after the use case
     * returns.
     */
    private val threadsLoadingCounter = ObservableLoadingCounter()

    /**
     * Null until the first LoadThreadsForChannel is handled, then replaced by a new stream on each
     * such event, so the screen must read it after submitting that event.
     */
    var pagingData: Flow<PagingData<DataItem>>? = null
    /**
     * combine emits its first state only after all three sources have emitted at least once, and
     * then emits again whenever any one of them changes.
     */
    val state: Flow<ThreadBrowserState> = combine(
        messagesLoadingCounter.observeLoading(),
        threadsLoadingCounter.observeLoading(),
        snackBarManager.observeMessages(),
    ) { msgLoading, threadsLoading, snackbarEvents ->
        ThreadBrowserState(msgLoading, threadsLoading, snackbarEvents)
    }

    /**
     * With no replay or buffer, an emit made while nothing collects is dropped; otherwise it
     * suspends until the collector from init takes the event.
     */
    private val actions: MutableSharedFlow<ThreadsUiEvent> = MutableSharedFlow()
    /**
     * Navigation events emitted while the screen is not collecting uiEvents are lost, because this
     * flow keeps no replay.
     */
    private val uiEventsStore: MutableSharedFlow<ThreadsNavEvent> = MutableSharedFlow()
    val uiEvents: Flow<ThreadsNavEvent> = uiEventsStore

    init {
        viewModelScope.launch {
            // Events are handled one at a time, in the order collected; handlers that suspend hold
            // back later events, while reloads and last-seen updates launch their own coroutines
            // and return at once.
            actions.collect {
                when (it) {
                    is ThreadsUiEvent.LoadThreadsForChannel -> {
                        messagesLoadingCounter.beginLoading()
                        pagingData = getParentWithThreadMessagesStreamUseCase.doWork(
                            ParentAndThreadMessagesPagingUseCase.ParentAndThreadMessagesParams(
                                it.channelId,
                                viewModelScope
                            )
                        )
                    }
                    is ThreadsUiEvent.OnPaginationLoadStateChange -> {
                        handleLoadState(it.loadState)
                    }
                    is ThreadsUiEvent.OnItemClick -> {
                        onItemClicked(
                            channelKey = it.channelId,
                            chatItem = it.item
                        )
                    }
                    is ThreadsUiEvent.OnItemVisible -> {
                        updateLastSeen(
                            channelKey = it.channelId,
                            chatItem = it.item
                        )
                    }
                    is ThreadsUiEvent.ForceRefreshContent -> {
                        // Only a refresh the user did not start scrolls the list back to the top;
                        // a refresh the user started leaves the position as it is.
                        if (!it.userInteraction) {
                            uiEventsStore.emit(ThreadsNavEvent.ForceScrollToPosition(0))
                        }
                        reloadAllContent(it)
                    }
                    is ThreadsUiEvent.RefreshThreadsContent -> {
                        reloadThreadsContent(it)
                    }
                    is ThreadsUiEvent.OnItemRangeInserted -> {
                        uiEventsStore.emit(ThreadsNavEvent.ForceScrollToPosition(it.position))
                    }
                }
            }
        }

    }

    private suspend fun onItemClicked(channelKey: String, chatItem: ChatItem) {
        // A reply's parent id is preferred, so clicking a reply opens its parent thread; otherwise
        // the item's own key is used.
        val msgKey = chatItem.data.parentMessageId ?: chatItem.data.key ?: ""
        val channel = getChannelWithIdUseCase.doWork(
            GetChannelWithIdUseCase.Params(
                IRLChannelMessage.removeScopes(
                    channelKey
                )
            )
        )
        // If the key fails the check or no channel is found, nothing is emitted and the click is
        // ignored.
        if (!msgKey.isValidCharSequence() || channel == null) {
            return
        }
        val chatParameters =
            ChatParameters(channel.objectId, ChatEntityType.companion.fromChannelItem(channel), msgKey, false, "")
        uiEventsStore.emit(ThreadsNavEvent.NavigateToThreadDetailsScreen(chatParameters))
    }

    private suspend fun handleLoadState(loadState: CombinedLoadStates) {
        // Each not-loading refresh state reported by paging calls endLoading, while a refresh
        // error posts a snackbar message that reaches the screen through state.
        if (loadState.isRefreshNotLoading()) {
            messagesLoadingCounter.endLoading()
        } else if (loadState.isRefreshError()) {
            snackBarManager.addMessage(
                toErrorMessage(loadState.error)
            )
        }
    }

    private fun reloadAllContent(uiEvent: ThreadsUiEvent.ForceRefreshContent) {
        // Loading begins on the calling coroutine before the launch, so state shows it at once,
        // and it ends only after doWork returns.
        threadsLoadingCounter.beginLoading()
        viewModelScope.launch(ioDispatcher) {
            getAndSaveParentWithThreadMessagesUseCase.doWork(
                LoadThreadsUseCase.Params(
                    uiEvent.channelId,
                    null,
                    true
                )
            )
            threadsLoadingCounter.endLoading()
        }
    }

    fun submitAction(action: ThreadsUiEvent) {
        // Launching here lets callers on the UI side submit without suspending, even while the
        // collector is busy.
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private fun reloadThreadsContent(uiEvent: ThreadsUiEvent.RefreshThreadsContent) {
        // Unlike reloadAllContent, this reload touches no loading counter, so state shows no
        // progress while it runs.
        viewModelScope.launch(ioDispatcher) {
            getAndSaveThreadMessagesUseCase.doWork(
                GetAndSaveThreadMessagesUseCase.Params(
                    channelId = uiEvent.channelId,
                    parentMessageKey = uiEvent.parentMessageKey
                )
            )
        }
    }

    private fun updateLastSeen(channelKey: String, chatItem: ChatItem) {
        viewModelScope.launch(ioDispatcher) {
            // Uses the same parent-first key choice as onItemClicked, so seeing a reply marks its
            // parent thread.
            val msgKey = chatItem.data.parentMessageId ?: chatItem.data.key ?: ""
            getChannelWithIdUseCase.doWork(
                GetChannelWithIdUseCase.Params(
                    IRLChannelMessage.removeScopes(
                        channelKey
                    )
                )
            )?.let {
                // Runs only when the channel lookup returns a channel; otherwise the visible item
                // is not recorded.
                updateLastSeenUseCase.doWork(
                    UpdateLastSeenUseCase.Params(
                        it.channelType,
                        it.objectId,
                        msgKey,
                        true
                    )
                )
            }
        }
    }
}
