package permissions

import app.permissions2.SupportedPermission
import app.social.DataItem
import co.pridalor.android.permission.domain.entities.PermissionEntityType
import co.pridalor.android.permission.domain.entities.PermissionState
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import co.pridalor.android.permission.domain.entities.UserRoleTypes
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import kotlinx.coroutines.flow.Flow

/**
 * What the current user may do in a group, an event or a direct message (and in their threads),
 * the entities' permission settings, and the users' roles in them. Implemented by
 * co.pridalor.android.permission.data.PermissionRepositoryImpl.
 */
interface PermissionRepository {
    suspend fun refreshGroupPermission(groupId: Long)

    suspend fun getEventPermissionState(eventId: Long, threadId: String?): PermissionState?

    fun getEventPermissionFlow(eventId: Long, threadId: String?): Flow<PermissionState?>

    suspend fun getEventPermissionsSetting(eventId: Long?): PermissionsSetting

    suspend fun getDMPermissionFlow(personId: Long, threadId: String?): Flow<PermissionState?>

    suspend fun getDMPermission(personId: Long, threadId: String?): PermissionState

    suspend fun getGroupPermissionsSetting(groupId: Long?): PermissionsSetting

    suspend fun getGroupPermission(groupId: Long, threadId: String?): PermissionState?

    fun getGroupPermissionFlow(groupId: Long, threadId: String?): Flow<PermissionState?>

    fun updatePermissionsSetting(permissionsSetting: PermissionsSetting, name: String, value: Boolean): PermissionsSetting

    fun getPermissionItems(setting: PermissionsSetting): List<DataItem>

    fun getSupportedPermission(entityId: Long, permissionEntityType: PermissionEntityType, userRoleTypes: UserRoleTypes): Flow<List<SupportedPermission>>

    suspend fun fetchGroupRoles(entityId: Long)

    /** The group's permissions per role, which the permissions sheet shows (GroupPermissionsViewModel), loaded and stored. */
    suspend fun refreshGroupPermissions(groupId: Long) = fetchGroupRoles(groupId)

    suspend fun refreshEventPermission(eventId: Long)

    suspend fun setEntityRoles(userId: Long, entityId: Long, roles: List<UserRoleType>, entityType: UserRoleEntityType)

    suspend fun revokeEntityRoles(userId: Long, entityId: Long, roles: List<UserRoleType>, entityType: UserRoleEntityType)
}
