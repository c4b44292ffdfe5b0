/*
 * Adds one friend to a group by calling the group repository on the injected IO dispatcher and
 * returns the repository's GroupItem, which may be null. A null friend is rejected with
 * IllegalArgumentException before the repository is called.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case for adding a member to a group
 */
class AddMemberToGroupUseCase(
    private val groupRepository: GroupRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : SuspendingWorkUseCase<AddMemberToGroupUseCase.Params, GroupItem?>() {

    data class Params(
        val groupId: Long,
        val friendItem: FriendItem?
    )

    override suspend fun doWork(params: Params): GroupItem? {
        return withContext(ioDispatcher) {

            // The check runs inside withContext, so the exception is thrown from doWork itself.
            // Past it, friendItem is smart-cast to non-null for the call below.
            if (params.friendItem == null) {
                throw IllegalArgumentException("Unable to determine friend")
            }

            groupRepository.addMemberToGroup(
                groupId = params.groupId,
                friend = params.friendItem
            )
        }
    }
}
