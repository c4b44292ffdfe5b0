/*
 * Keeps a local Room cache of the signed-in user: a current-user row plus tables keyed by that
 * user's id for subscriptions, blocked users, event lists, liked events, calendars, codes, linked
 * accounts and complete-profile items. Transaction methods combine the abstract queries with calls
 * into sibling DAOs reached through the injected database (userDao, peopleGroupDao,
 * exploreSectionDao), so writes that span tables commit or roll back together. Several helpers
 * first resolve the owner through getCurrentUserId and quietly do nothing when no current-user row
 * is stored, so saveCurrentUser has to run before they have any effect. Reads come as one-shot
 * calls or as Flows that re-emit when their tables change.
 */
package com.pridalor.core.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.chat.UserUtilsKt
import app.planner.EventList
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.IRLUserSectionDetailCrossRef
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.model.user.current.IRLCurrentUser
import com.pridalor.core.model.user.current.IRLGoogleAccount
import com.pridalor.core.model.user.current.IRLOrganization
import com.pridalor.core.model.user.current.IRLUserBlocked
import com.pridalor.core.model.user.current.IRLUserCalendar
import com.pridalor.core.model.user.current.IRLUserCompleteProfile
import com.pridalor.core.model.user.current.IRLUserReAuth
import com.pridalor.core.model.user.current.IRLUserSubscription
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.model.user.events.IRLUserEventList
import com.pridalor.core.model.user.events.IRLUserLikedEvent
import com.pridalor.core.model.user.events.IRLUserRecurringEvent
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation; the constructor receives the database so the hand-written
 * methods can reach the other DAOs.
 */
@Dao
abstract class CurrentUserDao(private val database: IRLDatabase) {

    /**
     * code2 is deleted, and the row holding code1 is renamed to code3, e.g. code1 "a", code3 "b"
     * turns (userId, "a") into (userId, "b"); code1 is only matched as the old value, so when
     * code3 is null nothing is written for it.
     */
    @Transaction
    open suspend fun saveUserCodes(
        code1: String, code2: String?, code3: String?
    ) {
        val userId = getCurrentUserId() ?: return
        code2?.let { deleteUserCode(userId, it) }
        code3?.let { updateUserCodes(userId, it, code1) }
    }

    /**
     * Replaces the whole subscription set: every row the current user owns is deleted before one
     * row per user is inserted, and the transaction restores the old rows if any insert fails.
     */
    @Transaction
    open suspend fun saveCurrentUserSubscriptions(users: List<IRLUser>) {
        val userId = getCurrentUserId() ?: return
        deleteUserSubscriptions(userId)
        users.forEach { irlUser ->
            insertSubscription(IRLUserSubscription(userId, irlUser.id))
        }
        database.userDao.insertUsers(users)
    }

    /**
     * Past and upcoming events share irl_user_event_list and differ only by eventListType.
     */
    @Query("SELECT * FROM irl_event WHERE eventId IN (SELECT eventId FROM irl_user_event_list WHERE userId = :userId AND eventListType = 'past_event')")
    abstract fun getPastEvents(userId: Long): List<Event>

    @Query("SELECT * FROM irl_event WHERE eventId IN (SELECT eventId FROM irl_user_event_list WHERE userId = :userId AND eventListType = 'event')")
    abstract fun getEvents(userId: Long): List<Event>

    /**
     * Runs two separate queries and passes the 'past_event' list first, then the 'event' list.
     */
    fun getUserEvents(userId: Long): EventList {
        return EventList(getPastEvents(userId), getEvents(userId))
    }

    @Insert
    abstract fun insertEventList(eventList: IRLUserEventList)


    /**
     * IGNORE keeps an existing current-user row untouched, so saving again does not overwrite its
     * columns.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    abstract fun insertIRLCurrentUser(irlCurrentUser: IRLCurrentUser)

    /**
     * All steps share one transaction, so a failure in any of them rolls back the earlier ones;
     * subscribed and blocked users are written to the user table before their link rows.
     */
    @Transaction
    open suspend fun saveCurrentUser(currentUser: CurrentUser) {
        insertIRLCurrentUser(currentUser.irlCurrentUser)
        currentUser.user?.let { database.userDao.saveUser(it) }
        insertCompleteProfileItems(currentUser.completeProfileItems)
        insertReAuths(currentUser.reAuths)
        insertGoogleAccounts(currentUser.googleAccounts)
        saveOrganization(currentUser.organization)
        database.userDao.updateUserPastEvents(currentUser.userId, currentUser.pastEvents)
        database.userDao.updateUserEvents(currentUser.userId, currentUser.events)
        database.userDao.insertUsers(currentUser.subscriptions)
        insertSubscriptions(currentUser.subscriptions.map {
            IRLUserSubscription(currentUser.userId, it.id)
        })
        database.userDao.insertUsers(currentUser.usersBlocked)
        insertBlockedUsers(currentUser.usersBlocked.map {
            IRLUserBlocked(currentUser.userId, it.id)
        })
    }

    @Query("DELETE from irl_current_user")
    abstract fun clearCurrentUser()

    @Query("DELETE from irl_user_linked_account")
    abstract fun clearGoogleAccounts()

    @Query("DELETE from irl_user_complete_profile")
    abstract fun clearCompleteProfiles()

    /**
     * Empties only these three tables; subscription, blocked, event, liked and calendar rows
     * remain.
     */
    @Transaction
    open fun clearAll() {
        clearCurrentUser()
        clearGoogleAccounts()
        clearCompleteProfiles()
    }

    @Insert
    abstract fun insertLikedEvent(event: IRLUserLikedEvent)

    @Transaction
    @Query("SELECT * FROM irl_current_user LIMIT 1")
    abstract fun observeCurrentUser(): Flow<CurrentUser?>

    /**
     * Subscriptions whose target has no irl_user row are left out of the result.
     */
    @Query("SELECT * FROM irl_user WHERE id IN (SELECT userId FROM irl_user_subscription WHERE currentUserId = :userId)")
    abstract fun observeUserSubscriptions(userId: Long): Flow<List<IRLUser>>

    @Insert
    abstract suspend fun insertCompleteProfileItem(item: IRLUserCompleteProfile)

    @Insert
    abstract fun insertCalendar(calendar: IRLUserCalendar)

    @Insert
    abstract fun insertGoogleAccount(calendar: IRLGoogleAccount)

    @Insert
    abstract fun insertRecurringEvent(calendar: IRLUserRecurringEvent)

    /**
     * REPLACE lets a refreshed organization overwrite the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    abstract fun insertOrganization(organization: IRLOrganization)

    /**
     * Calendars use IGNORE, so calendar rows already stored keep their values, including
     * isEnabled.
     */
    @Transaction
    open suspend fun saveGoogleAccount(account: GoogleAccount) {
        insertGoogleAccount(account.irlGoogleAccount)
        insertUserCalendars(account.userCalendars)
    }

    /**
     * insertGoogleAccount has no conflict strategy, so Room's default ABORT applies: an account
     * whose key is already stored throws and rolls back the enclosing transaction, saveCurrentUser
     * included.
     */
    @Transaction
    open suspend fun insertGoogleAccounts(accounts: List<GoogleAccount>) {
        accounts.forEach { saveGoogleAccount(it) }
    }

    @Query("DELETE from irl_user_calendar WHERE userId = :userId")
    abstract suspend fun deleteUserCalendars(userId: Long)

    @Query("DELETE FROM userCalendar")
    abstract fun clearCalendars()

    /** Detaches the calendar that the event was added to. */
    @Query("UPDATE event SET calendarId = NULL WHERE eventId = :eventId")
    abstract fun deleteCalendar(eventId: Long)

    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    abstract suspend fun insertUserCalendars(calendars: List<IRLUserCalendar>?)

    @Query("DELETE from irl_user_calendar WHERE userId = :userId and code = :code")
    abstract suspend fun deleteCalendarCode(userId: Long, code: String)

    /**
     * Changes nothing when no row matches both userId and calendarId.
     */
    @Query("UPDATE userCalendar SET isEnabled=:isEnabled WHERE userId =:userId AND calendarId=:calendarId")
    abstract suspend fun updateCalendarEnabled(isEnabled: Boolean, userId: Long, calendarId: Long)

    @Query("DELETE from irl_user_code WHERE userId = :userId and code = :oldCode")
    abstract suspend fun deleteUserCode(userId: Long, oldCode: String)

    /**
     * INSERT OR REPLACE overwrites a row that collides on a unique key instead of failing.
     */
    @Query("INSERT OR REPLACE INTO irl_user_code (userId, code) VALUES (:userId, :code)")
    abstract suspend fun saveUserCode(userId: Long, code: String)

    /**
     * Argument order is new code before old code; saveUserCodes passes code3 as new and code1 as
     * old.
     */
    @Query("UPDATE irl_user_code set code = :newCode WHERE userId = :userId and code = :oldCode")
    abstract suspend fun updateUserCodes(userId: Long, newCode: String, oldCode: String)

    /**
     * A null organization writes nothing; the organization's user, when present, goes through
     * userDao.insertIrlUser.
     */
    @Transaction
    open suspend fun saveOrganization(organization: Organization?) {
        organization?.let {
            insertOrganization(it.irlOrganization)
            it.organizationUser?.let { it1 -> database.userDao.insertIrlUser(it1) }
        }
    }

    /**
     * Old items are deleted before the new ones are parsed, so items the parser rejects are simply
     * dropped: three items with one unparsable leave two rows.
     */
    @Transaction
    open suspend fun updateCurrentUserCompleteProfileItems(items: List<CompleteProfileItemJson>) {
        getCurrentUserId()?.let {
            deleteCompleteProfileItems(it)
            addCurrentUserCompleteProfileItems(it, items)
        }
    }

    @Query("DELETE FROM irl_user_complete_profile WHERE userId = :userId")
    abstract suspend fun deleteCompleteProfileItems(userId: Long)

    /**
     * Each insert uses the default ABORT strategy, so two items parsed to the same key throw and
     * undo the delete as well.
     */
    private suspend fun addCurrentUserCompleteProfileItems(
        userId: Long,
        items: List<CompleteProfileItemJson>
    ) {
        items.forEach { item ->
            IRLUserParser.parseCompleteProfileItem(userId, item)?.let { insertCompleteProfileItem(it) }
        }
    }

    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    abstract suspend fun insertCompleteProfileItems(list: List<IRLUserCompleteProfile>?)

    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    abstract suspend fun insertReAuths(list: List<IRLUserReAuth>?)

    @Query("SELECT * FROM irl_current_user")
    abstract suspend fun getIRLCurrentUser(): IRLCurrentUser?

    @Query("DELETE FROM irl_user_liked_event WHERE userId = :userId")
    abstract fun deleteLikedEvents(userId: Long)

    /**
     * Removes the event row itself, not just the like, and only when that user has liked it.
     */
    @Query("DELETE FROM irl_event WHERE eventId = :eventId AND eventId IN (SELECT eventId FROM irl_user_liked_event WHERE userId = :userId)")
    abstract fun deleteLikedEvent(userId: Long, eventId: Long)

    /**
     * Replaces the full liked set: an empty list clears all likes, and a duplicate event in the
     * list aborts on insert, rolling back the delete too.
     */
    @Transaction
    open fun likeEvents(userId: Long, events: List<Event>) {
        deleteLikedEvents(userId)
        events.forEach {
            insertLikedEvent(IRLUserLikedEvent(userId, it.irlEvent.eventId))
        }
    }

    /**
     * No LIMIT here; Room returns the first row for a single-object result.
     */
    @Transaction
    @Query("SELECT * FROM irl_current_user")
    abstract suspend fun getCurrentUser(): CurrentUser?

    suspend fun getIRLUserFromCurrentUser(): IRLUser? {
        // Null when no current user is stored or its id has no irl_user row.
        return getCurrentUserId()?.let { getIRLUser(it) }
    }

    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    abstract suspend fun insertReAuth(reAuth: IRLUserReAuth)

    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    abstract suspend fun insertSubscriptions(subscriptions: List<IRLUserSubscription>)

    @Insert
    abstract suspend fun insertSubscription(subscription: IRLUserSubscription)

    @Query("SELECT * FROM irl_user WHERE id = :userId")
    abstract suspend fun getIRLUser(userId: Long): IRLUser?

    @Insert
    abstract suspend fun insertBlockedUser(irlUserBlocked: IRLUserBlocked)

    /**
     * REPLACE overwrites existing pairs, whereas insertBlockedUser uses the default ABORT.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    abstract suspend fun insertBlockedUsers(irlUserBlocked: List<IRLUserBlocked>?)

    /**
     * Matches the subscribed-to column, removing this user from every owner's list;
     * deleteUserSubscriptions matches the owner column instead.
     */
    @Query("DELETE FROM irl_user_subscription WHERE userId = :userId")
    abstract suspend fun deleteSubscriptions(userId: Long)

    @Query("DELETE FROM irl_user_subscription WHERE currentUserId = :userId")
    abstract fun deleteUserSubscriptions(userId: Long)

    @Query("DELETE FROM irl_user_event_list WHERE userId = :userId")
    abstract fun deleteUserEvents(userId: Long)

    @Query("DELETE FROM irl_user_blocked WHERE currentUserId = :userId")
    abstract fun deleteUserBlocked(userId: Long)

    /**
     * Clears the same irl_user_linked_account table that clearGoogleAccounts empties, limited to
     * one user.
     */
    @Query("DELETE FROM irl_user_linked_account WHERE userId = :userId")
    abstract suspend fun deleteUserReAuth(userId: Long)

    @Query("DELETE FROM irl_current_user")
    abstract suspend fun deleteAllCurrentUser()

    @Query("DELETE FROM irl_user_blocked WHERE currentUserId = :userId and userId = :blockedUserId")
    abstract suspend fun deleteBlockedUser(userId: Long, blockedUserId: Long)

    /**
     * The gate most current-user helpers use; null when irl_current_user is empty.
     */
    @Query("SELECT id FROM irl_current_user LIMIT 1")
    abstract suspend fun getCurrentUserId(): Long?

    @Query("DELETE FROM irl_user_liked_event WHERE userId = :userId")
    abstract fun deleteUserLikes(userId: Long)

    @Query("DELETE FROM irl_user_recurring_event WHERE userId = :userId")
    abstract fun deleteUserRecurring(userId: Long)

    /**
     * Leaves likes, recurring events and calendars in place; deleteUserLikes and
     * deleteUserRecurring remove those separately.
     */
    @Transaction
    open fun deleteUser(userId: Long) {
        deleteUserBlocked(userId)
        deleteUserSubscriptions(userId)
        deleteUserEvents(userId)
    }

    @Query("DELETE  FROM irl_user_subscription WHERE currentUserId = :userId AND userId = :targetUserId")
    abstract suspend fun deleteSubscription(userId: Long, targetUserId: Long)

    /**
     * Parameters are swapped relative to the columns: deleteSubscriber(1, 7) removes the row where
     * user 7 follows user 1.
     */
    @Query("DELETE  FROM irl_user_subscription WHERE userId = :currentUserId AND currentUserId = :userId")
    abstract suspend fun deleteSubscriber(currentUserId: Long, userId: Long)

    /**
     * Without a stored current user, nothing changes, not even the friend status.
     */
    @Transaction
    open suspend fun unblockUser(userId: Long) {
        val currentUserId = getCurrentUserId() ?: return
        database.userDao.setFriendStatus(userId, FriendStatus.None)
        updateUserLinked(userId, false)
        deleteBlockedUser(currentUserId, userId)
    }

    /**
     * Besides recording the block, drops the user from suggestions and explore sections and, only
     * when removeGroup is true, from groups; inserting a pair that collides with a stored key
     * aborts the whole transaction.
     */
    @Transaction
    open suspend fun blockUser(userId: Long, removeGroup: Boolean) {
        val currentUserId = getCurrentUserId() ?: return
        insertBlockedUser(IRLUserBlocked(currentUserId, userId))
        database.userDao.setFriendStatus(userId, FriendStatus.Blocked)
        updateUserLinked(userId, true)
        deletePeopleYouMightKnow(userId = userId)
        if (removeGroup) {
            database.peopleGroupDao.deleteUserGroup(userId)
        }
        database.exploreSectionDao.deleteUserSectionDetails(userId)
    }

    /**
     * type has a default, so callers name userId; explore rows for an id that is not in irl_user
     * are not matched by the subquery and stay.
     */
    @Query("DELETE FROM irl_explore_section_detail WHERE sectionCategory = :type AND userId IN (SELECT id FROM irl_user WHERE id = :userId)")
    abstract suspend fun deletePeopleYouMightKnow(type: String = "people_you_may_know", userId: Long)

    @Transaction
    open suspend fun removePeopleYouMightKnow(userId: Long) {
        deletePeopleYouMightKnow(userId = userId)
    }

    @Transaction
    open suspend fun addPeopleYouMightKnow(userId: Long) {
        database.exploreSectionDao.insertUserDetail(IRLUserSectionDetailCrossRef("people_you_may_know", userId))
    }

    /**
     * Returns at most two users; the Flow re-emits when either joined table changes.
     */
    @Query("SELECT irl_user.* FROM irl_user INNER JOIN irl_explore_section_detail ON irl_user.id = irl_explore_section_detail.userId WHERE irl_explore_section_detail.sectionCategory = :type LIMIT 2")
    abstract fun getUsersYouMightKnowFlow(type: String = "people_you_may_know"): Flow<List<IRLUser>>

    @Query("SELECT irl_user.* FROM irl_user INNER JOIN irl_explore_section_detail ON irl_user.id = irl_explore_section_detail.userId WHERE irl_explore_section_detail.sectionCategory = :type LIMIT 2")
    abstract fun getUsersYouMightKnow(type: String = "people_you_may_know"): List<IRLUser>

    /**
     * Returns subscribe as given, whether or not a current user existed and a row was written.
     */
    suspend fun updateUserSubscribeToCurrentUser(userId: Long, subscribe: Boolean): Boolean {
        val currentUserId = getCurrentUserId()
        if (currentUserId != null) {
            if (subscribe) {
                insertSubscription(IRLUserSubscription(currentUserId, userId))
            } else {
                deleteSubscription(currentUserId, userId)
            }
        }
        return subscribe
    }

    /**
     * Checks only that a row exists, ignoring the isSubscribed column, and yields false when
     * currentUserId is not the stored current user.
     */
    @Query(
        "SELECT EXISTS(" +
                "SELECT 1 FROM irl_user_subscription us" +
                " JOIN irl_current_user cu ON us.currentUserId = cu.id" +
                " WHERE us.userId = :userId" +
                " AND cu.id = :currentUserId LIMIT 1)"
    )
    abstract suspend fun isSubscribed(currentUserId: Long, userId: Long): Boolean

    /**
     * Only flips the flag on an existing row; no row is inserted when the pair is absent.
     */
    @Query("UPDATE irl_user_subscription SET isSubscribed = :subscribe" + " WHERE currentUserId = :currentUserId" + " AND userId = :id")
    abstract suspend fun updateUserSubscription(
        currentUserId: Long,
        id: Long,
        subscribe: Boolean
    )


    @Query("UPDATE irl_current_user SET subscribe = :subscribe WHERE id = :userId")
    abstract suspend fun updateCurrentUserSubscribe(userId: Long, subscribe: Boolean)

    /**
     * blockUser sets this to true and unblockUser back to false.
     */
    @Query("UPDATE irl_user SET linked = :linked WHERE id = :userId")
    abstract suspend fun updateUserLinked(userId: Long, linked: Boolean)

    /**
     * Header copy is returned only for users in an organization; otherwise null even when the
     * column holds a value.
     */
    suspend fun getSuggestionsHeaderCopy(): String? {
        if (isCurrentUserBelongToOrganization().not()) return null
        return getIRLCurrentUser()?.suggestionsHeaderCopy
    }

    suspend fun isCurrentUserBelongToOrganization(): Boolean {
        // Passes the possibly null current user straight to UserUtilsKt.hasOrganization.
        return UserUtilsKt.hasOrganization(getCurrentUser())
    }
}
