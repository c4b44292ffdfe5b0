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
import messages.MessagesRepository
import state.UiResult
import state.UiEvent
import state.UiState

class ChatMessagesViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val chatMessagesMediatorRepository: MessageRepository,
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
     * Set only through setChannelId, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channelId: String

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is lost.
     */
    private val effects = MutableSharedFlow<Effect>()
    /**
     * The starting state is loading and carries the dismissed event.
     */
    private val uiState: UiResult<UiState, ViewState, UiEvent> =
        UiResult.Loading(UiEvent.Dismissed.instance)

    private val stateFlow = MutableStateFlow(State(uiState = uiState))


    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    override val state: StateFlow<State> = stateFlow

    override fun provideEffects(): SharedFlow<Effect> = effects

    override suspend fun handleAction(action: Action) {}

    override suspend fun handleError(action: Action?, error: Throwable) {

    }

    override fun onCleared() {
        // Runs in the application scope so the request outlives this view model, whose own scope
        // is cancelled on clearing. channelId is read inside the coroutine, so an unset id fails
        // there, not in onCleared.
        applicationScope.launch(Dispatchers.IO) {
            chatMessagesMediatorRepository.getLatestMessage(channelId)
        }
    }
}
