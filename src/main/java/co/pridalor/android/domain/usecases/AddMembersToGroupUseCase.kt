/*
 * Adds a list of friends to a group in a single repository call, on the IO dispatcher from the
 * DispatcherProvider, and returns the repository's nullable GroupItem.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Use case for adding members to a group
 */
class AddMembersToGroupUseCase(
    private val groupRepository: GroupRepository,
    private val dispatcherProvider: DispatcherProvider
) : SuspendingWorkUseCase<AddMembersToGroupUseCase.Params, GroupItem?>() {

    data class Params(
        val groupId: Long,
        val friends: List<Friend>
    )

    override suspend fun doWork(params: Params): GroupItem? {
        return withContext(dispatcherProvider.io()) {

            // The list goes through unchecked, unlike the single-member use case, so an empty list
            // reaches the repository as is.
            groupRepository.addMembersToGroup(
                groupId = params.groupId,
                friends = params.friends
            )
        }
    }
}
