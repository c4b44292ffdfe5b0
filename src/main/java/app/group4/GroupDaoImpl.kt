/*
 * Reads and writes the group table of IRLDatabase and its link tables (group users, events,
 * hashtags, friends, pivots, suggested groups, current-user positions), with every SQL text kept
 * as a constant in the companion object. Each method hands a query and an argument array, in
 * placeholder order, to shared helpers. Group, SuggestedGroup and Event results pass through a
 * with…Relations step after their rows are read. Flow and PagingSource results observe the table
 * names listed beside them. Blocking inserts wrap their rows in runInTransaction, suspending
 * writes go through inRoom or writeInRoom, and plain deletes call write directly.
 */
package app.group4

import androidx.paging.PagingSource
import androidx.room.withTransaction
import app.group4.CurrentUserGroup
import app.group4.CurrentUserPendingGroup
import app.group4.JoinGroupStatusCount
import app.user.db.*
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.*
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.relationships.IRLMemberUpdate
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import java.util.Date
import java.util.concurrent.Callable
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of GroupDao, written by hand on Room's runtime: each query runs the SQL that the
 * DAO declares, bound to its arguments; inserts write the entity's columns; observable results re-run
 * when one of the query's tables changes.
 */
class GroupDaoImpl(private val __db: IRLDatabase) : GroupDao(__db) {
    /**
     * The query has no ORDER BY, so groups come back in whatever order SQLite returns them. Only
     * the group table is observed.
     */
    override fun getAllGroupsFlow(): Flow<List<Group>> = flowOf(__db, arrayOf("group")) { withGroupRelations(__db, queryRows(__db, SQL_GETALLGROUPSFLOW, arrayOf<Any?>(), ::readGroup)) }
    /**
     * Only groups with a currentUserGroup row appear, ordered by that row's index. Both tables are
     * observed, so rewriting positions alone re-emits the list.
     */
    override fun getJoinedGroupsFlow(): Flow<List<Group>> = flowOf(__db, arrayOf("group", "currentUserGroup")) { withGroupRelations(__db, queryRows(__db, SQL_GETJOINEDGROUPSFLOW, arrayOf<Any?>(), ::readGroup)) }
    /**
     * Falls back to 0 when no row comes back, so an unknown groupId and a group with zero members
     * give the same answer.
     */
    override fun getMembersCount(groupId: Long): Int = queryFirst(__db, SQL_GETMEMBERSCOUNT, arrayOf<Any?>(groupId), { it.getInt(0) }) ?: 0
    /**
     * Same text as getMembersCount; it emits 0 while the group has no row.
     */
    override fun getMembersCountFlow(groupId: Long): Flow<Int> = flowOf(__db, arrayOf("group")) { queryFirst(__db, SQL_GETMEMBERSCOUNTFLOW, arrayOf<Any?>(groupId), { it.getInt(0) }) ?: 0 }
    /**
     * Returns null for an unknown id. A found row is wrapped in a one-element list so it takes the
     * same withGroupRelations path as list queries, then first() unwraps it.
     */
    override fun getGroup(groupId: Long): Group? = queryFirst(__db, SQL_GETGROUP, arrayOf<Any?>(groupId), ::readGroup)?.let { withGroupRelations(__db, listOf(it)).first() }
    /**
     * Unlike getGroup, an empty result makes the flow fail with IllegalStateException from error()
     * instead of emitting null, so collectors need the group row to exist.
     */
    override fun getGroupFlow(groupId: Long): Flow<Group> = flowOf(__db, arrayOf("group")) { queryFirst(__db, SQL_GETGROUPFLOW, arrayOf<Any?>(groupId), ::readGroup)?.let { withGroupRelations(__db, listOf(it)).first() } ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <Group>.") }
    /**
     * Matches on groupKey instead of groupId, and throws IllegalStateException when no row
     * matches.
     */
    override fun getGroupByKey(key: String): Group = queryFirst(__db, SQL_GETGROUPBYKEY, arrayOf<Any?>(key), ::readGroup)?.let { withGroupRelations(__db, listOf(it)).first() } ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <Group>.")
    /**
     * Returns the bare row, with no withGroupRelations step, or null when absent.
     */
    override fun getIrlGroupById(groupId: Long): IRLGroup? = queryFirst(__db, SQL_GETIRLGROUPBYID, arrayOf<Any?>(groupId), ::readIRLGroup)
    override fun getIrlGroupsByIds(ids: List<Long>): List<IRLGroup> = queryRows(__db, SQL_GETIRLGROUPSBYIDS, arrayOf<Any?>(ids), ::readIRLGroup)
    override fun getGroupsByIds(ids: List<Long>): List<Group> = withGroupRelations(__db, queryRows(__db, SQL_GETGROUPSBYIDS, arrayOf<Any?>(ids), ::readGroup))
    /**
     * All events go in one transaction, so if one write throws, none of them stay. INSERT OR
     * REPLACE means a pair that clashes on a unique key overwrites the old row instead of aborting
     * the batch.
     */
    override fun insertGroupEventList(events: List<IRLGroupEvent>): Unit { __db.runInTransaction(Runnable { events.forEach { write(__db, SQL_INSERTGROUPEVENTLIST, bindIRLGroupEvent(it)) } }) }
    /**
     * Single-row inserts here and below still go through runInTransaction, like the list inserts.
     */
    override fun insertGroupPivot(pivot: IRLGroupPivot): Unit { __db.runInTransaction(Runnable { pivot.let { write(__db, SQL_INSERTGROUPPIVOT, bindIRLGroupPivot(it)) } }) }
    override fun insertGroupHashtag(crossRef: IRLGroupHashtagCrossRef): Unit { __db.runInTransaction(Runnable { crossRef.let { write(__db, SQL_INSERTGROUPHASHTAG, bindIRLGroupHashtagCrossRef(it)) } }) }
    override fun insertGroupFriend(groupFriend: IRLGroupFriend): Unit { __db.runInTransaction(Runnable { groupFriend.let { write(__db, SQL_INSERTGROUPFRIEND, bindIRLGroupFriend(it)) } }) }
    /**
     * The bound array is the 31 values from bindIRLGroup for the SET list, followed by that
     * array's first value again for the trailing WHERE `groupId` = ? placeholder, 32 in all.
     */
    override suspend fun updateGroup(group: IRLGroup): Unit = inRoom(__db, true) { group.let { write(__db, SQL_UPDATEGROUP, arrayOf<Any?>(*bindIRLGroup(it), bindIRLGroup(it)[0])) } }
    override fun insertSuggestedGroupRecord(group: IRLSuggestedGroup): Unit { __db.runInTransaction(Runnable { group.let { write(__db, SQL_INSERTSUGGESTEDGROUPRECORD, bindIRLSuggestedGroup(it)) } }) }
    override fun insertSuggestedGroupUser(crossRef: IRLSuggestedGroupUserCrossRef): Unit { __db.runInTransaction(Runnable { crossRef.let { write(__db, SQL_INSERTSUGGESTEDGROUPUSER, bindIRLSuggestedGroupUserCrossRef(it)) } }) }
    /**
     * listOfNotNull turns a missing row into an empty list, so firstOrNull yields null and error()
     * throws IllegalStateException.
     */
    override fun getSuggestedGroup(groupId: Long): SuggestedGroup = withSuggestedGroupRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETSUGGESTEDGROUP, arrayOf<Any?>(groupId), ::readSuggestedGroup))).firstOrNull() ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <SuggestedGroup>.")
    override fun getGroupName(groupId: Long): String = queryFirst(__db, SQL_GETGROUPNAME, arrayOf<Any?>(groupId), { it.getString(0) }) ?: ""
    /**
     * Each cross-ref is written with INSERT OR REPLACE, so a pair that is already stored is
     * overwritten instead of failing the loop.
     */
    override suspend fun insertNordaNex(nordaNex: List<IRLRelatedGroupCrossRef>): Unit = inRoom(__db, true) { nordaNex.forEach { write(__db, SQL_INSERTNORDANEX, bindIRLRelatedGroupCrossRef(it)) } }
    /**
     * Emits every suggested group and observes only the suggestedGroup table.
     */
    override fun getPeltaTraFlow(): Flow<List<SuggestedGroup>> = flowOf(__db, arrayOf("suggestedGroup")) { withSuggestedGroupRelations(__db, queryRows(__db, SQL_GETPELTATRAFLOW, arrayOf<Any?>(), ::readSuggestedGroup)) }
    /**
     * insertIrlGroup, insertGroups and insertGroupsList run the same column list. insertGroups is
     * the suspending form, and the other two block the calling thread.
     */
    override fun insertIrlGroup(group: IRLGroup): Unit { __db.runInTransaction(Runnable { group.let { write(__db, SQL_INSERTIRLGROUP, bindIRLGroup(it)) } }) }
    override fun insertGroupEventsBatch(events: List<IRLGroupEvent>): Unit { __db.runInTransaction(Runnable { events.forEach { write(__db, SQL_INSERTGROUPEVENTSBATCH, bindIRLGroupEvent(it)) } }) }
    /**
     * These two remove the same link rows from opposite sides: all events of one group, or all
     * groups of one event.
     */
    override fun deleteGroupEventsByGroupId(groupId: Long): Unit { write(__db, SQL_DELETEGROUPEVENTSBYGROUPID, arrayOf<Any?>(groupId)) }
    override fun deleteEventGroups(eventId: Long): Unit { write(__db, SQL_DELETEEVENTGROUPS, arrayOf<Any?>(eventId)) }
    override fun deleteGroupFriendsByGroupId(groupId: Long): Unit { write(__db, SQL_DELETEGROUPFRIENDSBYGROUPID, arrayOf<Any?>(groupId)) }
    /**
     * Removes only rows whose first column is groupKey; rows that name it as relatedGroupKey stay.
     */
    override suspend fun deleteNordaNex(groupKey: String): Unit = writeInRoom(__db, SQL_DELETENORDANEX, arrayOf<Any?>(groupKey))
    override suspend fun insertGroups(groups: List<IRLGroup>): Unit = inRoom(__db, true) { groups.forEach { write(__db, SQL_INSERTGROUPS, bindIRLGroup(it)) } }
    /**
     * The LIKE pattern wraps query in % on both sides, so "run" matches "Morning runners". An
     * empty query matches every group with a non-null name. SQLite's LIKE ignores ASCII case, and
     * a % or _ typed in query acts as a wildcard.
     */
    override fun getMyGroupsPaging(query: String): PagingSource<Int, Group> = pagingOf(__db, SQL_GETMYGROUPSPAGING, arrayOf<Any?>(query), arrayOf("group", "currentUserGroup"), ::readGroup) { withGroupRelations(__db, it) }
    /**
     * Same substring match over all groups, sorted by name instead of by position.
     */
    override fun getGroupsPaging(query: String): PagingSource<Int, Group> = pagingOf(__db, SQL_GETGROUPSPAGING, arrayOf<Any?>(query), arrayOf("group"), ::readGroup) { withGroupRelations(__db, it) }
    /**
     * Pending groups are those with a currentUserPendingGroup row, listed in that row's index
     * order.
     */
    override fun getPendingGroupsPaging(query: String): PagingSource<Int, Group> = pagingOf(__db, SQL_GETPENDINGGROUPSPAGING, arrayOf<Any?>(query), arrayOf("group", "currentUserPendingGroup"), ::readGroup) { withGroupRelations(__db, it) }
    /**
     * Runs the same text as getGroupsPaging.
     */
    override fun getSearchGroupsPaging(query: String): PagingSource<Int, Group> = pagingOf(__db, SQL_GETSEARCHGROUPSPAGING, arrayOf<Any?>(query), arrayOf("group"), ::readGroup) { withGroupRelations(__db, it) }
    /**
     * Flow form of the name search; the whole matching list is re-read on every change to group.
     */
    override fun getGroupsFlowByQuery(query: String): Flow<List<Group>> = flowOf(__db, arrayOf("group")) { withGroupRelations(__db, queryRows(__db, SQL_GETGROUPSFLOWBYQUERY, arrayOf<Any?>(query), ::readGroup)) }
    /**
     * deleteGroupUsersById, deleteGroupUsers and deleteGroupMembers all run DELETE FROM groupUser
     * for one groupId.
     */
    override fun deleteGroupUsersById(groupId: Long): Unit { write(__db, SQL_DELETEGROUPUSERSBYID, arrayOf<Any?>(groupId)) }
    /**
     * Empties currentUserGroup, so the joined-group queries return nothing until positions are
     * written again. Group rows stay.
     */
    override suspend fun clearCurrentUserGroups(): Unit = writeInRoom(__db, SQL_CLEARCURRENTUSERGROUPS, arrayOf<Any?>())
    /**
     * Sets role to NULL and isInvited to 0 for one member of one group. If no such row exists,
     * nothing changes.
     */
    override fun updateGroupUserRole(groupId: Long, userId: Long): Unit { write(__db, SQL_UPDATEGROUPUSERROLE, arrayOf<Any?>(groupId, userId)) }
    override fun insertGroupEvent(groupEvent: IRLGroupEvent): Unit { __db.runInTransaction(Runnable { groupEvent.let { write(__db, SQL_INSERTGROUPEVENT, bindIRLGroupEvent(it)) } }) }
    /**
     * Deletes every group row. Link tables such as groupUser or groupEvent are not touched by this
     * statement.
     */
    override suspend fun clearGroups(): Unit = writeInRoom(__db, SQL_CLEARGROUPS, arrayOf<Any?>())
    override fun deleteGroupUsers(groupId: Long): Unit { write(__db, SQL_DELETEGROUPUSERS, arrayOf<Any?>(groupId)) }
    /**
     * Same statement as clearGroups, in blocking form.
     */
    override fun clearGroupTables(): Unit { write(__db, SQL_CLEARGROUPTABLES, arrayOf<Any?>()) }
    /**
     * Empties groupUser for all groups at once.
     */
    override fun clearGroupLinks(): Unit { write(__db, SQL_CLEARGROUPLINKS, arrayOf<Any?>()) }
    override fun setLastViewed(groupId: Long, date: Date): Unit { write(__db, SQL_SETLASTVIEWED, arrayOf<Any?>(groupId)) }
    /**
     * The date comparison is inclusive (>=), results are sorted by date ascending, and both event
     * and groupEvent are observed.
     */
    override fun getUpcomingGroupEventsFlow(groupId: Long, date: Date): Flow<List<Event>> = flowOf(__db, arrayOf("event", "groupEvent")) { withEventRelations(__db, queryRows(__db, SQL_GETUPCOMINGGROUPEVENTSFLOW, arrayOf<Any?>(groupId, date), ::readEvent)) }
    /**
     * Blocking form of the same upcoming-events query.
     */
    override fun getUpcomingGroupEvents(groupId: Long, date: Date): List<Event> = withEventRelations(__db, queryRows(__db, SQL_GETUPCOMINGGROUPEVENTS, arrayOf<Any?>(groupId, date), ::readEvent))
    override fun insertGroupsList(groups: List<IRLGroup>): Unit { __db.runInTransaction(Runnable { groups.forEach { write(__db, SQL_INSERTGROUPSLIST, bindIRLGroup(it)) } }) }
    /**
     * Rows written here decide both membership and order in getJoinedGroupsFlow and
     * getMyGroupsPaging.
     */
    override suspend fun insertGroupPosition(currentUserGroup: CurrentUserGroup): Unit = inRoom(__db, true) { currentUserGroup.let { write(__db, SQL_INSERTGROUPPOSITION, bindCurrentUserGroup(it)) } }
    override suspend fun insertGroupPositions(groupPosition: List<CurrentUserGroup>): Unit = inRoom(__db, true) { groupPosition.forEach { write(__db, SQL_INSERTGROUPPOSITIONS, bindCurrentUserGroup(it)) } }
    /**
     * Writes to currentUserPendingGroup, which feeds getPendingGroupsPaging.
     */
    override suspend fun insertGroupPositionIndex(currentUserGroup: CurrentUserPendingGroup): Unit = inRoom(__db, true) { currentUserGroup.let { write(__db, SQL_INSERTGROUPPOSITIONINDEX, bindCurrentUserPendingGroup(it)) } }
    /**
     * Removes the group's currentUserGroup row, so it drops out of the joined lists while its
     * group row remains.
     */
    override suspend fun deleteGroupUsersOf(groupId: Long): Unit = writeInRoom(__db, SQL_DELETEGROUPUSERSOF, arrayOf<Any?>(groupId))
    /**
     * Removes the group's currentUserPendingGroup row, so it leaves the pending list.
     */
    override suspend fun deletePendingGroupUser(groupId: Long): Unit = writeInRoom(__db, SQL_DELETEPENDINGGROUPUSER, arrayOf<Any?>(groupId))
    /**
     * Gives null both when no row matches the key and when the stored groupId is NULL.
     */
    override fun getGroupIdByKey(key: String): Long? = queryFirst(__db, SQL_GETGROUPIDBYKEY, arrayOf<Any?>(key), { if (it.isNull(0)) null else it.getLong(0) })
    /**
     * Deletes only the group row. Its groupUser, groupEvent and other link rows need their own
     * deletes.
     */
    override fun deleteGroupById(groupId: Long): Unit { write(__db, SQL_DELETEGROUPBYID, arrayOf<Any?>(groupId)) }
    override fun deleteGroupMembers(groupId: Long): Unit { write(__db, SQL_DELETEGROUPMEMBERS, arrayOf<Any?>(groupId)) }
    override suspend fun updateGroupStatus(key: String, status: Int): Unit = writeInRoom(__db, SQL_UPDATEGROUPSTATUS, arrayOf<Any?>(status, key))
    /**
     * The first value of the bindIRLGroup array is bound as the key, which is the same value
     * updateGroup uses in its WHERE clause.
     */
    override suspend fun deleteGroup(group: IRLGroup): Unit = inRoom(__db, true) { group.let { write(__db, SQL_DELETEGROUP, arrayOf<Any?>(bindIRLGroup(it)[0])) } }
    /**
     * Produces one row per distinct joinStatus. For example, three groups with status 1 and two
     * with status 2 give (1, 3) and (2, 2). Groups with a NULL status are counted together in one
     * row.
     */
    override fun getGroupCountsFlow(): Flow<List<JoinGroupStatusCount>> = flowOf(__db, arrayOf("group")) { queryRows(__db, SQL_GETGROUPCOUNTSFLOW, arrayOf<Any?>(), ::readJoinGroupStatusCount) }
    /**
     * Removes every suggestedGroupUser row whose id equals the given value.
     */
    override fun deleteSuggestedGroupUsers(groupId: Long): Unit { write(__db, SQL_DELETESUGGESTEDGROUPUSERS, arrayOf<Any?>(groupId)) }

    /**
     * `group` and `index` are backticked throughout because both are SQL keywords. Several
     * constants hold identical text so each method keeps its own query.
     */
    companion object {
        private const val SQL_GETALLGROUPSFLOW = "SELECT * FROM `group`"
        private const val SQL_GETJOINEDGROUPSFLOW = "SELECT `group`.* FROM `group` INNER JOIN currentUserGroup ON currentUserGroup.groupId = `group`.groupId ORDER BY currentUserGroup.`index`"
        private const val SQL_GETMEMBERSCOUNT = "SELECT membersCount FROM `group` WHERE groupId = ?"
        private const val SQL_GETMEMBERSCOUNTFLOW = "SELECT membersCount FROM `group` WHERE groupId = ?"
        private const val SQL_GETGROUP = "SELECT * FROM `group` WHERE groupId = ?"
        private const val SQL_GETGROUPFLOW = "SELECT * FROM `group` WHERE groupId = ?"
        private const val SQL_GETGROUPBYKEY = "SELECT * FROM `group` WHERE groupKey = ?"
        private const val SQL_GETIRLGROUPBYID = "SELECT * FROM `group` WHERE groupId = ?"
        private const val SQL_GETIRLGROUPSBYIDS = "SELECT * FROM `group` WHERE groupId IN (?)"
        private const val SQL_GETGROUPSBYIDS = "SELECT * FROM `group` WHERE groupId IN (?)"
        private const val SQL_INSERTGROUPEVENTLIST = "INSERT OR REPLACE INTO `groupEvent` (`groupId`, `eventId`) VALUES (?,?)"
        private const val SQL_INSERTGROUPPIVOT = "INSERT OR REPLACE INTO `groupPivot` (`groupId`, `muteUntil`, `isPending`, `isRequested`, `isSeen`, `isArchived`) VALUES (?,?,?,?,?,?)"
        private const val SQL_INSERTGROUPHASHTAG = "INSERT OR REPLACE INTO `groupHashtag` (`groupId`, `name`) VALUES (?,?)"
        private const val SQL_INSERTGROUPFRIEND = "INSERT OR REPLACE INTO `groupFriend` (`groupId`, `userId`) VALUES (?,?)"
        /**
         * OR ABORT makes a constraint violation cancel this statement's changes and throw, instead
         * of replacing or ignoring the row.
         */
        private const val SQL_UPDATEGROUP = "UPDATE OR ABORT `group` SET `groupId` = ?,`name` = ?,`userId` = ?,`inviterUserId` = ?,`creatorUserId` = ?,`suggestedGroupId` = ?,`groupKey` = ?,`organizationId` = ?,`canSendInvites` = ?,`description` = ?,`sharedURL` = ?,`imageURL` = ?,`membersCount` = ?,`isAtCapacity` = ?,`isPublic` = ?,`isDeleted` = ?,`createPollsDisabled` = ?,`isRequestToJoin` = ?,`userChatDisable` = ?,`userChatImageDisable` = ?,`isDM` = ?,`breakoutPollId` = ?,`requestingMembersCount` = ?,`canAccess` = ?,`joinStatus` = ?,`friendCount` = ?,`locationName` = ?,`chatRateLimitSeconds` = ?,`chatKey` = ?,`totalRelatedGroupCount` = ?,`exploreStatus` = ? WHERE `groupId` = ?"
        private const val SQL_INSERTSUGGESTEDGROUPRECORD = "INSERT OR REPLACE INTO `suggestedGroup` (`id`, `createdAt`, `image`, `recurringTitleName`, `recurringFrequency`, `title`, `updatedAt`, `description`) VALUES (?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTSUGGESTEDGROUPUSER = "INSERT OR REPLACE INTO `suggestedGroupUser` (`id`, `userId`) VALUES (?,?)"
        private const val SQL_GETSUGGESTEDGROUP = "SELECT * FROM suggestedGroup WHERE id = ?"
        private const val SQL_GETGROUPNAME = "SELECT groupKey FROM `group` WHERE groupId = ?"
        private const val SQL_INSERTNORDANEX = "INSERT OR REPLACE INTO `nordaNex` (`groupKey`, `relatedGroupKey`) VALUES (?,?)"
        private const val SQL_GETPELTATRAFLOW = "SELECT * FROM suggestedGroup"
        /**
         * This column list, the lists in SQL_INSERTGROUPS and SQL_INSERTGROUPSLIST, and the SET
         * list of SQL_UPDATEGROUP name the same 31 columns in the same order, so one bindIRLGroup
         * array fits all four. Adding a column means changing all of them together.
         */
        private const val SQL_INSERTIRLGROUP = "INSERT OR REPLACE INTO `group` (`groupId`, `name`, `userId`, `inviterUserId`, `creatorUserId`, `suggestedGroupId`, `groupKey`, `organizationId`, `canSendInvites`, `description`, `sharedURL`, `imageURL`, `membersCount`, `isAtCapacity`, `isPublic`, `isDeleted`, `createPollsDisabled`, `isRequestToJoin`, `userChatDisable`, `userChatImageDisable`, `isDM`, `breakoutPollId`, `requestingMembersCount`, `canAccess`, `joinStatus`, `friendCount`, `locationName`, `chatRateLimitSeconds`, `chatKey`, `totalRelatedGroupCount`, `exploreStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTGROUPEVENTSBATCH = "INSERT OR REPLACE INTO `groupEvent` (`groupId`, `eventId`) VALUES (?,?)"
        private const val SQL_DELETEGROUPEVENTSBYGROUPID = "DELETE FROM groupEvent WHERE groupId = ?"
        private const val SQL_DELETEEVENTGROUPS = "DELETE FROM groupEvent WHERE eventId = ?"
        private const val SQL_DELETEGROUPFRIENDSBYGROUPID = "DELETE FROM groupFriend WHERE groupId = ?"
        private const val SQL_DELETENORDANEX = "DELETE FROM nordaNex WHERE groupKey = ?"
        private const val SQL_INSERTGROUPS = "INSERT OR REPLACE INTO `group` (`groupId`, `name`, `userId`, `inviterUserId`, `creatorUserId`, `suggestedGroupId`, `groupKey`, `organizationId`, `canSendInvites`, `description`, `sharedURL`, `imageURL`, `membersCount`, `isAtCapacity`, `isPublic`, `isDeleted`, `createPollsDisabled`, `isRequestToJoin`, `userChatDisable`, `userChatImageDisable`, `isDM`, `breakoutPollId`, `requestingMembersCount`, `canAccess`, `joinStatus`, `friendCount`, `locationName`, `chatRateLimitSeconds`, `chatKey`, `totalRelatedGroupCount`, `exploreStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_GETMYGROUPSPAGING = "SELECT `group`.* FROM `group` INNER JOIN currentUserGroup ON currentUserGroup.groupId = `group`.groupId WHERE `group`.name LIKE '%' || ? || '%' ORDER BY currentUserGroup.`index`"
        private const val SQL_GETGROUPSPAGING = "SELECT * FROM `group` WHERE name LIKE '%' || ? || '%' ORDER BY name"
        private const val SQL_GETPENDINGGROUPSPAGING = "SELECT `group`.* FROM `group` INNER JOIN currentUserPendingGroup ON currentUserPendingGroup.groupId = `group`.groupId WHERE `group`.name LIKE '%' || ? || '%' ORDER BY currentUserPendingGroup.`index`"
        private const val SQL_GETSEARCHGROUPSPAGING = "SELECT * FROM `group` WHERE name LIKE '%' || ? || '%' ORDER BY name"
        private const val SQL_GETGROUPSFLOWBYQUERY = "SELECT * FROM `group` WHERE name LIKE '%' || ? || '%' ORDER BY name"
        private const val SQL_DELETEGROUPUSERSBYID = "DELETE FROM groupUser WHERE groupId = ?"
        private const val SQL_CLEARCURRENTUSERGROUPS = "DELETE FROM currentUserGroup"
        private const val SQL_UPDATEGROUPUSERROLE = "UPDATE groupUser SET role = NULL, isInvited = 0 WHERE groupId = ? AND userId = ?"
        private const val SQL_INSERTGROUPEVENT = "INSERT OR REPLACE INTO `groupEvent` (`groupId`, `eventId`) VALUES (?,?)"
        private const val SQL_CLEARGROUPS = "DELETE FROM `group`"
        private const val SQL_DELETEGROUPUSERS = "DELETE FROM groupUser WHERE groupId = ?"
        private const val SQL_CLEARGROUPTABLES = "DELETE FROM `group`"
        private const val SQL_CLEARGROUPLINKS = "DELETE FROM groupUser"
        private const val SQL_SETLASTVIEWED = "UPDATE groupPivot SET isSeen = 1 WHERE groupId = ?"
        /**
         * Only events linked to the group through groupEvent and dated at or after the bound date
         * are returned.
         */
        private const val SQL_GETUPCOMINGGROUPEVENTSFLOW = "SELECT event.* FROM event INNER JOIN groupEvent ON groupEvent.eventId = event.eventId WHERE groupEvent.groupId = ? AND event.date >= ? ORDER BY event.date"
        private const val SQL_GETUPCOMINGGROUPEVENTS = "SELECT event.* FROM event INNER JOIN groupEvent ON groupEvent.eventId = event.eventId WHERE groupEvent.groupId = ? AND event.date >= ? ORDER BY event.date"
        private const val SQL_INSERTGROUPSLIST = "INSERT OR REPLACE INTO `group` (`groupId`, `name`, `userId`, `inviterUserId`, `creatorUserId`, `suggestedGroupId`, `groupKey`, `organizationId`, `canSendInvites`, `description`, `sharedURL`, `imageURL`, `membersCount`, `isAtCapacity`, `isPublic`, `isDeleted`, `createPollsDisabled`, `isRequestToJoin`, `userChatDisable`, `userChatImageDisable`, `isDM`, `breakoutPollId`, `requestingMembersCount`, `canAccess`, `joinStatus`, `friendCount`, `locationName`, `chatRateLimitSeconds`, `chatKey`, `totalRelatedGroupCount`, `exploreStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTGROUPPOSITION = "INSERT OR REPLACE INTO `currentUserGroup` (`groupId`, `index`) VALUES (?,?)"
        private const val SQL_INSERTGROUPPOSITIONS = "INSERT OR REPLACE INTO `currentUserGroup` (`groupId`, `index`) VALUES (?,?)"
        private const val SQL_INSERTGROUPPOSITIONINDEX = "INSERT OR REPLACE INTO `currentUserPendingGroup` (`groupId`, `index`) VALUES (?,?)"
        private const val SQL_DELETEGROUPUSERSOF = "DELETE FROM currentUserGroup WHERE groupId = ?"
        private const val SQL_DELETEPENDINGGROUPUSER = "DELETE FROM currentUserPendingGroup WHERE groupId = ?"
        private const val SQL_GETGROUPIDBYKEY = "SELECT groupId FROM `group` WHERE groupKey = ?"
        private const val SQL_DELETEGROUPBYID = "DELETE FROM `group` WHERE groupId = ?"
        private const val SQL_DELETEGROUPMEMBERS = "DELETE FROM groupUser WHERE groupId = ?"
        private const val SQL_UPDATEGROUPSTATUS = "UPDATE `group` SET totalRelatedGroupCount = ? WHERE groupKey = ?"
        private const val SQL_DELETEGROUP = "DELETE FROM `group` WHERE `groupId` = ?"
        /**
         * COUNT(*) is aliased as count, the column name readJoinGroupStatusCount reads next to
         * joinStatus.
         */
        private const val SQL_GETGROUPCOUNTSFLOW = "SELECT joinStatus, COUNT(*) AS count FROM `group` GROUP BY joinStatus"
        private const val SQL_DELETESUGGESTEDGROUPUSERS = "DELETE FROM suggestedGroupUser WHERE id = ?"

        /**
         * These queries need no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
