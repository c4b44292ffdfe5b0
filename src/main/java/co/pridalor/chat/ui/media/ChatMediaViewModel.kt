/*
 * Turns chat media screen actions into paged media for one channel, a single idle signal and
 * one-off events. A Load action stores the channel in the view state, and pagingData switches to
 * that channel's paged media, mapped to ChatMedia with date separators between items. The init
 * block pairs reported load states with the ready flag and emits Idle each time both turn true;
 * item clicks and errors go out as effects.
 */
package co.pridalor.chat.ui.media

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import app.social.DataItem
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.extensions.isRefreshNotLoading
import media.ChatMedia
import messages.ChatThreadRepository
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChatMediaViewModel(
    private val chatMetadataRepository: ChatThreadRepository
) : BaseViewModel<ChatMediaAction, ChatMediaState, ChatMediaViewState>() {

    private val insertSeparateExecutor = Executors.newSingleThreadExecutor()
    private val mappingDataExecutor = Executors.newSingleThreadExecutor()

    /**
     * The flow has no replay, so an effect emitted while nothing collects is not kept.
     */
    private val mutableEvents = MutableSharedFlow<ChatMediaState>()
    override val effects = mutableEvents.asSharedFlow()

    private val viewState = MutableStateFlow(ChatMediaViewState())
    override val state = viewState.asStateFlow()

    /**
     * Without distinctUntilChanged, a state change that keeps isReady, such as a repeated Load,
     * would feed the combine below again.
     */
    private val readyFlow = state.map { it.isReady }
        .distinctUntilChanged()

    /**
     * This emits nothing until the first LoadStatesChanged action, and combine waits for all its
     * sources, so no Idle can come before then.
     */
    private val refreshNotLoading = getActions()
        .filterIsInstance<ChatMediaAction.LoadStatesChanged>()
        .distinctUntilChanged()
        .map { it.loadStates.isRefreshNotLoading() }

    /**
     * The media of the channel that the latest Load named; empty until a Load arrives, and
     * switched to the new channel's media on each Load of another channel.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData: Flow<PagingData<DataItem>> = viewState
        .map { it.channelId }
        .filter { it.isNotEmpty() }
        .distinctUntilChanged()
        .flatMapLatest { getMedia(it) }

    init {
        // For example, a Load while the refresh is loading gives false. The refresh ending gives
        // true and emits Idle. Scrolled then gives false, and the next Load emits Idle again.
        viewModelScope.launch {
            // When both flows produce identical values in a row, only the first value flows to the collector
            combine(refreshNotLoading, readyFlow) { refreshNotLoading, ready ->
                refreshNotLoading && ready
            }
                .distinctUntilChanged()
                .collect { if (it) mutableEvents.emit(ChatMediaState.Idle.INSTANCE) }
        }
    }

    protected override suspend fun handleAction(action: ChatMediaAction) {
        when (action) {
            is ChatMediaAction.Load -> {
                // The channelId is stored first because ItemClicked reads it from the state.
                viewState.emit(state.value.copy(channelId = action.channelId, isReady = true))
            }
            is ChatMediaAction.ItemClicked -> {
                (action.item as? ChatMedia)?.let { media ->
                    mutableEvents.emit(ChatMediaState.ViewChatMedia(viewState.value.channelId, media))
                }
            }
            // Only isReady is cleared, so Idle stays blocked until the next Load, and the
            // unchanged channelId keeps pagingData on its stream.
            ChatMediaAction.Scrolled -> viewState.emit(state.value.copy(isReady = false))
            else -> return Unit
        }
    }

    protected override suspend fun handleError(action: ChatMediaAction, error: Throwable) {
        mutableEvents.emit(ChatMediaState.ShowError(error))
    }

    /**
     * Shutting down the executors lets queued mapping and separator work finish, but they take no
     * new tasks.
     */
    protected override fun onCleared() {
        insertSeparateExecutor.shutdown()
        mappingDataExecutor.shutdown()
        super.onCleared()
    }

    private fun getMedia(channelId: String): Flow<PagingData<DataItem>> {
        return chatMetadataRepository.observeThreadsPaged(channelId)
            .map { it.map(mappingDataExecutor) { userMedia -> ChatMedia.from(userMedia) } }
            .map {
                // SOURCE_COMPLETE adds a separator at an end of the list only once the source has
                // nothing more to load there. At that end, before or after is null, so a null date
                // is passed.
                it.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE, insertSeparateExecutor) { before, after ->
                    DateSeparators.between(before?.date, after?.date)
                }
            }
    }
}
