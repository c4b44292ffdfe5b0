/*
 * Turns each event state into model updates: location and attendee data are emitted first, then
 * editing and detail modes re-handle the cached event, and templates refresh when the state needs
 * a message.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.uimodel.ViewMode

class EventStateCollector(private val model: EventViewModel) {
    suspend operator fun invoke(state: EventViewModel.EventState) {
        model.resultState.emit(model.getLocationData(state))

        model.attendeesFlow.emit(model.getAttendees(state))

        when (state.viewMode) {
            ViewMode.EDITING -> {
                val name = state.name
                // In editing mode a null or empty name dispatches OnNext before the cached event
                // is handled.
                if (name.isNullOrEmpty()) {
                    model.dispatchAction(EventViewModel.Action.OnNext)
                }
                model.handleEventAction(model.eventCache())
            }
            ViewMode.DETAIL -> model.handleEventAction(model.eventCache())
            else -> {}
        }

        if (state.needsMessage()) {
            val facade = model.welnovelPickerFacade
            facade.refreshTemplates()
        }
    }
}
