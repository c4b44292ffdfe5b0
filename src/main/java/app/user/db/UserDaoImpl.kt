/*
 * Implements the user DAO on the shared Room helpers. Each method pairs one SQL constant from the
 * companion with a helper: queryRows or queryFirst for reads, write for changes, and flowOf,
 * liveDataOf or pagingOf for results that re-run when a listed table changes. Entities go in
 * through bind functions that give the positional argument array the placeholders expect, and rows
 * come back through read functions that look up columns by name. Single and batch inserts run
 * inside a Room transaction, and the suspending ones go through inRoom. In each arrayOf, the
 * arguments follow the order of the placeholders in the SQL, not the order of the method's
 * parameters.
 */
package app.user.db

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.withTransaction
import app.core.AppFacade
import app.user.db.*
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.*
import com.pridalor.core.db.UserDao
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.SearchPriority
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLProfileCommonGroupCrossRef
import com.pridalor.core.model.group.IRLProfileCommonGroupsInfo
import com.pridalor.core.model.group.IRLProfilePublicCreatedGroupCrossRef
import com.pridalor.core.model.group.IRLProfilePublicCreatedGroupsInfo
import com.pridalor.core.model.group.IRLProfilePublicGroupCrossRef
import com.pridalor.core.model.group.IRLProfilePublicGroupsInfo
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserCounts
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.model.user.events.IRlUserEvent
import com.pridalor.core.model.user.events.IRlUserHostingEvent
import com.pridalor.core.model.user.events.IRlUserInterestedEvent
import com.pridalor.core.model.user.events.IRlUserPastEvent
import com.pridalor.core.model.user.events.IRlUserUpcomingEvent
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of UserDao, written by hand on Room's runtime: each query runs the SQL that the
 * DAO declares, bound to its arguments; inserts write the entity's columns; observable results re-run
 * when one of the query's tables changes.
 */
class UserDaoImpl(private val __db: IRLDatabase) : UserDao(__db) {
    // Room runs a @Transaction method in one transaction: a page's refs replaced, never none between (the count read in the gap).
    override suspend fun saveProfileGroupsData(userKey: String, profileGroup: FilterProfileGroup, totalCount: Int, groups: List<Group>, nextPage: NextPageMarker, replace: Boolean) =
        __db.withTransaction { super.saveProfileGroupsData(userKey, profileGroup, totalCount, groups, nextPage, replace) }
    /**
     * write opens its own transaction, so here it nests inside runInTransaction; an exception from
     * either leaves the transaction unsuccessful and rolls it back. The array from bindIRLUser is
     * bound by position, so its order must match the column list of SQL_INSERTIRLUSER.
     */
    override fun insertIrlUser(user: IRLUser): Unit { __db.runInTransaction(Runnable { user.let { write(__db, SQL_INSERTIRLUSER, bindIRLUser(it)) } }) }
    /**
     * This is a plain INSERT, not INSERT OR REPLACE, so a row that breaks a table constraint makes
     * executeInsert throw rather than overwrite the existing row.
     */
    override fun insertUpcomingEvent(event: IRlUserUpcomingEvent): Unit { __db.runInTransaction(Runnable { event.let { write(__db, SQL_INSERTUPCOMINGEVENT, bindIRlUserUpcomingEvent(it)) } }) }
    /**
     * The whole list is written in one transaction on Room's coroutine executor. If one write
     * throws, the refs already inserted in this call roll back with it. An empty list commits an
     * empty transaction.
     */
    override suspend fun insertCommonGroupRefs(refList: List<IRLProfileCommonGroupCrossRef>): Unit = inRoom(__db, true) { refList.forEach { write(__db, SQL_INSERTCOMMONGROUPREFS, bindIRLProfileCommonGroupCrossRef(it)) } }
    override suspend fun insertPublicGroupRefs(refList: List<IRLProfilePublicGroupCrossRef>): Unit = inRoom(__db, true) { refList.forEach { write(__db, SQL_INSERTPUBLICGROUPREFS, bindIRLProfilePublicGroupCrossRef(it)) } }
    override suspend fun insertPublicCreatedGroupRefs(refList: List<IRLProfilePublicCreatedGroupCrossRef>): Unit = inRoom(__db, true) { refList.forEach { write(__db, SQL_INSERTPUBLICCREATEDGROUPREFS, bindIRLProfilePublicCreatedGroupCrossRef(it)) } }
    /**
     * Despite the name, this removes every row of profileCommonGroupsInfo. It runs outside any
     * explicit transaction, so write's own transaction is the only one.
     */
    override fun clearGroupRefs(): Unit { write(__db, SQL_CLEARGROUPREFS, arrayOf<Any?>()) }
    override fun clearUserRefs(): Unit { write(__db, SQL_CLEARUSERREFS, arrayOf<Any?>()) }
    /**
     * Uses the same INSERT OR REPLACE as insertIrlUser, but suspends and runs on Room's executor.
     * The row count that write returns is dropped.
     */
    override suspend fun saveIrlUser(user: IRLUser): Unit = inRoom(__db, true) { user.let { write(__db, SQL_SAVEIRLUSER, bindIRLUser(it)) } }
    override fun getUserByKey(userKey: String): IRLUser? = queryFirst(__db, SQL_GETUSERBYKEY, arrayOf<Any?>(userKey), ::readIRLUser)
    /**
     * A null userId binds NULL, and in SQL `userId = NULL` matches no row, so the result is then
     * null.
     */
    override fun getUser(userId: Long?): IRLUser? = queryFirst(__db, SQL_GETUSER, arrayOf<Any?>(userId), ::readIRLUser)
    /**
     * The flow re-runs the query on every change to the user table, including changes to other
     * users' rows, and emits null when no row matches.
     */
    override fun observeUser(userId: Long): Flow<IRLUser?> = flowOf(__db, arrayOf("user")) { queryFirst(__db, SQL_OBSERVEUSER, arrayOf<Any?>(userId), ::readIRLUser) }
    /**
     * The list is passed as one argument, so expand replaces the single placeholder in `IN (?)`
     * with one per id. For example, [4, 7, 9] becomes `IN (?,?,?)` bound to 4, 7 and 9, and an
     * empty list leaves `IN ()`.
     */
    override fun observeUsersByIds(userIds: List<Long>): Flow<List<IRLUser>> = flowOf(__db, arrayOf("user")) { queryRows(__db, SQL_OBSERVEUSERSBYIDS, arrayOf<Any?>(userIds), ::readIRLUser) }
    /**
     * The same expansion as observeUsersByIds, run once on Room's executor without a transaction.
     */
    override suspend fun loadUsers(userIds: List<Long>): List<IRLUser> = inRoom(__db, false) { queryRows(__db, SQL_LOADUSERS, arrayOf<Any?>(userIds), ::readIRLUser) }
    override fun getUsersByIds(userIds: List<Long>): List<IRLUser> = queryRows(__db, SQL_GETUSERSBYIDS, arrayOf<Any?>(userIds), ::readIRLUser)
    override fun getUsersByKeys(userKeys: List<String>): List<IRLUser> = queryRows(__db, SQL_GETUSERSBYKEYS, arrayOf<Any?>(userKeys), ::readIRLUser)
    /**
     * The LiveData form of observeUser: Room's invalidation tracker re-runs the query while the
     * LiveData is active and the user table changes.
     */
    override fun observeUserLive(userId: Long): LiveData<IRLUser?> = liveDataOf(__db, arrayOf("user")) { queryFirst(__db, SQL_OBSERVEUSERLIVE, arrayOf<Any?>(userId), ::readIRLUser) }
    override fun observeUserByKey(userKey: String): Flow<IRLUser?> = flowOf(__db, arrayOf("user")) { queryFirst(__db, SQL_OBSERVEUSERBYKEY, arrayOf<Any?>(userKey), ::readIRLUser) }
    override fun insertUserEvent(event: IRlUserEvent): Unit { __db.runInTransaction(Runnable { event.let { write(__db, SQL_INSERTUSEREVENT, bindIRlUserEvent(it)) } }) }
    override fun insertHostingEvent(event: IRlUserHostingEvent): Unit { __db.runInTransaction(Runnable { event.let { write(__db, SQL_INSERTHOSTINGEVENT, bindIRlUserHostingEvent(it)) } }) }
    override fun insertInterestedEvent(event: IRlUserInterestedEvent): Unit { __db.runInTransaction(Runnable { event.let { write(__db, SQL_INSERTINTERESTEDEVENT, bindIRlUserInterestedEvent(it)) } }) }
    override fun insertPastEvent(event: IRlUserPastEvent): Unit { __db.runInTransaction(Runnable { event.let { write(__db, SQL_INSERTPASTEVENT, bindIRlUserPastEvent(it)) } }) }
    /**
     * LimitOffsetPagingSource runs the SQL one page at a time with its own LIMIT and OFFSET.
     * convertRows passes each page's events through withEventRelations before they are returned. A
     * change to Event or userEvent invalidates the source. The query is acquired and bound once,
     * when the source is made.
     */
    override fun getUserEventsPaging(userId: Long): PagingSource<Int, Event> = pagingOf(__db, SQL_GETUSEREVENTSPAGING, arrayOf<Any?>(userId), arrayOf("Event", "userEvent"), ::readEvent) { withEventRelations(__db, it) }
    /**
     * The flow re-runs on changes to profileCommonGroups or group. Each emitted list is passed
     * through withGroupRelations, and the limit is bound as a long for the LIMIT placeholder.
     */
    override fun observeCommonGroups(userKey: String, limit: Int): Flow<List<Group>> = flowOf(__db, arrayOf("profileCommonGroups", "group")) { withGroupRelations(__db, queryRows(__db, SQL_OBSERVECOMMONGROUPS, arrayOf<Any?>(userKey, limit), ::readGroup)) }
    /**
     * COUNT(*) always gives one row, so getInt(0) reads the count, which is 0 when the user has no
     * rows.
     */
    override fun observePublicGroupCount(userKey: String): Flow<Int> = flowOf(__db, arrayOf("profilePublicGroups")) { queryFirst(__db, SQL_OBSERVEPUBLICGROUPCOUNT, arrayOf<Any?>(userKey), { it.getInt(0) }) ?: 0 }
    override fun observeCommonGroupCount(userKey: String): Flow<Int> = flowOf(__db, arrayOf("profileCommonGroups")) { queryFirst(__db, SQL_OBSERVECOMMONGROUPCOUNT, arrayOf<Any?>(userKey), { it.getInt(0) }) ?: 0 }
    override fun observeGroups(userKey: String, count: Int): Flow<List<Group>> = flowOf(__db, arrayOf("profilePublicGroups", "group")) { withGroupRelations(__db, queryRows(__db, SQL_OBSERVEGROUPS, arrayOf<Any?>(userKey, count), ::readGroup)) }
    override fun observePublicCreatedGroups(userKey: String, count: Int): Flow<List<Group>> = flowOf(__db, arrayOf("profilePublicCreatedGroups", "group")) { withGroupRelations(__db, queryRows(__db, SQL_OBSERVEPUBLICCREATEDGROUPS, arrayOf<Any?>(userKey, count), ::readGroup)) }
    override fun observePublicCreatedGroupCount(userKey: String): Flow<Int> = flowOf(__db, arrayOf("profilePublicCreatedGroups")) { queryFirst(__db, SQL_OBSERVEPUBLICCREATEDGROUPCOUNT, arrayOf<Any?>(userKey), { it.getInt(0) }) ?: 0 }
    /**
     * The LIMIT sits inside the subquery, so it caps how many eventIds are taken from userEvent;
     * there is no ORDER BY, so SQL does not fix which eventIds those are.
     */
    override fun observeUserEvents(userId: Long, count: Int): Flow<List<Event>> = flowOf(__db, arrayOf("Event", "userEvent")) { withEventRelations(__db, queryRows(__db, SQL_OBSERVEUSEREVENTS, arrayOf<Any?>(userId, count), ::readEvent)) }
    override fun observeUserHostingEvents(userId: Long, count: Int): Flow<List<Event>> = flowOf(__db, arrayOf("Event", "userHostingEvent")) { withEventRelations(__db, queryRows(__db, SQL_OBSERVEUSERHOSTINGEVENTS, arrayOf<Any?>(userId, count), ::readEvent)) }
    override fun observePastEvents(userId: Long, count: Int): Flow<List<Event>> = flowOf(__db, arrayOf("Event", "userPastEvent")) { withEventRelations(__db, queryRows(__db, SQL_OBSERVEPASTEVENTS, arrayOf<Any?>(userId, count), ::readEvent)) }
    override fun observeUpcomingEvents(userId: Long, count: Int): Flow<List<Event>> = flowOf(__db, arrayOf("Event", "userUpcomingEvent")) { withEventRelations(__db, queryRows(__db, SQL_OBSERVEUPCOMINGEVENTS, arrayOf<Any?>(userId, count), ::readEvent)) }
    override fun getHostingEventsPaging(userId: Long): PagingSource<Int, Event> = pagingOf(__db, SQL_GETHOSTINGEVENTSPAGING, arrayOf<Any?>(userId), arrayOf("Event", "userHostingEvent"), ::readEvent) { withEventRelations(__db, it) }
    /**
     * The arguments are eventId then userId, the order of the placeholders in SQL_GETUSEREVENT,
     * which is the reverse of the parameters. The 0-or-1-row list goes through withEventRelations,
     * and firstOrNull turns an empty list into null.
     */
    override fun getUserEvent(userId: Long, eventId: Long): Event? = withEventRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETUSEREVENT, arrayOf<Any?>(eventId, userId), ::readEvent))).firstOrNull()
    /**
     * Counts rows in userPastEvent alone, whereas getUserEventCount counts Event rows that are
     * referenced from userEvent.
     */
    override suspend fun getPastEventCount(userId: Long): Int = inRoom(__db, false) { queryFirst(__db, SQL_GETPASTEVENTCOUNT, arrayOf<Any?>(userId), { it.getInt(0) }) ?: 0 }
    override suspend fun getUpcomingEventCount(userId: Long): Int = inRoom(__db, false) { queryFirst(__db, SQL_GETUPCOMINGEVENTCOUNT, arrayOf<Any?>(userId), { it.getInt(0) }) ?: 0 }
    override suspend fun getUserEventCount(userId: Long): Int = inRoom(__db, false) { queryFirst(__db, SQL_GETUSEREVENTCOUNT, arrayOf<Any?>(userId), { it.getInt(0) }) ?: 0 }
    override fun getUpcomingEventsPaging(userId: Long): PagingSource<Int, Event> = pagingOf(__db, SQL_GETUPCOMINGEVENTSPAGING, arrayOf<Any?>(userId), arrayOf("Event", "userUpcomingEvent"), ::readEvent) { withEventRelations(__db, it) }
    /**
     * Runs the same count as observeCommonGroupCount, on profileCommonGroups.
     */
    override fun observeGroupCount(userKey: String): Flow<Int> = flowOf(__db, arrayOf("profileCommonGroups")) { queryFirst(__db, SQL_OBSERVEGROUPCOUNT, arrayOf<Any?>(userKey), { it.getInt(0) }) ?: 0 }
    /**
     * SELECT EXISTS gives one row holding 0 or 1, so a nonzero value means at least one row
     * matched.
     */
    override fun hasUserEvent(userId: Long, eventId: Long): Boolean = queryFirst(__db, SQL_HASUSEREVENT, arrayOf<Any?>(userId, eventId), { it.getInt(0) != 0 }) ?: false
    override suspend fun isEventHost(userId: Long, eventId: Long): Boolean = inRoom(__db, false) { queryFirst(__db, SQL_ISEVENTHOST, arrayOf<Any?>(userId, eventId), { it.getInt(0) != 0 }) ?: false }
    /**
     * The arguments are status then key, following `SET friendStatus = ? WHERE userKey = ?`.
     * bindArgs binds the status by its enum name when it is an enum, and otherwise by toString.
     */
    override suspend fun updateFriendStatus(userKey: String, friendStatus: FriendStatus): Unit = writeInRoom(__db, SQL_UPDATEFRIENDSTATUS, arrayOf<Any?>(friendStatus, userKey))
    /**
     * FriendStatus.Friends is bound as an argument, so the status is compared as the same string
     * that bindArgs writes for that value.
     */
    override fun hasFriend(userId: Long): Boolean = queryFirst(__db, SQL_HASFRIEND, arrayOf<Any?>(userId, FriendStatus.Friends), { it.getInt(0) != 0 }) ?: false
    /**
     * This re-runs only on changes to the user table, which is where friendStatus is stored.
     */
    override fun observeIsFriend(userId: Long): Flow<Boolean> = flowOf(__db, arrayOf("user")) { queryFirst(__db, SQL_OBSERVEISFRIEND, arrayOf<Any?>(userId, FriendStatus.Friends), { it.getInt(0) != 0 }) ?: false }
    /**
     * The flow watches only userBlocked, the one table this query reads.
     */
    override fun observeIsBlocked(userId: Long): Flow<Boolean> = flowOf(__db, arrayOf("userBlocked")) { queryFirst(__db, SQL_OBSERVEISBLOCKED, arrayOf<Any?>(userId), { it.getInt(0) != 0 }) ?: false }
    override fun observeIsFollowing(userId: Long): Flow<Boolean> = flowOf(__db, arrayOf("currentUserSubscription")) { queryFirst(__db, SQL_OBSERVEISFOLLOWING, arrayOf<Any?>(userId), { it.getInt(0) != 0 }) ?: false }
    /**
     * The group count for one userKey. INSERT OR REPLACE overwrites the earlier count for that key
     * if the table's key constraint matches it.
     */
    override suspend fun savePublicGroupsInfo(info: IRLProfilePublicGroupsInfo): Unit = inRoom(__db, true) { info.let { write(__db, SQL_SAVEPUBLICGROUPSINFO, bindIRLProfilePublicGroupsInfo(it)) } }
    override suspend fun saveCommonGroupsInfo(info: IRLProfileCommonGroupsInfo): Unit = inRoom(__db, true) { info.let { write(__db, SQL_SAVECOMMONGROUPSINFO, bindIRLProfileCommonGroupsInfo(it)) } }
    override suspend fun savePublicCreatedGroupsInfo(info: IRLProfilePublicCreatedGroupsInfo): Unit = inRoom(__db, true) { info.let { write(__db, SQL_SAVEPUBLICCREATEDGROUPSINFO, bindIRLProfilePublicCreatedGroupsInfo(it)) } }
    override suspend fun saveUserCounts(counts: IRLUserCounts): Unit = inRoom(__db, true) { counts.let { write(__db, SQL_SAVEUSERCOUNTS, bindIRLUserCounts(it)) } }
    override suspend fun loadUser(userId: Long?): IRLUser? = inRoom(__db, false) { queryFirst(__db, SQL_LOADUSER, arrayOf<Any?>(userId), ::readIRLUser) }
    /**
     * error throws IllegalStateException when userCounts has no row for the key, because the
     * return type does not allow null.
     */
    override suspend fun getUserCounts(userKey: String): IRLUserCounts = inRoom(__db, false) { queryFirst(__db, SQL_GETUSERCOUNTS, arrayOf<Any?>(userKey), ::readIRLUserCounts) ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <IRLUserCounts>.") }
    /**
     * A null list writes nothing but still opens and commits an empty transaction. A user that is
     * already stored is replaced, because the SQL is INSERT OR REPLACE.
     */
    override fun replaceUsers(users: List<IRLUser>?): Unit { __db.runInTransaction(Runnable { users?.forEach { write(__db, SQL_REPLACEUSERS, bindIRLUser(it)) } }) }
    override suspend fun insertUsers(users: List<IRLUser>?): Unit = inRoom(__db, true) { users?.forEach { write(__db, SQL_INSERTUSERS, bindIRLUser(it)) } }
    /**
     * SearchPriority is stored as the number from DateConverter.fromSearchPriority, and time is
     * bound as a long. The arguments follow the order of the SET columns, then userId.
     */
    override fun markUserResultStatusChanged(userId: Long, priority: SearchPriority, time: Long): Unit { write(__db, SQL_MARKUSERRESULTSTATUSCHANGED, arrayOf<Any?>(priority, time, userId)) }
    /**
     * The query takes at most one Organization row. withOrganizationRelations fills in that row's
     * relations, and an empty list gives null.
     */
    override suspend fun getOrganization(userId: Long): Organization? = inRoom(__db, false) { withOrganizationRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETORGANIZATION, arrayOf<Any?>(userId), ::readOrganization))).firstOrNull() }
    override fun clearUserGroups(userId: Long, groupId: Long): Unit { write(__db, SQL_CLEARUSERGROUPS, arrayOf<Any?>(userId, groupId)) }
    /**
     * Only a user whose status is Friends is moved to None. The arguments are None, userId and
     * Friends, in the order of the SQL's placeholders.
     */
    override fun deleteFriendRefs(userId: Long): Unit { write(__db, SQL_DELETEFRIENDREFS, arrayOf<Any?>(FriendStatus.None, userId, FriendStatus.Friends)) }
    /**
     * Deletes all upcoming-event refs for the user in one transaction on Room's executor; the
     * Event rows themselves stay.
     */
    override suspend fun clearUpcomingEvents(userId: Long): Unit = writeInRoom(__db, SQL_CLEARUPCOMINGEVENTS, arrayOf<Any?>(userId))
    override suspend fun clearHostingEvents(userId: Long): Unit = writeInRoom(__db, SQL_CLEARHOSTINGEVENTS, arrayOf<Any?>(userId))
    override suspend fun deleteCommonGroups(userKey: String): Unit = writeInRoom(__db, SQL_DELETECOMMONGROUPS, arrayOf<Any?>(userKey))
    /**
     * deleteUserEventRef, deleteUserEventRefs and deleteEventUsers run the same DELETE on
     * userEvent.
     */
    override fun deleteUserEventRef(userId: Long, eventId: Long): Unit { write(__db, SQL_DELETEUSEREVENTREF, arrayOf<Any?>(userId, eventId)) }
    /**
     * userCounts is keyed by userKey, so the subquery maps the userId to its userKey. If no user
     * row has that id, nothing is deleted.
     */
    override fun deleteUserCounts(userId: Long): Unit { write(__db, SQL_DELETEUSERCOUNTS, arrayOf<Any?>(userId)) }
    override fun deleteUserTags(userId: Long): Unit { write(__db, SQL_DELETEUSERTAGS, arrayOf<Any?>(userId)) }
    override fun deleteUserEventRefs(userId: Long, eventId: Long): Unit { write(__db, SQL_DELETEUSEREVENTREFS, arrayOf<Any?>(userId, eventId)) }
    /**
     * The second parameter is an event id: this removes the user from every group linked to that
     * event through groupEvent.
     */
    override fun deleteUserGroupRefs(userId: Long, eventId: Long): Unit { write(__db, SQL_DELETEUSERGROUPREFS, arrayOf<Any?>(userId, eventId)) }
    override fun deleteEventUsers(userId: Long, eventId: Long): Unit { write(__db, SQL_DELETEEVENTUSERS, arrayOf<Any?>(userId, eventId)) }
    override fun deleteUserLinks(userId: Long): Unit { write(__db, SQL_DELETEUSERLINKS, arrayOf<Any?>(userId)) }
    override fun clearPastEvents(userId: Long): Unit { write(__db, SQL_CLEARPASTEVENTS, arrayOf<Any?>(userId)) }
    override fun clearUserEvents(userId: Long): Unit { write(__db, SQL_CLEARUSEREVENTS, arrayOf<Any?>(userId)) }
    /**
     * Every user whose status is Friends is set to None, with None bound first for SET and Friends
     * second for WHERE.
     */
    override fun clearFriends(): Unit { write(__db, SQL_CLEARFRIENDS, arrayOf<Any?>(FriendStatus.None, FriendStatus.Friends)) }
    override suspend fun deletePublicCreatedGroups(userKey: String): Unit = writeInRoom(__db, SQL_DELETEPUBLICCREATEDGROUPS, arrayOf<Any?>(userKey))
    override suspend fun deletePublicGroups(userKey: String): Unit = writeInRoom(__db, SQL_DELETEPUBLICGROUPS, arrayOf<Any?>(userKey))
    /**
     * Each event is a plain INSERT inside one transaction, so if any row throws, the rows of this
     * batch already written roll back.
     */
    override fun insertUpcomingEvents(eventList: List<IRlUserUpcomingEvent>): Unit { __db.runInTransaction(Runnable { eventList.forEach { write(__db, SQL_INSERTUPCOMINGEVENTS, bindIRlUserUpcomingEvent(it)) } }) }
    override fun insertHostingEvents(eventList: List<IRlUserHostingEvent>): Unit { __db.runInTransaction(Runnable { eventList.forEach { write(__db, SQL_INSERTHOSTINGEVENTS, bindIRlUserHostingEvent(it)) } }) }
    override fun insertPastEvents(eventList: List<IRlUserPastEvent>): Unit { __db.runInTransaction(Runnable { eventList.forEach { write(__db, SQL_INSERTPASTEVENTS, bindIRlUserPastEvent(it)) } }) }
    /**
     * Reads the largest `index` in userEvent for the user. When the user has no rows, queryFirst
     * gives null and the result is 0.
     */
    override fun getMaxEventIndex(userId: Long): Int = queryFirst(__db, SQL_GETMAXEVENTINDEX, arrayOf<Any?>(userId), { it.getInt(0) }) ?: 0
    override fun clearInterestedEvents(userId: Long): Unit { write(__db, SQL_CLEARINTERESTEDEVENTS, arrayOf<Any?>(userId)) }
    /**
     * Deletes every row of userEvent, for all users.
     */
    override fun clearEventRefs(): Unit { write(__db, SQL_CLEAREVENTREFS, arrayOf<Any?>()) }
    /**
     * The arguments are the user's columns for SET, then the first element of a second bindIRLUser
     * call for `WHERE userId = ?`. This relies on userId being the first element, as it is first
     * in the column list. UPDATE OR ABORT rolls back the statement on a constraint conflict.
     */
    override fun updateUser(user: IRLUser): Unit { __db.runInTransaction(Runnable { user.let { write(__db, SQL_UPDATEUSER, arrayOf<Any?>(*bindIRLUser(it), bindIRLUser(it)[0])) } }) }
    override fun hasPastEvent(userId: Long, eventId: Long): Boolean = queryFirst(__db, SQL_HASPASTEVENT, arrayOf<Any?>(userId, eventId), { it.getInt(0) != 0 }) ?: false
    /**
     * Runs the same EXISTS query as hasUserEvent, but suspends and runs on Room's executor.
     */
    override suspend fun isEventAttendee(userId: Long, eventId: Long): Boolean = inRoom(__db, false) { queryFirst(__db, SQL_ISEVENTATTENDEE, arrayOf<Any?>(userId, eventId), { it.getInt(0) != 0 }) ?: false }
    /**
     * Reads the row into User through readUser rather than into IRLUser, using the same SQL as
     * getUser.
     */
    override fun getUserModel(userId: Long?): User? = queryFirst(__db, SQL_GETUSERMODEL, arrayOf<Any?>(userId), ::readUser)
    override suspend fun loadUserModel(userId: Long?): User? = inRoom(__db, false) { queryFirst(__db, SQL_LOADUSERMODEL, arrayOf<Any?>(userId), ::readUser) }

    /**
     * Each constant is a method's SQL with positional placeholders. A placeholder given a
     * collection is widened by expand, and the arrays that callers bind must follow the
     * placeholder order.
     */
    companion object {
        /**
         * INSERT OR REPLACE overwrites a user row that conflicts on a key. The column order here
         * is the order that bindIRLUser's array must follow.
         */
        private const val SQL_INSERTIRLUSER = "INSERT OR REPLACE INTO `user` (`userId`, `userKey`, `username`, `first`, `last`, `bio`, `isDeleted`, `isPublic`, `isVerified`, `organizationId`, `picture`, `signedUp`, `phone`, `email`, `friendStatus`, `isoCode`, `code`, `grantedNotifs`, `latitude`, `longitude`, `timezone`, `birthday`, `gender`, `webBlob`, `addMeCloseFriend`, `shareUrl`, `canDirectMessage`, `suggestedReason`, `schoolState`, `schoolName`, `schoolType`, `friendButtonSuccessCopy`, `friendButtonCopy`, `appAvailable`, `shouldPersist`, `isBlocked`, `areaCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * The names are in backticks because `index` is an SQL keyword.
         */
        private const val SQL_INSERTUPCOMINGEVENT = "INSERT INTO `userUpcomingEvent` (`userId`, `eventId`, `index`) VALUES (?,?,?)"
        private const val SQL_INSERTCOMMONGROUPREFS = "INSERT OR REPLACE INTO `profileCommonGroups` (`userKey`, `groupKey`) VALUES (?,?)"
        private const val SQL_INSERTPUBLICGROUPREFS = "INSERT OR REPLACE INTO `profilePublicGroups` (`userKey`, `groupKey`) VALUES (?,?)"
        private const val SQL_INSERTPUBLICCREATEDGROUPREFS = "INSERT OR REPLACE INTO `profilePublicCreatedGroups` (`userKey`, `groupKey`) VALUES (?,?)"
        private const val SQL_CLEARGROUPREFS = "DELETE FROM profileCommonGroupsInfo"
        private const val SQL_CLEARUSERREFS = "DELETE FROM user"
        private const val SQL_SAVEIRLUSER = "INSERT OR REPLACE INTO `user` (`userId`, `userKey`, `username`, `first`, `last`, `bio`, `isDeleted`, `isPublic`, `isVerified`, `organizationId`, `picture`, `signedUp`, `phone`, `email`, `friendStatus`, `isoCode`, `code`, `grantedNotifs`, `latitude`, `longitude`, `timezone`, `birthday`, `gender`, `webBlob`, `addMeCloseFriend`, `shareUrl`, `canDirectMessage`, `suggestedReason`, `schoolState`, `schoolName`, `schoolType`, `friendButtonSuccessCopy`, `friendButtonCopy`, `appAvailable`, `shouldPersist`, `isBlocked`, `areaCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_GETUSERBYKEY = "SELECT * FROM user WHERE userKey = ?"
        private const val SQL_GETUSER = "SELECT * FROM user WHERE userId = ?"
        private const val SQL_OBSERVEUSER = "SELECT * FROM user WHERE userId = ?"
        /**
         * The single placeholder inside IN receives the whole id list, and expand widens it to one
         * placeholder per id.
         */
        private const val SQL_OBSERVEUSERSBYIDS = "SELECT * FROM user WHERE userId IN (?)"
        private const val SQL_LOADUSERS = "SELECT * FROM user WHERE userId IN (?)"
        private const val SQL_GETUSERSBYIDS = "SELECT * FROM user WHERE userId IN (?)"
        private const val SQL_GETUSERSBYKEYS = "SELECT * FROM user WHERE userKey IN (?)"
        private const val SQL_OBSERVEUSERLIVE = "SELECT * FROM user WHERE userId = ?"
        private const val SQL_OBSERVEUSERBYKEY = "SELECT * FROM user WHERE userKey = ?"
        private const val SQL_INSERTUSEREVENT = "INSERT INTO `userEvent` (`userId`, `eventId`, `index`) VALUES (?,?,?)"
        private const val SQL_INSERTHOSTINGEVENT = "INSERT INTO `userHostingEvent` (`userId`, `eventId`, `index`) VALUES (?,?,?)"
        private const val SQL_INSERTINTERESTEDEVENT = "INSERT INTO `userInterestedEvent` (`userId`, `eventId`) VALUES (?,?)"
        private const val SQL_INSERTPASTEVENT = "INSERT INTO `userPastEvent` (`userId`, `eventId`, `index`) VALUES (?,?,?)"
        private const val SQL_GETUSEREVENTSPAGING = "SELECT * FROM Event WHERE eventId IN (SELECT eventId from userEvent WHERE userId = ?)"
        /**
         * `group` is backquoted because GROUP is an SQL keyword. The WHERE applies to the join
         * table's userKey, and LIMIT caps the joined rows.
         */
        private const val SQL_OBSERVECOMMONGROUPS = "SELECT `group`.* FROM profileCommonGroups INNER JOIN `group` on profileCommonGroups.groupKey = `group`.groupKey WHERE userKey = ? LIMIT ?"
        private const val SQL_OBSERVEPUBLICGROUPCOUNT = "SELECT COUNT(*) FROM profilePublicGroups WHERE userKey = ?"
        private const val SQL_OBSERVECOMMONGROUPCOUNT = "SELECT COUNT(*) FROM profileCommonGroups WHERE userKey = ?"
        private const val SQL_OBSERVEGROUPS = "SELECT `group`.* FROM profilePublicGroups INNER JOIN `group` on profilePublicGroups.groupKey = `group`.groupKey WHERE userKey = ? LIMIT ?"
        private const val SQL_OBSERVEPUBLICCREATEDGROUPS = "SELECT `group`.* FROM profilePublicCreatedGroups INNER JOIN `group` on profilePublicCreatedGroups.groupKey = `group`.groupKey WHERE userKey = ? LIMIT ?"
        private const val SQL_OBSERVEPUBLICCREATEDGROUPCOUNT = "SELECT COUNT(*) FROM profilePublicCreatedGroups WHERE userKey = ?"
        private const val SQL_OBSERVEUSEREVENTS = "SELECT * FROM Event WHERE eventId IN (SELECT eventId from userEvent WHERE userId = ? LIMIT ?)"
        private const val SQL_OBSERVEUSERHOSTINGEVENTS = "SELECT * FROM Event WHERE eventId IN (SELECT eventId from userHostingEvent WHERE userId = ? LIMIT ?)"
        private const val SQL_OBSERVEPASTEVENTS = "SELECT * FROM Event WHERE eventId IN (SELECT eventId from userPastEvent WHERE userId = ? LIMIT ?)"
        private const val SQL_OBSERVEUPCOMINGEVENTS = "SELECT * FROM Event WHERE eventId IN (SELECT eventId from userUpcomingEvent WHERE userId = ? LIMIT ?)"
        private const val SQL_GETHOSTINGEVENTSPAGING = "SELECT * FROM Event WHERE eventId IN (SELECT eventId from userHostingEvent WHERE userId = ?)"
        /**
         * eventId is bound twice in effect: once directly and once through the subquery's match.
         * The user id is bound to the second placeholder.
         */
        private const val SQL_GETUSEREVENT = "SELECT * FROM Event WHERE eventId = ? AND eventId IN (SELECT eventId from userEvent WHERE userId = ?)"
        private const val SQL_GETPASTEVENTCOUNT = "SELECT COUNT(*) FROM userPastEvent WHERE userId = ?"
        private const val SQL_GETUPCOMINGEVENTCOUNT = "SELECT COUNT(*) FROM userUpcomingEvent WHERE userId = ?"
        private const val SQL_GETUSEREVENTCOUNT = "SELECT COUNT(*) FROM Event WHERE eventId IN (SELECT eventId from userEvent WHERE userId = ?)"
        private const val SQL_GETUPCOMINGEVENTSPAGING = "SELECT * FROM Event WHERE eventId IN (SELECT eventId from userUpcomingEvent WHERE userId = ?)"
        private const val SQL_OBSERVEGROUPCOUNT = "SELECT COUNT(*) FROM profileCommonGroups WHERE userKey = ?"
        private const val SQL_HASUSEREVENT = "SELECT EXISTS (SELECT * FROM userEvent WHERE userId = ? AND eventId = ?)"
        private const val SQL_ISEVENTHOST = "SELECT EXISTS (SELECT * FROM userHostingEvent WHERE userId = ? AND eventId = ?)"
        private const val SQL_UPDATEFRIENDSTATUS = "UPDATE user SET friendStatus = ? WHERE userKey = ?"
        private const val SQL_HASFRIEND = "SELECT EXISTS (SELECT * FROM user WHERE userId = ? AND friendStatus = ?)"
        private const val SQL_OBSERVEISFRIEND = "SELECT EXISTS (SELECT * FROM user WHERE userId = ? AND friendStatus = ?)"
        private const val SQL_OBSERVEISBLOCKED = "SELECT EXISTS (SELECT * FROM userBlocked WHERE userBlockedId = ?)"
        private const val SQL_OBSERVEISFOLLOWING = "SELECT EXISTS (SELECT * FROM currentUserSubscription WHERE subscriptionUserId = ?)"
        private const val SQL_SAVEPUBLICGROUPSINFO = "INSERT OR REPLACE INTO `profilePublicGroupsInfo` (`userKey`, `groupsCount`) VALUES (?,?)"
        private const val SQL_SAVECOMMONGROUPSINFO = "INSERT OR REPLACE INTO `profileCommonGroupsInfo` (`userKey`, `groupsCount`) VALUES (?,?)"
        private const val SQL_SAVEPUBLICCREATEDGROUPSINFO = "INSERT OR REPLACE INTO `profilePublicCreatedGroupsInfo` (`userKey`, `groupsCount`) VALUES (?,?)"
        private const val SQL_SAVEUSERCOUNTS = "INSERT OR REPLACE INTO `userCounts` (`userKey`, `groupCount`, `upcomingEventCount`, `pastEventCount`, `followerCount`) VALUES (?,?,?,?,?)"
        /**
         * The INNER JOIN leaves out a user who has no userCounts row, so loadUser returns null for
         * such a user even when the user row exists.
         */
        private const val SQL_LOADUSER = "SELECT user.* FROM user INNER JOIN userCounts ON userCounts.userKey = user.userKey WHERE user.userId = ?"
        private const val SQL_GETUSERCOUNTS = "SELECT * FROM userCounts WHERE userKey = ?"
        private const val SQL_REPLACEUSERS = "INSERT OR REPLACE INTO `user` (`userId`, `userKey`, `username`, `first`, `last`, `bio`, `isDeleted`, `isPublic`, `isVerified`, `organizationId`, `picture`, `signedUp`, `phone`, `email`, `friendStatus`, `isoCode`, `code`, `grantedNotifs`, `latitude`, `longitude`, `timezone`, `birthday`, `gender`, `webBlob`, `addMeCloseFriend`, `shareUrl`, `canDirectMessage`, `suggestedReason`, `schoolState`, `schoolName`, `schoolType`, `friendButtonSuccessCopy`, `friendButtonCopy`, `appAvailable`, `shouldPersist`, `isBlocked`, `areaCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTUSERS = "INSERT OR REPLACE INTO `user` (`userId`, `userKey`, `username`, `first`, `last`, `bio`, `isDeleted`, `isPublic`, `isVerified`, `organizationId`, `picture`, `signedUp`, `phone`, `email`, `friendStatus`, `isoCode`, `code`, `grantedNotifs`, `latitude`, `longitude`, `timezone`, `birthday`, `gender`, `webBlob`, `addMeCloseFriend`, `shareUrl`, `canDirectMessage`, `suggestedReason`, `schoolState`, `schoolName`, `schoolType`, `friendButtonSuccessCopy`, `friendButtonCopy`, `appAvailable`, `shouldPersist`, `isBlocked`, `areaCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * resultStatus and resultTime are not in the insert column list, so inserts of user rows
         * do not write them; only this UPDATE sets them here.
         */
        private const val SQL_MARKUSERRESULTSTATUSCHANGED = "UPDATE user SET resultStatus = ?, resultTime = ? WHERE userId = ?"
        private const val SQL_GETORGANIZATION = "SELECT * FROM Organization WHERE userId = ? LIMIT 1"
        private const val SQL_CLEARUSERGROUPS = "DELETE FROM groupUser WHERE userId = ? AND groupId = ?"
        /**
         * The extra friendStatus test limits the change to a row that is currently a friend.
         */
        private const val SQL_DELETEFRIENDREFS = "UPDATE user SET friendStatus = ? WHERE userId = ? AND friendStatus = ?"
        private const val SQL_CLEARUPCOMINGEVENTS = "DELETE FROM userUpcomingEvent WHERE userId = ?"
        private const val SQL_CLEARHOSTINGEVENTS = "DELETE FROM userHostingEvent WHERE userId = ?"
        private const val SQL_DELETECOMMONGROUPS = "DELETE FROM profileCommonGroups WHERE userKey = ?"
        private const val SQL_DELETEUSEREVENTREF = "DELETE FROM userEvent WHERE userId = ? AND eventId = ?"
        private const val SQL_DELETEUSERCOUNTS = "DELETE FROM userCounts WHERE userKey IN (SELECT userKey FROM user WHERE userId = ?)"
        private const val SQL_DELETEUSERTAGS = "DELETE FROM IRLUserTags WHERE userId = ?"
        private const val SQL_DELETEUSEREVENTREFS = "DELETE FROM userEvent WHERE userId = ? AND eventId = ?"
        /**
         * groupUser rows are matched by the groups that groupEvent links to the given event.
         */
        private const val SQL_DELETEUSERGROUPREFS = "DELETE FROM groupUser WHERE userId = ? AND groupId IN (SELECT groupId FROM groupEvent WHERE eventId = ?)"
        private const val SQL_DELETEEVENTUSERS = "DELETE FROM userEvent WHERE userId = ? AND eventId = ?"
        private const val SQL_DELETEUSERLINKS = "DELETE FROM IRLUserLinkData WHERE userId = ?"
        private const val SQL_CLEARPASTEVENTS = "DELETE FROM userPastEvent WHERE userId = ?"
        private const val SQL_CLEARUSEREVENTS = "DELETE FROM userEvent WHERE userId = ?"
        private const val SQL_CLEARFRIENDS = "UPDATE user SET friendStatus = ? WHERE friendStatus = ?"
        private const val SQL_DELETEPUBLICCREATEDGROUPS = "DELETE FROM profilePublicCreatedGroups WHERE userKey = ?"
        private const val SQL_DELETEPUBLICGROUPS = "DELETE FROM profilePublicGroups WHERE userKey = ?"
        private const val SQL_INSERTUPCOMINGEVENTS = "INSERT INTO `userUpcomingEvent` (`userId`, `eventId`, `index`) VALUES (?,?,?)"
        private const val SQL_INSERTHOSTINGEVENTS = "INSERT INTO `userHostingEvent` (`userId`, `eventId`, `index`) VALUES (?,?,?)"
        private const val SQL_INSERTPASTEVENTS = "INSERT INTO `userPastEvent` (`userId`, `eventId`, `index`) VALUES (?,?,?)"
        /**
         * Sorting `index` in descending order with LIMIT 1 gives the largest value without an
         * aggregate, and no row at all when the user has none.
         */
        private const val SQL_GETMAXEVENTINDEX = "SELECT `index` FROM userEvent WHERE userId = ? ORDER BY `index` DESC LIMIT 1"
        private const val SQL_CLEARINTERESTEDEVENTS = "DELETE FROM userInterestedEvent WHERE userId = ?"
        private const val SQL_CLEAREVENTREFS = "DELETE FROM userEvent"
        /**
         * Sets all columns, including userId itself, then matches on the userId given last.
         */
        private const val SQL_UPDATEUSER = "UPDATE OR ABORT `user` SET `userId` = ?,`userKey` = ?,`username` = ?,`first` = ?,`last` = ?,`bio` = ?,`isDeleted` = ?,`isPublic` = ?,`isVerified` = ?,`organizationId` = ?,`picture` = ?,`signedUp` = ?,`phone` = ?,`email` = ?,`friendStatus` = ?,`isoCode` = ?,`code` = ?,`grantedNotifs` = ?,`latitude` = ?,`longitude` = ?,`timezone` = ?,`birthday` = ?,`gender` = ?,`webBlob` = ?,`addMeCloseFriend` = ?,`shareUrl` = ?,`canDirectMessage` = ?,`suggestedReason` = ?,`schoolState` = ?,`schoolName` = ?,`schoolType` = ?,`friendButtonSuccessCopy` = ?,`friendButtonCopy` = ?,`appAvailable` = ?,`shouldPersist` = ?,`isBlocked` = ?,`areaCode` = ? WHERE `userId` = ?"
        private const val SQL_HASPASTEVENT = "SELECT EXISTS (SELECT * FROM userPastEvent WHERE userId = ? AND eventId = ?)"
        private const val SQL_ISEVENTATTENDEE = "SELECT EXISTS (SELECT * FROM userEvent WHERE userId = ? AND eventId = ?)"
        private const val SQL_GETUSERMODEL = "SELECT * FROM user WHERE userId = ?"
        private const val SQL_LOADUSERMODEL = "SELECT * FROM user WHERE userId = ?"

        /**
         * Reports to the database that this DAO needs no type converters; binding goes through
         * bindArgs instead.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
