package roles

import app.social.UserRole
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType

/** The roles that users hold in groups and events, kept on the device. */
interface UserRoleDataSource {

    suspend fun getUserRole(userId: Long, entityType: UserRoleEntityType, entityId: Long): UserRoleType

    suspend fun replaceUserRoles(
        replace: Boolean,
        entityType: UserRoleEntityType,
        entityId: Long,
        role: UserRoleType,
        userRoles: List<UserRole>
    )

    suspend fun saveUserRole(replace: Boolean, entityType: UserRoleEntityType, entityId: Long, userRole: UserRole)
}
