/*
 * Persists and queries cached groups. Subclasses supply the abstract single-table reads and
 * writes, and the concrete methods build multi-table operations from them plus the user,
 * group-user, event and draft DAOs reached through the database. A Group aggregate is written in
 * pieces by insert, which every bulk save funnels through. Member-count and join-status changes
 * read the group row with getIrlGroupById, change it and write it back with updateGroup.
 * Current-user group lists are rebuilt by clearing the table and reinserting each group with its
 * list position.
 */
package com.pridalor.core.model.group

import androidx.paging.PagingSource
import app.group4.CurrentUserGroup
import app.group4.CurrentUserPendingGroup
import app.group4.JoinGroupStatusCount
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.relationships.IRLMemberUpdate
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import kotlinx.coroutines.flow.Flow
import java.util.Date
import kotlin.math.abs

/**
 * The database is the only shared state; concrete methods use it to reach the other DAOs, so
 * writes to users, memberships, events and pending members go through those DAOs rather than this
 * class.
 */
abstract class GroupDao(private val database: IRLDatabase) {

    abstract fun getAllGroupsFlow(): Flow<List<Group>>

    abstract fun getJoinedGroupsFlow(): Flow<List<Group>>

    abstract fun getMembersCount(groupId: Long): Int

    abstract fun getMembersCountFlow(groupId: Long): Flow<Int>

    abstract fun getGroup(groupId: Long): Group?

    abstract fun getGroupFlow(groupId: Long): Flow<Group>

    abstract fun getGroupByKey(key: String): Group

    abstract fun getIrlGroupById(groupId: Long): IRLGroup?

    abstract fun getIrlGroupsByIds(ids: List<Long>): List<IRLGroup>

    abstract fun getGroupsByIds(ids: List<Long>): List<Group>

    abstract fun insertGroupEventList(events: List<IRLGroupEvent>)

    /**
     * Events are stored and linked first, then the group row. A null inviter, creator, user or
     * pivot is skipped, and empty hashtag or friend lists add no link rows.
     */
    suspend fun insert(group: Group) {
        insertGroupEvents(group.groupId, group.completedEvents)
        insertIrlGroup(group.irlGroup)
        group.inviterUser?.let { database.userDao.saveUser(it) }
        group.creator?.let { database.userDao.saveUser(it) }
        group.user?.let { database.userDao.saveUser(it) }
        group.groupPivot?.let { insertGroupPivot(pivot = it) }
        for (groupHashtag in group.hashtags) {
            // Hashtags are linked by name, not by id, so two hashtags with the same name produce
            // identical cross refs.
            val crossRef = IRLGroupHashtagCrossRef(group.groupId, groupHashtag.name)
            insertGroupHashtag(crossRef = crossRef)
        }
        insertFriends(group.groupId, group.friendSample)
    }

    abstract fun insertGroupPivot(pivot: IRLGroupPivot)

    abstract fun insertGroupHashtag(crossRef: IRLGroupHashtagCrossRef)

    /**
     * Each friend's user row is saved before the link row that refers to that friend's userId.
     */
    open fun insertFriends(groupId: Long, friends: List<User>) {
        for (friend in friends) {
            database.userDao.saveUser(friend)
            insertGroupFriend(IRLGroupFriend(groupId, friend.userId))
        }
    }

    abstract fun insertGroupFriend(groupFriend: IRLGroupFriend)

    /**
     * replaceMembers wins over clearMembers: if both are true, only deleteByGroupId runs.
     * clearGroup runs after the users are stored and before the member rows are upserted, so the
     * upserted members are never affected by it.
     */
    suspend fun insertGroupMembers(
        groupId: Long,
        users: List<IRLUser>,
        members: List<IRLMemberUpdate>,
        replaceMembers: Boolean = false,
        clearMembers: Boolean = false,
        clearGroup: Boolean = false
    ) {
        if (replaceMembers) database.groupUserDao.deleteByGroupId(groupId)
        else if (clearMembers) database.groupUserDao.clearMembers(groupId)
        database.userDao.insertUsers(users)
        if (clearGroup) database.groupUserDao.clearGroup(groupId)
        database.groupUserDao.insertOrUpdateAll(members)
    }

    /**
     * This is a no-op when the group is not cached. Otherwise it reads the stored count, adds one
     * and writes the whole row back, e.g. 4 becomes 5.
     */
    suspend fun incrementMembersCount(groupId: Long) {
        val group = getIrlGroupById(groupId)
        group?.let {
            val membersCount = it.membersCount
            it.membersCount = membersCount + 1
            updateGroup(it)
        }
    }

    /**
     * This mirrors the increment: it is a no-op for an uncached group, otherwise it subtracts one
     * and writes the row back, e.g. 5 becomes 4.
     */
    suspend fun decrementMembersCount(groupId: Long) {
        val group = getIrlGroupById(groupId)
        group?.let {
            val membersCount = it.membersCount
            it.membersCount = membersCount - 1
            updateGroup(it)
        }
    }

    abstract suspend fun updateGroup(group: IRLGroup)

    abstract fun insertSuggestedGroupRecord(group: IRLSuggestedGroup)

    abstract fun insertSuggestedGroupUser(crossRef: IRLSuggestedGroupUserCrossRef)

    /**
     * Groups are written one at a time through insert, in list order, so each one gets its events,
     * users, hashtags and friends as well.
     */
    suspend fun upsertGroups(groups: List<Group>) {
        groups.forEach { group ->
            insert(group)
        }
    }

    abstract fun getSuggestedGroup(groupId: Long): SuggestedGroup

    abstract fun getGroupName(groupId: Long): String

    abstract suspend fun insertNordaNex(nordaNex: List<IRLRelatedGroupCrossRef>)

    abstract fun getPeltaTraFlow(): Flow<List<SuggestedGroup>>

    abstract fun insertIrlGroup(group: IRLGroup)

    /**
     * This does the same as upsertGroups, but subclasses can override it.
     */
    open suspend fun insertAllGroups(groups: List<Group>) {
        groups.forEach { group ->
            insert(group)
        }
    }

    abstract fun insertGroupEventsBatch(events: List<IRLGroupEvent>)

    abstract fun deleteGroupEventsByGroupId(groupId: Long)

    /** Unlinks a deleted event from its groups (InviteDataSourceImpl.deleteEventById). */
    abstract fun deleteEventGroups(eventId: Long)

    abstract fun deleteGroupFriendsByGroupId(groupId: Long)

    abstract suspend fun deleteNordaNex(groupKey: String)

    abstract suspend fun insertGroups(groups: List<IRLGroup>)

    abstract fun getMyGroupsPaging(query: String): PagingSource<Int, Group>

    abstract fun getGroupsPaging(query: String): PagingSource<Int, Group>

    abstract fun getPendingGroupsPaging(query: String): PagingSource<Int, Group>

    abstract fun getSearchGroupsPaging(query: String): PagingSource<Int, Group>

    abstract fun getGroupsFlowByQuery(query: String): Flow<List<Group>>

    abstract fun deleteGroupUsersById(groupId: Long)

    abstract suspend fun clearCurrentUserGroups()

    abstract fun updateGroupUserRole(groupId: Long, userId: Long)

    abstract fun insertGroupEvent(groupEvent: IRLGroupEvent)

    abstract suspend fun clearGroups()

    abstract fun deleteGroupUsers(groupId: Long)

    abstract fun clearGroupTables()

    abstract fun clearGroupLinks()

    abstract fun setLastViewed(groupId: Long, date: Date)

    abstract fun getUpcomingGroupEventsFlow(
        groupId: Long,
        date: Date = Date()
    ): Flow<List<Event>>

    abstract fun getUpcomingGroupEvents(groupId: Long, date: Date = Date()): List<Event>

    abstract fun insertGroupsList(groups: List<IRLGroup>)

    abstract suspend fun insertGroupPosition(currentUserGroup: CurrentUserGroup)

    abstract suspend fun insertGroupPositions(groupPosition: List<CurrentUserGroup>)

    abstract suspend fun insertGroupPositionIndex(currentUserGroup: CurrentUserPendingGroup)

    abstract suspend fun deleteGroupUsersOf(groupId: Long)

    abstract suspend fun deletePendingGroupUser(groupId: Long)

    abstract fun getGroupIdByKey(key: String): Long?

    abstract fun deleteGroupById(groupId: Long)

    abstract fun deleteGroupMembers(groupId: Long)

    abstract suspend fun updateGroupStatus(key: String, status: Int)

    abstract suspend fun deleteGroup(group: IRLGroup)

    abstract fun getGroupCountsFlow(): Flow<List<JoinGroupStatusCount>>

    abstract fun deleteSuggestedGroupUsers(groupId: Long)

    /**
     * This simply delegates to insert; subclasses can override it.
     */
    open suspend fun insertGroup(group: Group) {
        insert(group)
    }

    /**
     * The deletion of old links for groupRelation happens after the upsert and before the new
     * links are added, so the fresh links survive. For example, three groups with one null key
     * give two cross refs. The input list is returned unchanged.
     */
    open suspend fun saveNordaNex(
        groupRelation: String,
        groups: List<Group>,
        deleteGroups: Boolean
    ): List<Group> {
        upsertGroups(groups)
        if (deleteGroups) deleteNordaNex(groupRelation)
        val nordaNex = mutableListOf<IRLRelatedGroupCrossRef>()
        groups.forEach { group ->
            // groups without a key are not linked
            group.irlGroup.key?.let {
                nordaNex.add(IRLRelatedGroupCrossRef(groupRelation, it))
            }
        }
        insertNordaNex(nordaNex)
        return groups
    }

    /**
     * This returns null when no pending row exists. Otherwise the same object is returned after
     * its status is changed and it is written back.
     */
    suspend fun changePendingMember(
        groupId: Long,
        userId: Long,
        status: RequestStatus
    ): IRLGroupPendingMember? {
        return database.draftDao.getPendingMember(groupId, userId).let {
            if (it != null) {
                it.status = status
                database.draftDao.insertPendingMember(it)
            }
            it
        }
    }

    /**
     * All events are stored before any link rows are written, one link per event, keyed by
     * irlEvent.eventId.
     */
    open suspend fun insertGroupEvents(groupId: Long, upcomingEvents: List<Event>) {
        database.eventDao.insertAll(upcomingEvents)
        for (event in upcomingEvents) {
            insertGroupEvent(IRLGroupEvent(groupId, event.irlEvent.eventId))
        }
    }

    /**
     * This returns early if the group is not cached. The current user's membership rows are always
     * removed, but the group row itself is deleted only when removeCurrentUserPendingGroup is
     * false.
     */
    suspend fun deleteCurrentUserGroup(groupId: Long, removeCurrentUserPendingGroup: Boolean) {
        val group = getIrlGroupById(groupId) ?: return
        deleteGroupUsersOf(groupId)
        if (!removeCurrentUserPendingGroup) {
            deleteGroup(group)
        }
    }

    /**
     * This follows the same pattern for the pending list. The pending row is removed, and the
     * group row is deleted only when removeCurrentUserGroup is false.
     */
    suspend fun deleteCurrentUserPendingGroup(groupId: Long, removeCurrentUserGroup: Boolean) {
        val group = getIrlGroupById(groupId) ?: return
        deletePendingGroupUser(groupId)
        if (!removeCurrentUserGroup) {
            deleteGroup(group)
        }
    }

    /**
     * Joined and pending groups each get their own positions starting at zero. For example, two
     * joined groups and one pending group give positions 0 and 1, and then 0.
     */
    open suspend fun saveCurrentUserGroups(
        userGroups: List<Group>,
        pendingUserGroups: List<Group>
    ) {
        // clear the old table
        clearCurrentUserGroups()
        var index = 0
        userGroups.forEach {
            insert(it)
            insertGroupPosition(CurrentUserGroup(it.groupId, index++))
        }
        // The counter restarts here so that pending positions do not continue after the joined
        // ones.
        index = 0
        pendingUserGroups.forEach {
            insert(it)
            insertGroupPositionIndex(CurrentUserPendingGroup(it.groupId, index++))
        }
    }

    open fun insertPeltaTraList(peltaTra: List<SuggestedGroup>) {
        peltaTra.forEach { group ->
            insertSuggestedGroup(group)
        }
    }

    /**
     * The suggested-group record is written first, then one user cross ref for each id in
     * suggestedUserIds, all keyed by irlSuggestedGroup.id.
     */
    open fun insertSuggestedGroup(group: SuggestedGroup) {
        // insert suggested group
        insertSuggestedGroupRecord(group.irlSuggestedGroup)
        // insert suggested group users
        group.suggestedUserIds.forEach { userId ->
            insertSuggestedGroupUser(
                IRLSuggestedGroupUserCrossRef(group.irlSuggestedGroup.id, userId)
            )
        }
    }

    /**
     * Setting joinStatus to null and writing the row back clears the stored status. Nothing
     * happens if the group is not cached.
     */
    suspend fun clearJoinStatus(groupId: Long) {
        val group = getIrlGroupById(groupId) ?: return
        group.joinStatus = null
        updateGroup(group)
    }

    /**
     * When removePastGroupTables is true, clearGroups runs before the insert, so the new list
     * replaces whatever was cached.
     */
    suspend fun saveGroups(groups: List<IRLGroup>, removePastGroupTables: Boolean) {
        if (removePastGroupTables)
            clearGroups()
        insertGroups(groups)
    }

    /**
     * The existing pending members are deleted only on request. User rows are inserted before the
     * pending rows that refer to them.
     */
    suspend fun insertPendingMembers(
        groupId: Long,
        users: List<IRLUser>,
        members: List<IRLGroupPendingMember>,
        removeMembers: Boolean
    ) {
        if (removeMembers) {
            database.draftDao.deletePendingMembersOf(groupId)
        }
        database.userDao.insertUsers(users)
        database.draftDao.insertPendingMemberList(members)
    }

    /**
     * A null groupId returns null without a query. The friend's id is passed through abs, so an id
     * of -42 looks up user 42.
     */
    fun findGroupUser(groupId: Long?, friend: Friend): IRLGroupUser? {
        return groupId?.let { database.groupUserDao.getMembership(it, abs(friend.id)) }
    }

    /**
     * If no membership exists, this returns a new default IRLGroupUser with role NONE. That object
     * is not saved here.
     */
    suspend fun getOrCreateGroupUser(userId: Long, groupId: Long): IRLGroupUser {
        val groupUser = database.groupUserDao.getMembership(groupId, userId)
        return groupUser ?: IRLGroupUser(userId, groupId, null, null, null, false, false, false, false, true, 0, UserRoleType.NONE)
    }

    suspend fun addPendingMember(
        groupId: Long,
        userId: Long,
        nextIndex: Int?,
        status: RequestStatus
    ) {
        // When the caller gives no index, the draft DAO supplies the next index for the group.
        val index = nextIndex ?: database.draftDao.getNextIndex(groupId)
        val pendingUser = IRLGroupPendingMember(userId, groupId, status, index)
        database.draftDao.insertPendingMember(pendingUser)
    }

    /**
     * The group tables are cleared first, then the link tables.
     */
    fun resetTables() {
        clearGroupTables()
        clearGroupLinks()
    }
}
