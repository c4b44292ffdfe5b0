/*
 * Holds the state of a prompt-creation form and turns actions into a prompt-creation call. Callers
 * pass actions to submitAction, and one collector started in init handles them in the order they
 * arrive. Load stores the channel id and allowed types, plus the template id and form fields when
 * a template id is given. Submit runs the use case with those stored ids and the submitted form
 * data, then sends a dismiss effect or a snackbar error.
 */
package co.pridalor.android.features.prompts.create

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.pridalor.android.domain.usecases.CreatePromptUseCase
import com.pridalor.core.model.ResponseType
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.repository.ErrorMessageMapper.toErrorMessage

class PromptCreateViewModel(
    val createPrompt: CreatePromptUseCase,
    val snackbarManager: SnackbarManager,
) : ViewModel() {

    private val loadingCounter = ObservableLoadingCounter()
    private val questionText = mutableStateOf("")
    private val contextText = mutableStateOf<String?>(null)
    private val formData = MutableStateFlow(PromptCreateData.getEmpty())
    private val responseTypes = MutableStateFlow(ResponseType.Companion.all())
    private val responseTypeOptions = MutableStateFlow(ResponseType.Companion.all())
    /**
     * Neither shared flow replays, so a value emitted while nothing is collecting is lost.
     */
    private val actions = MutableSharedFlow<PromptCreateAction>()
    private val events = MutableSharedFlow<PromptCreateEffect>()

    /**
     * combine emits nothing until each of the five sources has emitted at least once.
     */
    val state: Flow<PromptCreateViewState> =
        combine(
            loadingCounter.observeLoading(),
            formData,
            responseTypes,
            responseTypeOptions,
            snackbarManager.observeMessages(),
            ::PromptCreateViewState,
        )
    val eventFlow: Flow<PromptCreateEffect>
        get() = events

    init {
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is PromptCreateAction.Load -> {
                        // A null channel id becomes an empty string, which Submit later passes to
                        // the use case as the channel id.
                        questionText.value = action.channelId ?: ""
                        responseTypeOptions.value = action.allowedTypes
                        // Without a template id, the template id and form data keep their earlier
                        // values, which start as null and an empty form.
                        if (action.templateId != null) {
                            contextText.value = action.templateId
                            formData.value = PromptCreateData(
                                action.title,
                                action.types,
                                action.recurring,
                            )
                        }
                    }

                    is PromptCreateAction.Submit -> createPromptFromForm(action.data)
                }
            }
        }
    }

    fun submitAction(action: PromptCreateAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Runs in its own coroutine, so the action collector can take new actions while a creation
     * call is still running.
     */
    private fun createPromptFromForm(data: PromptCreateData) = viewModelScope.launch {
        loadingCounter.beginLoading()
        runCatching {
            createPrompt.doWork(
                CreatePromptUseCase.Params(
                    channelId = questionText.value,
                    title = data.title,
                    types = data.types,
                    recurring = data.isRecurring,
                    templateId = contextText.value,
                ),
            )
        }
            .onFailure {
                // Both branches end loading, so each beginLoading has a matching endLoading
                // whether the call fails or succeeds.
                loadingCounter.endLoading()
                snackbarManager.addMessage(toErrorMessage(it))
            }
            .onSuccess {
                loadingCounter.endLoading()
                events.emit(PromptCreateEffect.Dismissed.INSTANCE)
            }
    }
}
