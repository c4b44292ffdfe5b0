/*
 * Resolves roles for a list of friends against one entity, making one repository call per friend
 * in list order, and returns a UserWithRole for each.
 */
package co.pridalor.chat.data.usecase.role

import app.group4.UserWithRole
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.model.user.Friend
import userrole.UserRoleRepository

class GetUsersWithRoleUseCase(
    private val roleRepository: UserRoleRepository
) : SuspendingWorkUseCase<GetUsersWithRoleUseCase.Params, List<UserWithRole>>() {
    data class Params(
        val users: List<Friend>,
        val entityType: UserRoleEntityType,
        val entityId: Long
    )

    override suspend fun doWork(params: Params): List<UserWithRole> {
        return params.users.map {
            val role = roleRepository.fetchRole(
                it.id, params.entityType, params.entityId
            )
            // Unlike GetUserWithRoleUseCase, the stored Friend is a copy whose roleType is set to
            // the fetched role.
            UserWithRole(it.copy(roleType = role), role, params.entityType)
        }
    }
}
