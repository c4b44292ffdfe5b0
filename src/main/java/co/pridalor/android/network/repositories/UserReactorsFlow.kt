/*
 * Maps a flow of user lists to a flow of friend-item lists.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserReactorsFlow(
    private val source: Flow<List<IRLUser>>,
    private val repository: ChatRepository
) : Flow<List<FriendItem>> {
    override suspend fun collect(collector: FlowCollector<List<FriendItem>>) {
        // Each collector gets its own UserReactorsCollector over a new collection of source, so
        // the friend lookups run once per collector.
        source.collect(UserReactorsCollector(collector, repository))
    }
}
