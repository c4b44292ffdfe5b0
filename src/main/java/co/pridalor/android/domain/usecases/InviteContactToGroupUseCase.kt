/*
 * Adds a friend as a member of a group on the IO dispatcher. It returns whatever group the
 * repository gives back, which may be null.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InviteContactToGroupUseCase(
    private val groupRepository: GroupRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SuspendingWorkUseCase<InviteContactToGroupUseCase.Params, GroupItem?>() {

    override suspend fun doWork(params: Params): GroupItem? = withContext(ioDispatcher) {
        // A null friend throws IllegalArgumentException before the repository is called. The
        // exception reaches the caller of doWork.
        val friendItem = params.friendItem ?: throw IllegalArgumentException("Unable to determine friend")
        groupRepository.addMemberToGroup(params.groupId, friendItem)
    }

    /**
     * friendItem may be null here, but doWork rejects null.
     */
    data class Params(val groupId: Long, val friendItem: FriendItem?)
}
