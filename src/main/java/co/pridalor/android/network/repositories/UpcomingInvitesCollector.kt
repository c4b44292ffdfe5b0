/*
 * Adapts a flow collector so that each incoming invite list is grouped by date on the repository's
 * dispatcher and then passed downstream.
 */
package co.pridalor.android.network.repositories

import app.ui.items.InviteItem
import java.util.Date
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class UpcomingInvitesCollector<T>(
    private val downstream: FlowCollector<HashMap<Date, ArrayList<InviteItem>>>,
    private val repository: GroupRepository
) : FlowCollector<T> {

    /**
     * Each value must be a List of Invite for the cast to hold. withContext returns to the
     * caller's context before downstream.emit runs.
     */
    override suspend fun emit(value: T) = downstream.emit(
        withContext(repository.dispatcher) {
            groupInvitesByDate(
                value as List<Invite>,
                repository
            )
        }
    )
}
