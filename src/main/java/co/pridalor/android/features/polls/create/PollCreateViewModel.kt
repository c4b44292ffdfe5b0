/*
 * Turns user actions into form state and poll creation for the poll screen. Actions pass through a
 * shared flow that is collected in init. Load stores the channel id and, when a template title is
 * present, replaces the form. Submit calls CreatePoll with the stored channel id and the submitted
 * form. The UI observes state, which combines the loading flag, the form and the snackbar error,
 * and it observes events for one-shot effects after a successful creation.
 */
package co.pridalor.android.features.polls.create

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.pridalor.android.domain.usecases.CreatePoll
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import app.repository.ErrorMessageMapper.toErrorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PollCreateViewModel(
    private val createPoll: CreatePoll,
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    /**
     * beginLoading and endLoading must be paired, so both fold branches below call endLoading.
     */
    private val loadingCounter = ObservableLoadingCounter()

    // Holds the channel id given by the load action
    private val title = mutableStateOf("")
    private fun setTitle(title: String) {
        this.title.value = title
    }
    private fun getTitle() = title.value

    private val formState = MutableStateFlow(PollCreateData.getEmpty())
    private val actions = MutableSharedFlow<PollCreateAction>()

    private val _events = MutableSharedFlow<PollCreateEffect>()
    val events: Flow<PollCreateEffect>
        get() = _events

    /**
     * combine emits nothing until each of the three sources has produced a value, and after that
     * it emits again whenever any one of them changes.
     */
    val state: Flow<PollCreateViewState> = combine(
            loadingCounter.observeLoading(),
        formState,
            snackbarManager.observe(),
    ) { isLoading, form, showError ->
        PollCreateViewState(isLoading, form, showError)
    }


    init {
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is PollCreateAction.Submit -> createPollFromForm(action.data)
                    is PollCreateAction.Load -> {
                        // A null channel id is stored as "", which is then sent to CreatePoll.
                        setTitle(action.channelId ?: "")
                        // Without a title the options are ignored, so a Load with options but no
                        // title leaves the form as it was.
                        action.title?.let {
                            formState.value = PollCreateData(
                                it,
                                action.options,
                                false,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    fun submitAction(action: PollCreateAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Each submit runs in its own coroutine, so the action collector is not blocked, and two quick
     * submits can create two polls.
     */
    private fun createPollFromForm(data: PollCreateData) {
        viewModelScope.launch {
            loadingCounter.beginLoading()
            runCatching {
                // The first argument is the channel id saved by the last Load, or "" if no Load
                // arrived.
                createPoll.doWork(CreatePoll.CreatePollParams(
                    getTitle(), data.title, data.options, data.allowBreakouts, data.respondersCanAdd
                ))
            }.fold(
                onSuccess = {
                    loadingCounter.endLoading()
                    _events.emit(PollCreateEffect.Empty.INSTANCE)
                },
                onFailure = {
                    loadingCounter.endLoading()
                    snackbarManager.showError(toErrorMessage(it))
                }
            )
        }
    }
}
