/*
 * Adapts a flow of IRLUser values into a flow of Friend values by converting each element with
 * toFriend as it passes through.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendFlowMap(private val source: Flow<IRLUser>) : Flow<Friend> {
    override suspend fun collect(collector: FlowCollector<Friend>) {
        source.collect(FriendFlowMapCollector(collector))
    }
}
