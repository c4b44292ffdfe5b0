/*
 * Keeps role rows in user_roles, each linking a user to a role name on an entity identified by
 * type and id. The refresh methods delete every row of one role name on one entity, then insert
 * the new rows inside a single transaction, so the role's holder set is replaced as a whole.
 */
package com.pridalor.core.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pridalor.core.model.roles.UserRoleEntity

@Dao
interface UserRoleDao {

    @Query("""
        SELECT role_name FROM user_roles 
        WHERE user_id = :userId AND entity_id = :groupId AND entity_type = :entityType 
        LIMIT 1""")
    /**
     * LIMIT 1 returns the first match, or null when the user has no role there.
     */
    suspend fun findRoleName(groupId: Long, entityType: String, userId: Long): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(role: UserRoleEntity)

    @Query("""DELETE FROM user_roles 
        WHERE entity_type = :entityType AND entity_id = :entityId AND role_name = :roleName""")
    suspend fun deleteByEntityAndRole(entityType: String, entityId: Long, roleName: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(roles: List<UserRoleEntity>)

    @Transaction
    suspend fun insertWithRefresh(role: UserRoleEntity) {
        // This clears every holder of that role on the entity, not just this user, so afterwards
        // only this user holds it.
        deleteByEntityAndRole(role.entityType, role.entityId, role.roleName)
        insertOrReplace(role)
    }

    @Transaction
    suspend fun insertAllWithRefresh(
        entityType: String,
        entityId: Long,
        roleName: String,
        roles: List<UserRoleEntity>
    ) {
        // An empty roles list leaves the role with no holders on that entity.
        deleteByEntityAndRole(entityType, entityId, roleName)
        insertAll(roles)
    }
}
