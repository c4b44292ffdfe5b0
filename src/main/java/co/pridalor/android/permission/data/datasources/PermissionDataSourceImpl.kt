/*
 * Room-backed implementation of PermissionRepository that reads and writes permission records
 * through the moderation DAO. Per-entity permissions are looked up or observed by entity name, id
 * and parent id. The parser turns the permission lists from group and event JSON into a
 * PermissionEntity, which is then stored. Supported-permission rows are rebuilt wholesale:
 * updateUserRoles clears them and re-inserts the moderator, owner and participant states inside
 * one transaction, so the delete and the inserts commit together.
 */
package co.pridalor.android.permission.data.datasources

import androidx.room.withTransaction
import app.permission.PermissionDao
import app.permission.PermissionParser
import app.permission2.PermissionRepository
import app.permissions.SupportedPermissionState
import co.pridalor.android.permission.domain.entities.PermissionEntityType
import co.pridalor.android.permission.domain.entities.UserRoleTypes
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.permission.PermissionEntity
import com.pridalor.core.model.permission.SupportedPermissionEntity
import kotlinx.coroutines.flow.Flow

class PermissionDataSourceImpl(
    private val database: IRLDatabase,
    private val permissionEntityParser: PermissionParser
) : PermissionRepository {
    override fun observePermission(
        entity: String,
        entityId: Long,
        parentId: Long
    ): Flow<PermissionEntity?> {
        return database.getModerationDao().observePermission(entity, entityId, parentId)
    }

    override fun observeSupportedPermissions(
        entityId: Long,
        permissionEntityType: PermissionEntityType,
        userRoleTypes: UserRoleTypes
    ): Flow<List<SupportedPermissionEntity>> {
        // The enum arguments are queried by their value field, the same form that
        // insertSupportedItems writes.
        return database.getModerationDao().observeSupportedPermissions(
            entityId,
            permissionEntityType.value,
            userRoleTypes.value
        )
    }

    override suspend fun updateGroupPermissions(entityId: Long, parentId: Long, json: GroupJson) {
        // A null permission list is treated as empty, and saveEntityPermissions skips empty lists,
        // so any record already stored for this group is left as it is.
        saveEntityPermissions("group", entityId, parentId, json.permissions ?: emptyList())
    }

    override suspend fun updateEventPermissions(entityId: Long, parentId: Long, json: EventJson) {
        saveEntityPermissions("event", entityId, parentId, json.permissions ?: emptyList())
    }

    override suspend fun getPermission(
        entity: String,
        entityId: Long,
        parentId: Long
    ): PermissionEntity? {
        return database.getModerationDao().getPermission(entity, entityId, parentId)
    }

    override suspend fun savePermission(entity: PermissionEntity) {
        database.getModerationDao().insertPermission(entity)
    }

    override suspend fun updateUserRoles(
        entityId: Long,
        permissionEntityType: PermissionEntityType,
        moderators: List<SupportedPermissionState>,
        owners: List<SupportedPermissionState>,
        participants: List<SupportedPermissionState>
    ) {
        database.withTransaction {
            database.getModerationDao().apply {
                // deleteAllSupported takes no entity argument, so the rebuild is not scoped to
                // entityId by this call. The three inserts that follow write the moderator, owner
                // and participant rows in that order.
                deleteAllSupported()
                insertSupportedItems(
                    moderators,
                    entityId,
                    permissionEntityType,
                    UserRoleTypes.MODERATOR
                )
                insertSupportedItems(
                    owners,
                    entityId,
                    permissionEntityType,
                    UserRoleTypes.OWNER
                )
                insertSupportedItems(
                    participants,
                    entityId,
                    permissionEntityType,
                    UserRoleTypes.PARTICIPANT
                )
            }
        }
    }

    /**
     * Writes one SupportedPermissionEntity per state, tagged with the given entity and role, and
     * an empty list inserts nothing. It is called only from inside the transaction in
     * updateUserRoles.
     */
    private suspend fun PermissionDao.insertSupportedItems(
        permissions: List<SupportedPermissionState>,
        entityId: Long,
        permissionEntityType: PermissionEntityType,
        userRoleTypes: UserRoleTypes
    ) {
        permissions.forEach {
            val supportedPermissionEntity = SupportedPermissionEntity(
                permissionName = it.permissionName,
                entityId = entityId,
                entityType = permissionEntityType.value,
                userRoleType = userRoleTypes.value,
                isEnabled = it.isEnabled
            )
            this.insertSupported(supportedPermissionEntity)
        }
    }

    private suspend fun saveEntityPermissions(
        type: String,
        entityId: Long,
        parentId: Long,
        permissions: List<String>
    ) {
        // An empty list returns early, so no record is created or overwritten.
        if (permissions.isNotEmpty()) {
            // The type comes only from the two update methods, as either group or event. Any other
            // value yields null, and nothing is saved.
            val entity: PermissionEntity? = when (type) {
                "group" -> permissionEntityParser.createGroupPermission(entityId, parentId, permissions)
                "event" -> permissionEntityParser.createEventPermission(entityId, parentId, permissions)
                else -> null
            }
            entity?.let { savePermission(it) }
        }
    }
}
