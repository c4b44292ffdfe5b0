/*
 * Runs a trending-messages chat screen. Callers push UI events through submitAction into a shared
 * flow, and one collector started in init routes each event to loading paged trending data,
 * opening a thread, marking a thread seen, refetching thread messages, or asking for a scroll.
 * Pagination load-state events take a separate filtered, deduplicated path into the view state.
 * Navigation and scroll requests go out through the events flow. Neither shared flow replays, so
 * events emitted while nothing collects them are lost.
 */
package co.pridalor.android.features.chat.trending.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dispatchers.DispatcherProvider
import app.invite.usecase.GetChannelWithIdUseCase
import app.social.DataItem
import chat.threads.ui.TrendingMessagesViewState
import co.pridalor.android.features.chat.ChatParameters
import co.pridalor.android.features.chat.threads.usecase.GetAndSaveThreadMessagesUseCase
import co.pridalor.android.features.chat.threads.usecase.UpdateLastSeenUseCase
import com.pridalor.core.extensions.isAppendLoading
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.message.ChatChannelPrefix
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.enums.ChatEntityType
import com.pridalor.core.model.items.ChatItem
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import trending.paging2.TrendingMessagesUseCase

class TrendingMessagesViewModel(
    private val loadTrendingMessagesWithRepliesUseCase: TrendingMessagesUseCase,
    private val getChannelWithIdUseCase: GetChannelWithIdUseCase,
    private val getAndSaveThreadMessagesUseCase: GetAndSaveThreadMessagesUseCase,
    private val updateLastSeenUseCase: UpdateLastSeenUseCase,
    private val dispatcherProvider: DispatcherProvider
) : IRLViewModel() {

    /**
     * Stays null until the first LoadTrendingForChannel event is handled, and each later such
     * event replaces it. It is set asynchronously by the collector, so reading it right after
     * submitAction may still give the old value.
     */
    var pagingData: Flow<PagingData<DataItem>>? = null

    private val actions = MutableSharedFlow<TrendingUiEvent>()

    /**
     * distinctUntilChanged compares by equality, so a repeated identical load-state event yields
     * no new view state.
     */
    private val filteredActions = actions.filterIsInstance<TrendingUiEvent.OnPaginationLoadStateChange>()
        .distinctUntilChanged()

    // Shows the loading indicator only while appending and no data is present yet
    val state: Flow<TrendingMessagesViewState> = filteredActions
        .map {
            TrendingMessagesViewState(it.loadState.isAppendLoading() && !it.hasData, null)
        }

    private val _events = MutableSharedFlow<TrendingNavEvent>()

    val events: Flow<TrendingNavEvent>
        get() = _events

    init {
        viewModelScope.launch {
            // Events are handled one at a time. onItemClicked suspends in place, so later events
            // wait for its channel lookup. The reload and last-seen handlers start their own
            // coroutines and return at once. Load-state events fall through to else here because
            // only the state flow handles them.
            actions.collect { action ->
                when (action) {
                    is TrendingUiEvent.LoadTrendingForChannel -> {
                        // The channel id gets the trending-channel suffix before the paged flow is
                        // built.
                        pagingData = loadTrendingMessagesWithRepliesUseCase.doWork(
                            TrendingMessagesUseCase.Params(
                                IRLChannelMessage.withFilterSuffix(
                                    action.channelId,
                                    ChatChannelPrefix.TrendingChannel
                                ),
                                viewModelScope,
                            )
                        )
                    }

                    is TrendingUiEvent.OnItemClick -> {
                        onItemClicked(action.channelId, action.item)
                    }

                    is TrendingUiEvent.OnItemVisible -> {
                        updateLastSeen(action.channelId, action.item)
                    }

                    is TrendingUiEvent.RefreshThreadsContent -> {
                        reloadThreadsContent(action)
                    }

                    is TrendingUiEvent.OnItemRangeInserted -> {
                        // With no collector on events, this scroll request is dropped.
                        _events.emit(TrendingNavEvent.ForceScrollToPosition(action.position))
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Emitting inside a launched coroutine lets non-suspending UI code send events even when emit
     * has to wait for the collector.
     */
    fun submitAction(action: TrendingUiEvent) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private suspend fun onItemClicked(identifiedChannelId: String, item: ChatItem) {
        // The parent id comes first, so tapping a reply opens its parent thread. For example, a
        // parentMessageId of "p1" with key "k2" gives "p1", and a top-level message with no parent
        // gives its own key.
        val messageId = item.data.parentMessageId ?: item.data.key ?: ""
        // The lookup uses the id with its scopes removed, not the identified id the screen passes
        // in.
        val channel = getChannelWithIdUseCase.doWork(
            GetChannelWithIdUseCase.Params(
                IRLChannelMessage.removeScopes(identifiedChannelId)
            )
        )
        // Navigation happens only when both the message id and the channel check pass. Otherwise
        // the click has no effect.
        return if (messageId.isValidCharSequence() && channel != null) {
            _events.emit(
                TrendingNavEvent.NavigateToThreadDetailsScreen(
                    ChatParameters(
                        channel.objectId,
                        ChatEntityType.companion.fromChannelItem(channel),
                        messageId,
                        false,
                        ""
                    )
                )
            )
        } else {
            // No-op
            Unit
        }
    }

    private fun reloadThreadsContent(action: TrendingUiEvent.RefreshThreadsContent) {
        // This fetch runs on the IO dispatcher without a wait for completion, and no failure is
        // handled here.
        viewModelScope.launch(dispatcherProvider.io) {
            getAndSaveThreadMessagesUseCase.doWork(
                params = GetAndSaveThreadMessagesUseCase.Params(
                    channelId = action.channelId,
                    parentMessageKey = action.parentMessageKey
                )
            )
        }
    }

    private fun updateLastSeen(identifiedChannelId: String, item: ChatItem) {
        viewModelScope.launch(dispatcherProvider.io) {
            // This uses the same id fallback as a click, but skips the validity check, so threadId
            // is passed through as it is.
            val messageId = item.data.parentMessageId ?: item.data.key ?: ""
            val channel = getChannelWithIdUseCase.doWork(
                GetChannelWithIdUseCase.Params(
                    IRLChannelMessage.removeScopes(identifiedChannelId)
                )
            )
            // If the channel is not found, nothing is marked as seen. When it is found, the update
            // is always sent as the thread tab.
            channel?.let {
                updateLastSeenUseCase.doWork(
                    params = UpdateLastSeenUseCase.Params(
                        channelType = channel.channelType,
                        objectId = channel.objectId,
                        threadId = messageId,
                        isThreadTab = true
                    )
                )
            }
        }
    }
}
