/*
 * Keeps, for each user, the groups they share, as a user row linked to groups through cross-ref
 * rows. saveCommonGroups merges the incoming groups into a CommonGroupUser in memory. Then, in one
 * transaction, it upserts the incoming groups and hands the merged object to saveCommonGroupUser,
 * which writes the user row and one cross-ref per group.
 */
package com.pridalor.core.db.group.common

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.withTransaction
import app.group4.GroupCollectionKt
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.common.IRLUserCommonGroups
import com.pridalor.core.model.group.common.IRLUserCommonGroupsCrossRef
import common.groups.CommonGroupUser
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CommonGroupsDao(
    internal val database: IRLDatabase
) {

    @Transaction
    @Query("SELECT * FROM irl_user_common_groups WHERE user_common_id = :id")
    abstract fun getCommonGroupUser(id: Long): CommonGroupUser?

    fun getCommonGroupsOrEmpty(id: Long): CommonGroupUser {
        val user = getCommonGroupUser(id)
        // With no stored row, returns an in-memory CommonGroupUser for the id with no groups;
        // nothing is inserted.
        return user ?: CommonGroupUser(IRLUserCommonGroups(id, 0), emptyList())
    }

    @Transaction
    @Query("SELECT * FROM irl_user_common_groups WHERE user_common_id = :id")
    abstract fun observeCommonGroups(id: Long): Flow<List<Group>>

    @Query("SELECT COUNT(*) FROM irl_user_common_groups WHERE user_common_id = :id")
    abstract fun countCommonGroups(id: Long): Flow<Int>

    suspend fun saveCommonGroups(
        groups: List<Group>,
        commonGroupsUser: CommonGroupUser,
        replaceGroups: Boolean
    ): CommonGroupUser {
        // With replaceGroups false, existing [A, B] plus incoming [B, C] gives [A, B, C]; with
        // true, it gives [B, C]. containsGroup decides what counts as already present.
        val finalGroups = ArrayList<Group>()

        if (!replaceGroups){
            finalGroups.addAll(commonGroupsUser.groups)
        }

        groups.forEach {
            if (!GroupCollectionKt.containsGroup(finalGroups, it)){
                finalGroups.add(it)
            }
        }

        // The passed object is updated in place, and that same object is returned.
        commonGroupsUser.setGroups(finalGroups)

        database.withTransaction {
            // Only the incoming groups are upserted; existing groups that are kept get linked but
            // are not rewritten.
            database.groupDao.upsertGroups(groups)
            saveCommonGroupUser(commonGroupsUser, replaceGroups)
        }
        return commonGroupsUser
    }

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCommonGroupUser(group: IRLUserCommonGroups)

    @Query("DELETE FROM irl_user_common_groups WHERE user_common_id = :userId")
    abstract fun deleteCommonGroups(userId: Long)

    /**
     * REPLACE makes a repeated user–group pair overwrite the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCommonGroupsCrossRef(ref: IRLUserCommonGroupsCrossRef)

    @Transaction
    open fun saveCommonGroupUser(
        commonGroupUser: CommonGroupUser,
        replaceGroups: Boolean
    ){
        insertCommonGroupUser(commonGroupUser.irlUserCommonGroups)
        if (replaceGroups){
            deleteCommonGroups(commonGroupUser.irlUserCommonGroups.userId)
        }
        commonGroupUser.groups.forEach { group ->
            insertCommonGroupsCrossRef(
                IRLUserCommonGroupsCrossRef(
                    commonGroupUser.irlUserCommonGroups.userId,
                    group.groupId
                )
            )
        }
    }


}
