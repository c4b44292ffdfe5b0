package co.pridalor.android.features.createinvite

import eventdata.EventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects and handles the updated data for this screen.
 */
fun collectUpdatedData(
    scope: CoroutineScope,
    flow: Flow<EventData>,
    viewModel: EventViewModel,
) = scope.launch {
    // collect suspends until the flow completes, so cancelling the returned Job stops collection.
    flow.collect(UpdatedDataCollector(this, viewModel))
}
