/*
 * A cold flow that turns each invite list from source into a map from date to invite items.
 */
package co.pridalor.android.network.repositories

import app.ui.items.InviteItem
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpcomingInvitesMap(
    private val source: Flow<List<Invite>>,
    private val repository: GroupRepository
) : Flow<HashMap<Date, ArrayList<InviteItem>>> {
    override suspend fun collect(collector: FlowCollector<HashMap<Date, ArrayList<InviteItem>>>) {
        // Each call to collect starts a fresh collection of source, so every collector gets its
        // own mapping pass.
        source.collect(UpcomingInvitesCollector(downstream = collector, repository = repository))
    }
}
