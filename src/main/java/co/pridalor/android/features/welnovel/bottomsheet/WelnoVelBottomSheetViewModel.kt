/*
 * Runs a bottom sheet's screen logic: the view hands in ViewAction values, one collector started
 * at construction handles them in turn, and the results come back as ViewEvent values on the event
 * flow. Initialize only records an analytics event on the IO dispatcher, while back and template
 * clicks are passed on unchanged as navigation events. The view must already be collecting the
 * event flow when it submits clicks, or their events are lost.
 */
package co.pridalor.android.features.welnovel.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridalor.android.welnovel.data.analytics.ChatTrackingEvent
import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class WelnoVelBottomSheetViewModel(
    private val analytics: WelnovelAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Neither flow replays or buffers, so an emit with no subscriber is dropped and an emit with
     * subscribers suspends until each has received the value.
     */
    private val actions = MutableSharedFlow<ViewAction>()
    private val events = MutableSharedFlow<ViewEvent>()

    init {
        // Turns submitted actions into navigation events or analytics tracking
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is ViewAction.Initialize ->
                        initialize(action.parameters)
                    is ViewAction.OnBackClick ->
                        events.emit(ViewEvent.NavigateBack(action.isForceDismiss))

                    is ViewAction.OnTemplateClick ->
                        events.emit(ViewEvent.NavigateToConfirmationScreen(action.template, action.welnovelInput))
                }
            }
        }
    }

    fun submitAction(action: ViewAction) {
        // Launching lets non-suspending UI code submit actions, and each call gets its own
        // coroutine.
        viewModelScope.launch { actions.emit(action) }
    }

    /**
     * Returning the plain Flow type keeps emission private to this class.
     */
    fun getEventFlow(): Flow<ViewEvent> {
        return events
    }

    private suspend fun initialize(parameters: WelnoVelBottomSheetParameters) {
        // The action collector waits here, so actions submitted during tracking are handled only
        // after it finishes.
        withContext(ioDispatcher) {
            analytics.trackEvent(
                ChatTrackingEvent.EntityEvent.InputBarEvent(
                    parameters.entityType,
                    parameters.entityId,
                    parameters.text
                )
            )
        }
    }

    sealed class ViewEvent {
        data class NavigateToConfirmationScreen(val template: WelnoVelTemplate, val welnovelInput: WelnovelInput): ViewEvent()
        data class NavigateBack(val isForceDismiss: Boolean): ViewEvent()
    }

    sealed class ViewAction {
        data class Initialize(val parameters: WelnoVelBottomSheetParameters) : ViewAction()
        data class OnTemplateClick(val template: WelnoVelTemplate, val welnovelInput: WelnovelInput) : ViewAction()
        data class OnBackClick(val isForceDismiss: Boolean): ViewAction()
    }
}
