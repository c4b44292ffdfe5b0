/*
 * Converts every IRLUser emitted upstream with toFriend and hands the result straight to the
 * downstream collector, without dropping or buffering elements.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toFriend
import kotlinx.coroutines.flow.FlowCollector

class FriendStatusFlowMapCollector(private val collector: FlowCollector<Friend>) : FlowCollector<IRLUser> {
    override suspend fun emit(value: IRLUser) {
        collector.emit(value.toFriend())
    }
}
