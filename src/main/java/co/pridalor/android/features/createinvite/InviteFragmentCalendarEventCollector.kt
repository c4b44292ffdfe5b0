/*
 * Collects a flow with collectLatest and hands each value to the fragment's calendar handler built
 * for this invite item. A newer value cancels handling of the previous one.
 */
package co.pridalor.android.features.createinvite

import app.ui.items.InviteItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class InviteFragmentCalendarEventCollector(
    private val flow: Flow<Any>,
    private val fragment: InviteFragment,
    private val item: InviteItem
) {
    suspend fun collect() {
        flow.collectLatest(fragment.calendarEventHandler(item))
    }
}
