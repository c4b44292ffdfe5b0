/*
 * Reads and writes group membership rows keyed by group id and user id, joining the users and
 * user_roles tables where a query needs profile or role data. Reads come as suspend calls,
 * blocking calls, LiveData or Flow streams that Room re-runs when the queried tables change, or
 * PagingSource for paged lists. The two transactional upsert methods check existence, insert a
 * default row built by the toMember extensions when it is missing, then apply a partial @Update.
 * The partial update therefore always finds a row to change.
 */
package com.pridalor.core.db

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pridalor.core.domain.entity.UserRoleType
import app.user.db.GroupToInvite
import app.user.db.UserGroupMember
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.relationships.IRLMemberDetailUpdate
import com.pridalor.core.model.relationships.IRLMemberUpdate
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupUserDao {

    @Query("SELECT * FROM membership WHERE groupId = :groupId AND userId = :userId LIMIT 1")
    suspend fun findMembership(groupId: Long, userId: Long): IRLGroupUser?

    @Query("""
        SELECT COUNT(*) FROM membership
        WHERE groupId = :groupId AND userId = :userId""")
    suspend fun countMembership(groupId: Long, userId: Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroupUser(user: IRLGroupUser)

    // Inserts the membership row when it is missing, then applies the detail update.
    @Transaction
    suspend fun insertOrUpdate(detail: IRLMemberDetailUpdate) {
        // exists takes userId before groupId, the reverse of most methods here, so the arguments
        // are passed in that order. Inserting first matters because @Update only changes rows that
        // already exist and silently skips missing ones.
        if (!exists(detail.userId, detail.groupId)) {
            insertGroupUser(detail.toMember())
        }
        updateMemberDetail(detail)
    }

    @Transaction
    suspend fun insertOrUpdateAll(members: List<IRLMemberUpdate>) {
        // Every member is handled inside the one transaction, so if any insert or update throws,
        // Room rolls back the whole list. An empty list does nothing.
        members.forEach { member ->
            if (!exists(member.userId, member.groupId)) {
                insertGroupUser(member.toMember())
            }
            updateMember(member)
        }
    }

    @Query("DELETE FROM membership WHERE groupId = :groupId")
    suspend fun clearMembers(groupId: Long)


    /**
     * The CASE yields NULL for any role other than LEADER, ADMIN or MEMBER, and SQLite sorts NULL
     * first in ascending order. A 'PENDING' row would therefore come before a LEADER row. Ties
     * within a role are ordered by name, ignoring case.
     */
    @Transaction
    @Query("""SELECT DISTINCT users.*, membership.role AS userMembershipGroupRole
        FROM users
        INNER JOIN membership ON users.userId = membership.userId
        WHERE membership.groupId = :groupId
        ORDER BY 
            CASE membership.role 
            WHEN 'LEADER' THEN 1 
            WHEN 'ADMIN' THEN 2 
            WHEN 'MEMBER' THEN 3 END,
        users.name COLLATE NOCASE""")
    fun getPagedMembers(groupId: Long): PagingSource<Int, UserGroupMember>

    @Query("""
    SELECT * FROM membership
    WHERE groupId = :groupId AND role = :role
    ORDER BY  displayName COLLATE NOCASE """)
    /**
     * role is compared as text, so it must match the stored spelling exactly.
     */
    suspend fun getMembersByRole(groupId: Long, role: String): List<IRLGroupUser>

    @Query("""
    SELECT * FROM membership 
    WHERE groupId = :groupId""")
    fun getMembersOf(groupId: Long): List<UserGroupMember>

    /**
     * Room expands roles into one bound parameter per element, and an empty list matches no rows.
     * Only the three named roles get a rank.
     */
    @Query("""
    SELECT * FROM membership
    WHERE groupId = :groupId
        AND role IN (:roles)
    ORDER BY 
    CASE role 
        WHEN 'LEADER' THEN 1 
        WHEN 'ADMIN' THEN 2 
        WHEN 'MEMBER' THEN 3 END,
    displayName COLLATE NOCASE""")
    fun pagedMembersByRoles(groupId: Long, roles: List<String>): PagingSource<Int, UserGroupMember>



    @Query("""SELECT users.* FROM users
                INNER JOIN membership ON membership.userId = users.userId
                WHERE membership.groupId = :groupId
                ORDER BY users.name COLLATE NOCASE ASC
                LIMIT :limit""")
    /**
     * The default limit of Int.MAX_VALUE returns every member.
     */
    fun getGroupMembers(groupId: Long, limit: Int = Int.MAX_VALUE): List<UserGroupMember>

    /**
     * COALESCE gives 'User' when a member has no user_roles row. The join matches on user_id
     * alone, so a user holding several role rows yields one row per distinct role name. DISTINCT
     * only merges rows that are identical in every column, and ELSE 5 puts unrecognised roles
     * last.
     */
    @Query("""
        SELECT DISTINCT
        membership.userId,
        membership.userUserName AS username,
        membership.displayName,
        membership.profilePictureUrl,
        membership.role AS membershipRole,
        COALESCE(user_roles.role_name, 'User') AS userRoleName,
        membership.joinedAt
        FROM membership
        LEFT JOIN user_roles ON 
        user_roles.user_id = membership.userId 
        WHERE membership.groupId = :groupId
        ORDER BY 
        CASE membership.role 
            WHEN 'LEADER' THEN 1 
            WHEN 'ADMIN' THEN 2 
            WHEN 'MEMBER' THEN 3
            WHEN 'PENDING' THEN 4
            ELSE 5 
        END, 
        membership.displayName COLLATE NOCASE  """)
    fun observeGroupUsers(groupId: Long): androidx.lifecycle.LiveData<List<GroupToInvite>>

    @Query("""SELECT * FROM users 
                    INNER JOIN membership
                    ON users.userId = membership.userId 
                    WHERE membership.groupId = :groupId
                    AND users.userId = :userId""")
    suspend fun findMember(groupId: Long, userId: String): UserGroupMember?



    @Query("SELECT userId FROM membership WHERE groupId = :groupId")
    fun observeUserIds(groupId: Long): Flow<List<Long>>



    @Query("SELECT userId FROM membership WHERE groupId = :groupId")
    suspend fun getUserIdArray(groupId: Long): Array<Long>

    @Query("SELECT userUserName FROM membership WHERE groupId = :groupId ORDER BY userUserName COLLATE NOCASE")
    suspend fun getMemberNames(groupId: Long): Array<String>

    /**
     * Returns phones of members who have not signed up. NULLIF turns an empty phone into NULL, so
     * both empty and missing values are excluded.
     */
    @Query("SELECT phone FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = :groupId AND groupUser.isMember = 1 AND user.signedUp = 0 AND NULLIF(user.phone, '') IS NOT NULL ORDER BY `memberIndex` ASC")
    suspend fun getMemberPhones(groupId: Long): Array<String>

    @Query("SELECT email FROM user INNER JOIN groupUser ON user.userId = groupUser.userId WHERE groupUser.groupId = :groupId AND groupUser.isMember = 1 AND user.signedUp = 0 AND NULLIF(user.email, '') IS NOT NULL ORDER BY `memberIndex` ASC")
    suspend fun getMemberEmails(groupId: Long): Array<String>


    /**
     * GROUP BY returns each role present in the group once.
     */
    @Query("SELECT role FROM membership WHERE groupId = :groupId GROUP BY role")
    suspend fun getMemberRoles(groupId: Long): Array<String>

    /**
     * Returns the number of rows removed, which is 0 when the group has none.
     */
    @Query("DELETE FROM membership WHERE groupId = :groupId")
    fun deleteByGroupId(groupId: Long): Int


    @Update
    suspend fun updateMember(member: IRLMemberUpdate)



    @Query("SELECT * FROM Membership WHERE userId=:userId AND groupId=:groupId")
    fun getMembership(groupId: Long, userId: Long): IRLGroupUser?

    @Query("SELECT * FROM Membership WHERE groupId = :groupId AND userId IN (:userIds) LIMIT 1")
    fun findAnyMember(groupId: Long, userIds: List<Long>): IRLGroupUser?


    @Query("SELECT EXISTS(SELECT 1 FROM Membership WHERE userId = :userId AND groupId=:groupId)")
    fun exists(userId: Long,  groupId: Long): Boolean

    /**
     * The Flow emits a new count each time Room sees the membership table change.
     */
    @Query("""SELECT COUNT(*) FROM Membership WHERE groupId = :groupId""")
    fun observeMemberCount(groupId: Long): Flow<Int>

    @Query("SELECT * FROM Membership WHERE groupId = :groupId AND userId = :userId LIMIT 1")
    fun observeMembershipLive(groupId: Long, userId: Long): LiveData<IRLGroupUser?>

    @Query("SELECT * FROM Membership WHERE groupId = :groupId AND userId = :userId LIMIT 1")
    fun observeMembership(groupId: Long, userId: Long): Flow<IRLGroupUser?>

    @Query("DELETE FROM Membership WHERE groupId = :groupId")
    fun clearGroup(groupId: Long)

    @Query("DELETE FROM Membership WHERE userId = :userId")
    fun deleteByUserId(userId: Long)

    /**
     * Returns the number of rows deleted, so 0 means the pair was not stored.
     */
    @Query("DELETE FROM groupUser WHERE userId=:userId AND groupId=:groupId")
    suspend fun deleteMember(userId: Long, groupId: Long): Int

    /**
     * Only rows flagged as not synced are removed, and synced rows stay.
     */
    @Query("DELETE FROM groupUser WHERE groupId=:groupId AND isSynced=0")
    fun clearAll(groupId: Long)

    @Query("DELETE FROM Membership WHERE groupId = :groupId AND role = 'PENDING'")
    fun deletePendingMembers(groupId: Long)

    /**
     * Room matches the target row by the entity's primary key and changes only the columns this
     * class holds.
     */
    @Update
    suspend fun updateMemberDetail(detail: IRLMemberDetailUpdate)
}

/** The membership row that an update inserts when the member is not stored yet. */
fun IRLMemberUpdate.toMember() = IRLGroupUser(
    userId, groupId, null, null, contactValueSelected, false, false, isMember, isCreator, true, memberIndex,
    role ?: UserRoleType.NONE,
)

/**
 * Unlike the update version, this row takes its two dates from the detail and uses member index 0,
 * role NONE and a null contact value.
 */
fun IRLMemberDetailUpdate.toMember() = IRLGroupUser(
    userId, groupId, joinedIrlDate, joinedGroupDate, null, false, false, isMember, false, true, 0, UserRoleType.NONE,
)
