/*
 * Converts each emitted list of users into friend items and passes the list downstream. Each item
 * is flagged by whether friendsDao marks that user as a reactor.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.FlowCollector

class UserReactorsCollector(
    private val collector: FlowCollector<List<FriendItem>>,
    private val repository: ChatRepository
) : FlowCollector<List<IRLUser>> {

    override suspend fun emit(value: List<IRLUser>) {

        // Output order and size match the input, so an empty list is emitted as empty. The lookups
        // run one user at a time.
        val reactors = value.map { user ->
            val isFriendReactor = repository.friendsDao.isReactor(user.id)
            FriendItem.create(
                Friend.toFriend(user),
                isFriendReactor = isFriendReactor
            )
        }

        collector.emit(reactors)
    }
}
