/*
 * Passes every Action from the flow to a UIEventCollector bound to this fragment.
 */
package co.pridalor.android.features.createinvite

import kotlinx.coroutines.flow.Flow

suspend fun InviteFragment.collectUiEvents(flow: Flow<EventViewModel.Action>) {
    flow.collect(UIEventCollector(this))
}
