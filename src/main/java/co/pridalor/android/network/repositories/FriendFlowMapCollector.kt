/*
 * Forwards each IRLUser it receives to the wrapped Friend collector after converting it with
 * toFriend, suspending until that downstream emit returns.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toFriend
import kotlinx.coroutines.flow.FlowCollector

class FriendFlowMapCollector(private val collector: FlowCollector<Friend>) : FlowCollector<IRLUser> {
    override suspend fun emit(value: IRLUser) {
        collector.emit(value.toFriend())
    }
}
