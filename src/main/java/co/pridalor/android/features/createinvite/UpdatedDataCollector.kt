/*
 * Flow collector that hands each emitted EventData to the view model in three fixed steps.
 */
package co.pridalor.android.features.createinvite

import eventdata.EventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the updated event data.
 */
class UpdatedDataCollector<T>(
    private val scope: CoroutineScope,
    private val viewModel: EventViewModel,
) : FlowCollector<T> where T : EventData {
    override suspend fun emit(value: T) {
        // Order per value: set the invite dialog, report isDefaultCreation, then handle the event
        // action.
        viewModel.setInviteDialog(value)
        viewModel.onEventChanged(value.isDefaultCreation())
        viewModel.handleEventAction(value)
    }
}
