/*
 * Room data access for cached user profiles: IRLUser rows, their counts, link rows that tie a user
 * to events and groups, and existence checks against the Friend, BlockedUser and FollowedUser
 * tables. Composite writes first store the linked entities through sibling DAOs on the shared
 * IRLDatabase (eventDao, groupDao, reactionDao). Then, when replace is set, they delete the user's
 * old link rows, and last they insert the new links. Because of this order, a replace leaves
 * exactly the new page linked. Reads are mostly Flows, LiveData or PagingSources, which Room
 * re-runs whenever a queried table changes. Among the hand-written composite methods, only
 * saveProfileGroupsData is marked @Transaction.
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
import app.core.AppFacade
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.cache.IRLDatabase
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
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the subclass. The database constructor parameter gives the open and private
 * methods a path to the other DAOs, so one call can write events or groups together with this
 * class's link rows.
 */
@Dao
abstract class UserDao(
    val database: IRLDatabase
) {
    /**
     * The cached IRLUser for user.id goes to IRLUserParser.buildUser together with the JSON and
     * helper, and it is null when no row is stored. getUser is a blocking query, so Room rejects
     * this call on the main thread unless the database allows main-thread queries.
     */
    fun toUser(user: UserJson, helper: AppFacade): User {
        return User(IRLUserParser.buildUser(user, getUser(user.id), helper))
    }

    /**
     * With REPLACE, a row with the same primary key is deleted and the new one is inserted, so
     * every column is taken from the argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIrlUser(user: IRLUser)

    /**
     * There is no conflict strategy, so Room uses ABORT: a row whose primary key already exists
     * throws and is not inserted.
     */
    @Insert
    abstract fun insertUpcomingEvent(event: IRlUserUpcomingEvent)

    /**
     * REPLACE lets a page that repeats an already stored user/group pair be saved again without
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCommonGroupRefs(refList: List<IRLProfileCommonGroupCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPublicGroupRefs(refList: List<IRLProfilePublicGroupCrossRef>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPublicCreatedGroupRefs(refList: List<IRLProfilePublicCreatedGroupCrossRef>)

    /**
     * This empties the whole common-group count table (the totals written by
     * saveCommonGroupsInfo). The IRLProfileCommonGroupCrossRef link rows are left in place.
     */
    @Query("DELETE FROM IRLProfileCommonGroupsInfo")
    abstract fun clearGroupRefs()

    /**
     * This deletes every cached IRLUser row, whichever user it belongs to.
     */
    @Query("DELETE FROM IRLUser")
    abstract fun clearUserRefs()

    /**
     * Only the embedded irlUser row is written, with replace semantics. Nothing else that User
     * carries is stored here.
     */
    open fun saveUser(user: User) {
        insertIrlUser(user.irlUser)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveIrlUser(user: IRLUser)

    @Query("SELECT * FROM User WHERE key = :userKey")
    abstract fun getUserByKey(userKey: String): IRLUser?

    @Query("SELECT * FROM IRLUser WHERE id = :userId")
    abstract fun getUser(userId: Long?): IRLUser?

    @Query("SELECT * FROM IRLUser WHERE id = :userId")
    abstract fun observeUser(userId: Long): Flow<IRLUser?>

    /**
     * Room re-emits whenever the IRLUser table changes. Ids that have no row are simply absent,
     * and the result order follows SQLite, not the order of userIds.
     */
    @Query("SELECT * FROM IRLUser WHERE id IN (:userIds)")
    abstract fun observeUsersByIds(userIds: List<Long>): Flow<List<IRLUser>>

    /**
     * This is the suspend form of the same lookup, for one-shot reads from coroutines.
     */
    @Query("SELECT * FROM IRLUser WHERE id IN (:userIds)")
    abstract suspend fun loadUsers(userIds: List<Long>): List<IRLUser>

    /**
     * This blocking form has the same behavior as loadUsers and must run off the main thread.
     */
    @Query("SELECT * FROM IRLUser WHERE id IN (:userIds)")
    abstract fun getUsersByIds(userIds: List<Long>): List<IRLUser>

    @Query("SELECT * FROM User WHERE key IN (:userKeys)")
    abstract fun getUsersByKeys(userKeys: List<String>): List<IRLUser>

    /**
     * The LiveData emits null while no row exists for userId and updates once one is inserted.
     */
    @Query("SELECT * FROM IRLUser WHERE id = :userId")
    abstract fun observeUserLive(userId: Long): LiveData<IRLUser?>

    @Query("SELECT * FROM IRLUser WHERE key = :userKey")
    abstract fun observeUserByKey(userKey: String): Flow<IRLUser?>

    // IRL Relations
    @Insert
    abstract fun insertUserEvent(event: IRlUserEvent)

    /**
     * A user/event pair already linked as hosting throws here; updateUserHostingEvents avoids that
     * by clearing first when replace is set.
     */
    @Insert
    abstract fun insertHostingEvent(event: IRlUserHostingEvent)

    @Insert
    abstract fun insertInterestedEvent(event: IRlUserInterestedEvent)

    @Insert
    abstract fun insertPastEvent(event: IRlUserPastEvent)

    /**
     * Room invalidates the paging source when Event or IRLUserEventRef changes. The query has no
     * ORDER BY, so the eventIndex that updateUserEvents stores does not decide the page order.
     */
    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (SELECT eventId from IRLUserEventRef WHERE userId = :userId)")
    abstract fun getUserEventsPaging(userId: Long): PagingSource<Int, Event>

    /**
     * The group table name is backquoted because GROUP is an SQL keyword. The limit caps how many
     * joined rows are emitted, not how many links exist.
     */
    @Transaction
    @Query("SELECT `group`.* FROM IRLProfileCommonGroupCrossRef INNER JOIN `group` on IRLProfileCommonGroupCrossRef.groupKey = `group`.groupKey WHERE userKey = :userKey LIMIT :limit")
    abstract fun observeCommonGroups(userKey: String, limit: Int): Flow<List<Group>>

    /**
     * This counts the stored link rows, which can differ from the total saved through
     * savePublicGroupsInfo. That total comes from the caller's totalCount, while link rows only
     * grow as pages are saved.
     */
    @Query(
        "SELECT COUNT(*) FROM IRLProfilePublicGroupCrossRef WHERE userKey = :userKey"
    )
    abstract fun observePublicGroupCount(userKey: String): Flow<Int>

    /**
     * This reads the CommonGroup table, which is separate from the IRLProfileCommonGroupCrossRef
     * table that saveGroupRefs fills; observeGroupCount counts that other table.
     */
    @Query("SELECT COUNT(*) FROM CommonGroup WHERE userKey = :userKey")
    abstract fun observeCommonGroupCount(userKey: String): Flow<Int>

    /**
     * This joins CommonGroup rather than the cross-ref table used by observeCommonGroups.
     */
    @Transaction
    @Query("SELECT `group`.* FROM CommonGroup INNER JOIN `group` on CommonGroup.groupKey = `group`.groupKey WHERE userKey = :userKey LIMIT :count")
    abstract fun observeGroups(userKey: String, count: Int): Flow<List<Group>>

    @Transaction
    @Query("SELECT `group`.* FROM IRLProfilePublicCreatedGroupCrossRef INNER JOIN `group` on IRLProfilePublicCreatedGroupCrossRef.groupKey = `group`.groupKey WHERE userKey = :userKey LIMIT :count")
    abstract fun observePublicCreatedGroups(userKey: String, count: Int): Flow<List<Group>>

    @Query("SELECT COUNT(*) FROM IRLProfilePublicCreatedGroupCrossRef WHERE userKey = :userKey")
    abstract fun observePublicCreatedGroupCount(userKey: String): Flow<Int>

    /**
     * LIMIT applies inside the subquery with no ORDER BY. With count 3 and ten links, some three
     * linked events come back, not necessarily the three lowest eventIndex values.
     */
    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (SELECT eventId from IRLUserEventRef WHERE userId = :userId LIMIT :count)")
    abstract fun observeUserEvents(userId: Long, count: Int): Flow<List<Event>>

    /**
     * This uses the same subquery-limit pattern over hosting links.
     */
    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (SELECT eventId from IRLUserHostingEventRef WHERE userId = :userId LIMIT :count)")
    abstract fun observeUserHostingEvents(userId: Long, count: Int): Flow<List<Event>>

    /**
     * This uses the same pattern over past-event links.
     */
    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (SELECT eventId from IRLUserPastEventRef WHERE userId = :userId LIMIT :count)")
    abstract fun observePastEvents(userId: Long, count: Int): Flow<List<Event>>

    /**
     * This uses the same pattern over upcoming-event links.
     */
    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (SELECT eventId from IRLUserUpcomingEventRef WHERE userId = :userId LIMIT :count)")
    abstract fun observeUpcomingEvents(userId: Long, count: Int): Flow<List<Event>>

    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (SELECT eventId from IRLUserHostingEventRef WHERE userId = :userId)")
    abstract fun getHostingEventsPaging(userId: Long): PagingSource<Int, Event>

    /**
     * The event comes back only when it is also linked to the user, so a cached event the user is
     * not linked to yields null.
     */
    @Transaction
    @Query("SELECT * FROM Event WHERE eventId = :eventId AND eventId IN (SELECT eventId from IRLUserEventRef WHERE userId = :userId)")
    abstract fun getUserEvent(userId: Long, eventId: Long): Event?

    @Query("SELECT COUNT(*) FROM IRLUserPastEventRef WHERE userId = :userId")
    abstract suspend fun getPastEventCount(userId: Long): Int

    /**
     * This counts link rows directly, so links whose Event row is missing are still counted.
     */
    @Query("SELECT COUNT(*) FROM IRLUserUpcomingEventRef WHERE userId = :userId")
    abstract suspend fun getUpcomingEventCount(userId: Long): Int

    /**
     * Unlike the two link-row counts above, this counts Event rows, so a link whose event was
     * never stored is not counted.
     */
    @Query("SELECT COUNT(*) FROM Event WHERE eventId IN (SELECT eventId from IRLUserEventRef WHERE userId = :userId)")
    abstract suspend fun getUserEventCount(userId: Long): Int

    @Transaction
    @Query("SELECT * FROM Event WHERE eventId IN (SELECT eventId from IRLUserUpcomingEventRef WHERE userId = :userId)")
    abstract fun getUpcomingEventsPaging(userId: Long): PagingSource<Int, Event>

    /**
     * This counts the cross-ref rows written by saveGroupRefs for the COMMON filter.
     */
    @Query("SELECT COUNT(*) FROM IRLProfileCommonGroupCrossRef WHERE userKey = :userKey")
    abstract fun observeGroupCount(userKey: String): Flow<Int>

    /**
     * updateUserEvents calls this once per event to skip events that are already linked. The query
     * is blocking.
     */
    @Query("SELECT EXISTS (SELECT * FROM IRLUserEventRef WHERE userId = :userId AND eventId = :eventId)")
    abstract fun hasUserEvent(userId: Long, eventId: Long): Boolean

    @Query("SELECT EXISTS (SELECT * FROM IRLUserHostingEventRef WHERE userId = :userId AND eventId = :eventId)")
    abstract suspend fun isEventHost(userId: Long, eventId: Long): Boolean

    /**
     * The update matches by key and inserts nothing: when no IRLUser has that key, no row changes.
     */
    @Query(
        "UPDATE IRLUser " +
            "SET friendStatus = :friendStatus " +
            "WHERE key = :userKey"
    )
    abstract suspend fun updateFriendStatus(userKey: String, friendStatus: FriendStatus)

    /**
     * This checks only the Friend table. It is independent of IRLUser.friendStatus, which
     * updateFriendStatus and setFriendStatus change.
     */
    @Query("SELECT EXISTS (SELECT * FROM Friend WHERE userId = :userId)")
    abstract fun hasFriend(userId: Long): Boolean

    @Query("SELECT EXISTS (SELECT * FROM Friend WHERE userId = :userId)")
    abstract fun observeIsFriend(userId: Long): Flow<Boolean>

    @Query("SELECT EXISTS (SELECT * FROM BlockedUser WHERE userId = :userId)")
    abstract fun observeIsBlocked(userId: Long): Flow<Boolean>

    @Query("SELECT EXISTS (SELECT * FROM FollowedUser WHERE userId = :userId)")
    abstract fun observeIsFollowing(userId: Long): Flow<Boolean>

    /**
     * Each info row stores a total for one user key. REPLACE overwrites a total stored earlier
     * under the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun savePublicGroupsInfo(info: IRLProfilePublicGroupsInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveCommonGroupsInfo(info: IRLProfileCommonGroupsInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun savePublicCreatedGroupsInfo(info: IRLProfilePublicCreatedGroupsInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveUserCounts(counts: IRLUserCounts)

    /**
     * The inner join means the result is null for a user without an IRLUserCounts row, even when
     * the user row exists.
     */
    @Query(
        "SELECT User.* " +
            "FROM User " +
            "INNER JOIN IRLUserCounts ON IRLUserCounts.key = User.key WHERE User.id = :userId"
    )
    abstract suspend fun loadUser(userId: Long?): IRLUser?

    @Query(
        "SELECT * FROM IRLUserCounts " +
            "WHERE key = :userKey"
    )
    abstract suspend fun getUserCounts(userKey: String): IRLUserCounts

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replaceUsers(users: List<IRLUser>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUsers(users: List<IRLUser>?)

    /**
     * Both parameters have defaults, so setFriendStatus stamps the USER priority and the current
     * time in milliseconds. When no row has that id, nothing changes.
     */
    @Query(
        "UPDATE IRLUser " +
            "SET resultStatus = :priority, resultTime = :time " +
            "WHERE id = :userId"
    )
    abstract fun markUserResultStatusChanged(
        userId: Long,
        priority: SearchPriority = SearchPriority.USER,
        time: Long = System.currentTimeMillis(),
    )

    /**
     * All three steps run in one transaction, so observers of the info, marker and cross-ref
     * tables never see, for example, a new total without its groups.
     */
    @Transaction
    open suspend fun saveProfileGroupsData(
        userKey: String,
        profileGroup: FilterProfileGroup,
        totalCount: Int,
        groups: List<Group>,
        nextPage: NextPageMarker,
        replace: Boolean
    ) {
        // The total is stored per filter before any groups are written.
        saveGroupsInfo(userKey, profileGroup, totalCount)
        // The marker goes through reactionDao on the same database and is committed inside the
        // same transaction.
        database.reactionDao.insert(nextPage)
        saveProfileGroups(userKey, groups, profileGroup, replace)
    }

    /**
     * The filter picks which count table gets the total. Any other FilterProfileGroup value stores
     * nothing.
     */
    private suspend fun saveGroupsInfo(
        userKey: String,
        profileGroup: FilterProfileGroup,
        count: Int,
    ) {
        when (profileGroup) {
            FilterProfileGroup.COMMON -> {
                val countInfo = IRLProfileCommonGroupsInfo(userKey, count)
                saveCommonGroupsInfo(countInfo)
            }

            FilterProfileGroup.PUBLIC -> {
                val countInfo = IRLProfilePublicGroupsInfo(userKey, count)
                savePublicGroupsInfo(countInfo)
            }

            FilterProfileGroup.PUBLIC_CREATED -> {
                val countInfo = IRLProfilePublicCreatedGroupsInfo(userKey, count)
                savePublicCreatedGroupsInfo(countInfo)
            }

            else -> Unit
        }
    }

    /**
     * Groups are upserted first so the cross refs inserted after them point at stored rows. On
     * replace, the old refs for this user and filter are deleted after the upsert and before the
     * insert, leaving only this page linked. Without replace, earlier refs stay and repeated pairs
     * are replaced.
     */
    private suspend fun saveProfileGroups(
        userKey: String,
        groupList: List<Group>,
        profileGroup: FilterProfileGroup,
        replace: Boolean
    ) {
        database.groupDao.upsertGroups(groupList)
        if (replace) {
            deleteProfileGroups(userKey, profileGroup)
        }
        saveGroupRefs(userKey, groupList, profileGroup)
    }

    /**
     * Groups whose irlGroup.key is null are dropped by mapNotNull. From three groups with one null
     * key, two refs are inserted. Filters outside the three handled ones write no refs.
     */
    private suspend fun saveGroupRefs(
        userKey: String,
        groupList: List<Group>,
        profileGroup: FilterProfileGroup,
    ) {
        when (profileGroup) {
            FilterProfileGroup.COMMON -> {
                val refList = groupList.mapNotNull { group ->
                    group.irlGroup.key?.let {
                        IRLProfileCommonGroupCrossRef(userKey, it)
                    }
                }
                insertCommonGroupRefs(refList)
            }

            FilterProfileGroup.PUBLIC -> {
                val refList = groupList.mapNotNull { group ->
                    group.irlGroup.key?.let {
                        IRLProfilePublicGroupCrossRef(userKey, it)
                    }
                }
                insertPublicGroupRefs(refList)
            }

            FilterProfileGroup.PUBLIC_CREATED -> {
                val refList = groupList.mapNotNull { group ->
                    group.irlGroup.key?.let {
                        IRLProfilePublicCreatedGroupCrossRef(userKey, it)
                    }
                }
                insertPublicCreatedGroupRefs(refList)
            }

            else -> Unit
        }
    }

    /**
     * The filter is mapped to the matching cross-ref delete. Other values delete nothing, so
     * replace has no effect for them.
     */
    private suspend fun deleteProfileGroups(userKey: String, profileGroup: FilterProfileGroup) {
        when (profileGroup) {
            FilterProfileGroup.COMMON -> deleteCommonGroups(userKey)
            FilterProfileGroup.PUBLIC -> deletePublicGroups(userKey)
            FilterProfileGroup.PUBLIC_CREATED -> deletePublicCreatedGroups(userKey)
            else -> Unit
        }
    }

    /**
     * With LIMIT 1 and no ORDER BY, any one matching row may be returned when a user has several.
     */
    @Query("SELECT * FROM Organization WHERE userId = :userId LIMIT 1")
    abstract suspend fun getOrganization(userId: Long): Organization?

    @Query("DELETE FROM IRLUserGroupRef WHERE userId = :userId AND groupId = :groupId")
    abstract fun clearUserGroups(userId: Long, groupId: Long)

    @Query("DELETE FROM Friend WHERE userId = :userId")
    abstract fun deleteFriendRefs(userId: Long)

    @Query("DELETE FROM IRLUserUpcomingEventRef WHERE userId = :userId")
    abstract suspend fun clearUpcomingEvents(userId: Long)

    @Query("DELETE FROM IRLUserHostingEventRef WHERE userId = :userId")
    abstract suspend fun clearHostingEvents(userId: Long)

    @Query("DELETE FROM IRLProfileCommonGroupCrossRef WHERE userKey = :userKey")
    abstract suspend fun deleteCommonGroups(userKey: String)

    @Query("DELETE FROM IRLUserEventRef WHERE userId = :userId AND eventId = :eventId")
    abstract fun deleteUserEventRef(userId: Long, eventId: Long)

    @Query("DELETE FROM IRLUserCounts WHERE userId = :userId")
    abstract fun deleteUserCounts(userId: Long)

    @Query("DELETE FROM IRLUserTags WHERE userId = :userId")
    abstract fun deleteUserTags(userId: Long)

    @Query("DELETE FROM IRLUserEventRef WHERE userId = :userId AND eventId = :eventId")
    abstract fun deleteUserEventRefs(userId: Long, eventId: Long)

    @Query("DELETE FROM IRLUserGroupRef WHERE userId = :userId AND eventId = :eventId")
    abstract fun deleteUserGroupRefs(userId: Long, eventId: Long)

    @Query("DELETE FROM IRLUserEventRef WHERE userId = :userId AND eventId = :eventId")
    abstract fun deleteEventUsers(userId: Long, eventId: Long)

    @Query("DELETE FROM IRLUserLinkData WHERE userId = :userId")
    abstract fun deleteUserLinks(userId: Long)

    @Query("DELETE FROM IRLUserPastEventRef WHERE userId = :userId")
    abstract fun clearPastEvents(userId: Long)

    @Query("DELETE FROM IRLUserEventRef WHERE userId = :userId")
    abstract fun clearUserEvents(userId: Long)

    @Query("DELETE FROM Friend")
    abstract fun clearFriends()

    @Query("DELETE FROM IRLProfilePublicCreatedGroupCrossRef WHERE userKey = :userKey")
    abstract suspend fun deletePublicCreatedGroups(userKey: String)

    @Transaction
    @Query("DELETE FROM IRLProfilePublicGroupCrossRef WHERE userKey = :userKey")
    abstract suspend fun deletePublicGroups(userKey: String)

    /**
     * The four statements run outside a transaction, so observers can see a partly cleared state.
     * The hosting, past, upcoming and interested link tables and the group cross-ref tables are
     * not touched.
     */
    open fun clearAllTables() {
        clearFriends()
        clearGroupRefs()
        clearUserRefs()
        clearEventRefs()
    }

    /**
     * These are blocking deletes on the IRLUserEventRef and IRLUserGroupRef tables for this user
     * and eventId.
     */
    open fun clearUserLinks(userId: Long, eventId: Long) {
        deleteUserEventRefs(userId, eventId)
        deleteEventUsers(userId, eventId)
        deleteUserGroupRefs(userId, eventId)
    }

    /**
     * This removes the user's friend, counts, link-data and tag rows, then the event-scoped refs
     * through clearUserLinks. The IRLUser row itself stays.
     */
    open fun deleteUserRelations(userId: Long, eventId: Long) {
        deleteFriendRefs(userId)
        deleteUserCounts(userId)
        deleteUserLinks(userId)
        deleteUserTags(userId)
        clearUserLinks(userId, eventId)
    }

    /**
     * Events are inserted before links so each link refers to a stored event. insertUpcomingEvents
     * has no conflict strategy, so in append mode a link whose key is already stored throws.
     * Replace avoids that for this user by clearing first.
     */
    open suspend fun updateUserUpcomingEvents(
        userId: Long,
        eventList: List<Event>,
        links: List<IRlUserUpcomingEvent>,
        replace: Boolean
    ) {
        database.eventDao.insertAll(eventList)
        if (replace) {
            clearUpcomingEvents(userId)
        }
        insertUpcomingEvents(links)
    }

    /**
     * This follows the same order and the same exception rule as updateUserUpcomingEvents, applied
     * to hosting links.
     */
    open suspend fun updateUserHostingEvents(
        userId: Long,
        eventList: List<Event>,
        linkList: List<IRlUserHostingEvent>,
        replace: Boolean,
    ) {
        database.eventDao.insertAll(eventList)
        if (replace) {
            clearHostingEvents(userId)
        }
        insertHostingEvents(linkList)
    }

    @Insert
    abstract fun insertUpcomingEvents(eventList: List<IRlUserUpcomingEvent>)

    @Insert
    abstract fun insertHostingEvents(eventList: List<IRlUserHostingEvent>)

    @Insert
    abstract fun insertPastEvents(eventList: List<IRlUserPastEvent>)

    @Query("SELECT MAX(eventIndex) FROM IRLUserEventRef WHERE userId = :userId")
    abstract fun getMaxEventIndex(userId: Long): Int

    /**
     * Appended links are numbered from one past getMaxEventIndex plus the position in eventList, and
     * replace restarts numbering at 0. For example, with a base of 20 and three events where the
     * second is already linked, the new rows get 20 and 22. A skipped event still uses up its
     * position.
     */
    open suspend fun updateUserEvents(
        userId: Long,
        eventList: List<Event>,
        replace: Boolean = true
    ) {
        database.eventDao.insertAll(eventList)

        // Without replace, new numbers continue after the highest stored eventIndex. With replace,
        // the clear runs after the base was read, so the base is discarded.
        var index = getMaxEventIndex(userId) + 1
        if (replace) {
            index = 0
            clearUserEvents(userId)
        }

        for ((i, itemEvent) in eventList.withIndex()) {
            // The check runs per item, so when eventList holds the same event twice, the first
            // copy is inserted and the second is then found and skipped.
            if (!hasUserEvent(userId, itemEvent.eventId)) {
                val userEvent = IRlUserEvent(userId, itemEvent.irlEvent.eventId, index + i)
                insertUserEvent(userEvent)
            }
        }
    }

    /**
     * The base here is the current number of past links, not the maximum index. With five stored
     * links and three new events, the new rows get 5, 6 and 7, and a skipped event still uses up
     * its position.
     */
    open suspend fun updateUserPastEvents(
        userId: Long,
        eventList: List<Event>,
        replace: Boolean = true
    ) {
        database.eventDao.insertAll(eventList)

        var index = getPastEventCount(userId)
        if (replace) {
            index = 0
            clearPastEvents(userId)
        }

        for ((i, itemEvent) in eventList.withIndex()) {
            if (!hasPastEvent(userId, itemEvent.eventId)) {
                val userEvent = IRlUserPastEvent(userId, itemEvent.irlEvent.eventId, index + i)
                insertPastEvent(userEvent)
            }
        }
    }

    /**
     * There is no existence check, and the insert uses ABORT. Every listed event gets an insert
     * attempt, so in append mode an already stored link throws.
     */
    open suspend fun updateUserInterestedEvents(
        userId: Long,
        eventList: List<Event>,
        replace: Boolean
    ) {
        database.eventDao.insertAll(eventList)

        if (replace) {
            clearInterestedEvents(userId)
        }

        for (itemEvent in eventList) {
            val userEvent = IRlUserInterestedEvent(userId, itemEvent.irlEvent.eventId)
            insertInterestedEvent(userEvent)
        }
    }

    @Query("DELETE FROM IRLUserInterestedEventRef WHERE userId = :userId")
    abstract fun clearInterestedEvents(userId: Long)

    /**
     * Every user's event links are removed; clearAllTables relies on this.
     */
    @Query("DELETE FROM IRLUserEventRef")
    abstract fun clearEventRefs()

    /**
     * This overload takes links the caller already built, and their indexes are stored as given.
     * It does no duplicate check, unlike the counting variant above.
     */
    open suspend fun updateUserPastEvents(
        userId: Long,
        eventList: List<Event>,
        linkList: List<IRlUserPastEvent>,
        replace: Boolean
    ) {
        database.eventDao.insertAll(eventList)
        if (replace) {
            clearPastEvents(userId)
        }

        insertPastEvents(linkList)
    }

    /**
     * The update matches on the primary key. With no stored row it changes nothing and inserts
     * nothing.
     */
    @Update
    abstract fun updateUser(user: IRLUser)

    /**
     * The passed object is changed in place and nothing is written. Calling this before saving
     * keeps the stored friendStatus and canDirectMessage, which would otherwise be overwritten by
     * the incoming values.
     */
    open fun mergeUserState(user: IRLUser) {
        val oldUser = getUser(user.id)
        if (oldUser != null) {
            user.friendStatus = oldUser.friendStatus
            user.canDirectMessage = oldUser.canDirectMessage
        }
    }

    @Query("SELECT EXISTS (SELECT * FROM IRLUserPastEventRef WHERE userId = :userId AND eventId = :eventId)")
    abstract fun hasPastEvent(userId: Long, eventId: Long): Boolean

    /**
     * This is a read-modify-write of the whole row outside a transaction, so a concurrent write
     * between the read and the update is lost. The result-status stamp runs even when no user
     * exists, and then matches no row.
     */
    open fun setFriendStatus(userId: Long, friendStatus: FriendStatus) {
        val user = getUser(userId)
        if (user != null) {
            user.friendStatus = friendStatus
            updateUser(user)
        }
        markUserResultStatusChanged(userId)
    }

    @Query("SELECT EXISTS (SELECT * FROM IRLUserEventRef WHERE userId = :userId AND eventId = :eventId)")
    abstract suspend fun isEventAttendee(userId: Long, eventId: Long): Boolean

    @Transaction
    @Query("SELECT * FROM IRLUser WHERE id = :userId")
    abstract fun getUserModel(userId: Long?): User?

    @Transaction
    @Query("SELECT * FROM IRLUser WHERE id = :userId")
    abstract suspend fun loadUserModel(userId: Long?): User?
}
