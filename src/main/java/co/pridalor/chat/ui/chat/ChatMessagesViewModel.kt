/*
 * Holds the chat screen's state and turns a channel id into a paged message stream. setChannelId
 * pushes the id into a StateFlow, which flatMapLatest maps to the repository's paging flow. The
 * flow is cached in viewModelScope so collectors share pages across view recreation. State starts
 * as Loading, and clearing the view model starts a latest-message request that outlives it.
 */
package co.pridalor.chat.ui.chat

import com.pridalor.android.core.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import messages.MessageRepository
import messages.ChatMessagesMediatorRepository
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.social.DataItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import state.UiResult
import state.UiEvent
import state.UiState

class ChatMessagesViewModel @Inject constructor(
    private val chatMessagesMediatorRepository: ChatMessagesMediatorRepository,
    private val messagesRepository: MessageRepository,
    private val applicationScope: CoroutineScope
) : BaseViewModel<ChatMessagesViewModel.Action, ChatMessagesViewModel.Effect, ChatMessagesViewModel.State>() {

    sealed class Action


    sealed class Effect

    class State(
        val uiState: UiResult<UiState, ViewState, UiEvent>
    )

    data class ViewState(
        val name: String
    )

    /**
     * Plain copy of the id, so onCleared can read it as a non-null String.
     */
    private lateinit var channelId: String

    private val effectFlow = MutableSharedFlow<Effect>()
    private val uiState: UiResult<UiState, ViewState, UiEvent> =
        UiResult.Loading(UiEvent.Dismissed.instance)

    private val stateFlow = MutableStateFlow(State(uiState = uiState))


    /**
     * Null until setChannelId is called; filterNotNull keeps the paging stream idle until then.
     */
    private val channelIds = MutableStateFlow<String?>(null)

    /** The chat's messages as rows, newest first, once the channel id is set. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val messages: Flow<PagingData<DataItem>> =
        channelIds.filterNotNull().flatMapLatest { chatMessagesMediatorRepository.getMessages(it) }.cachedIn(viewModelScope)

    fun setChannelId(channelId: String) {
        this.channelId = channelId
        // StateFlow ignores a value equal to the current one, so setting the same id again keeps
        // the current stream; a new id makes flatMapLatest cancel the old one.
        channelIds.value = channelId
    }

    override val state: StateFlow<State> = stateFlow

    override val effects: SharedFlow<Effect> = effectFlow

    override suspend fun handleAction(action: Action) {}

    override suspend fun handleError(action: Action, error: Throwable) {

    }

    override fun onCleared() {
        // Launched in applicationScope because viewModelScope is cancelled when the view model is
        // cleared; the call runs on Dispatchers.IO.
        applicationScope.launch(Dispatchers.IO) {
            messagesRepository.getLatestMessage(channelId)
        }
    }
}
