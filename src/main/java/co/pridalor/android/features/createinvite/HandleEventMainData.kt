/*
 * Refreshes the view model's event state when the pair holds an event, saving the refreshed state
 * only if the view mode stayed the same.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.items.GroupItem

/**
 * Used for refreshing the event screen state when the data is refreshed.
 */
suspend fun handleEventMainData(
    pair: Pair<Event?, GroupItem>,
    viewModel: EventViewModel,
) {
    val event = pair.first ?: return

    val lastViewMode = viewModel.state.viewMode
    val state = viewModel.refreshEventState(
        event = event,
        viewMode = viewModel.state.viewMode,
    )

    state?.apply {
        // The mode read before the suspending refresh is compared, so a state built for a stale
        // mode is not saved.
        if (lastViewMode == viewModel.state.viewMode) {
            viewModel.awaitSaveState(state = state)
        }
    }
}
