/*
 * Exposes a flow of IRLUser as a flow of Friend; each collect call starts a new collection of the
 * source through FriendStatusFlowMapCollector.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendStatusFlowMap(private val source: Flow<IRLUser>) : Flow<Friend> {
    override suspend fun collect(collector: FlowCollector<Friend>) {
        source.collect(FriendStatusFlowMapCollector(collector))
    }
}
