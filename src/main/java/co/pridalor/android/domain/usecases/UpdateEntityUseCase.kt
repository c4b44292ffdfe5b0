/*
 * Fetches one group or invite by id through the repository matching the entity type, drops the
 * fetched value, and reports only whether the call succeeded.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.domain.entity.UserRoleEntityType

class UpdateEntityUseCase(
    private val groupRepository: GroupRepository,
    private val eventRepository: InviteRepository
) {

    suspend fun updateEntity(type: UserRoleEntityType, entityId: Long): Result<Unit> =
        try {
            when (type) {
                // NONE has no repository to ask, so it throws, and the catch below turns that into
                // a failed Result.
                UserRoleEntityType.NONE -> throw IllegalStateException("Unhandled user role entity type ${type.value}")
                UserRoleEntityType.EVENTS -> eventRepository.getInvite(entityId)
                // If no group name is found, the lookup by key is skipped and the call still
                // succeeds.
                UserRoleEntityType.GROUPS -> groupRepository.getGroupName(entityId)?.let { groupName ->
                    groupRepository.getGroupByKey(groupName)
                }
            }

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
