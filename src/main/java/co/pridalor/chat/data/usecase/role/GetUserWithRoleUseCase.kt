/*
 * Looks up one friend's role for a given entity type and id, and wraps the friend, role and type
 * in a UserWithRole; the Friend is passed through unchanged.
 */
package co.pridalor.chat.data.usecase.role

import app.group4.UserWithRole
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.model.user.Friend
import userrole.UserRoleRepository

class GetUserWithRoleUseCase(
    private val roleRepository: UserRoleRepository
) {
    suspend operator fun invoke(
        friend: Friend,
        entityType: UserRoleEntityType,
        entityId: Long,
    ): UserWithRole {
        val role = roleRepository.fetchRole(
            friend.id, entityType, entityId
        )
        return UserWithRole(friend, role, entityType)
    }
}
