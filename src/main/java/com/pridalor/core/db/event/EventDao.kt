/*
 * Room data-access object for cached events and everything hung off them: groups, hashtags,
 * friends, badges, seen markers, templates, recurrence and suggested events. Reads marked
 * @Transaction load Event aggregates together with their relations. On the write side, insert
 * hands off to insertTrans, which splits one Event into rows in this DAO and in the group,
 * location, user and current-user DAOs reached through the injected database. The delete methods
 * clear link tables either wholesale or for one event. markEventSeen writes the seen markers that
 * insertTrans and deleteEventForUser depend on.
 */
package com.pridalor.core.db.event

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.event.IRLEventBadgesCrossRef
import com.pridalor.core.model.event.IRLEventFriend
import com.pridalor.core.model.event.IRLEventFriendCrossRef
import com.pridalor.core.model.event.IRLEventGroupCrossRef
import com.pridalor.core.model.event.IRLEventHashtagCrossRef
import com.pridalor.core.model.event.IRLEventPivot
import com.pridalor.core.model.event.IRLEventUserSeenCrossRef
import com.pridalor.core.model.event.IRLGradient
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.suggested.IRLSuggestedEvent
import com.pridalor.core.model.event.suggested.IRLSuggestedEventGroup
import com.pridalor.core.model.event.suggested.IRLSuggestedEventUser
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.people.IRLUser
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Suppress("UnnecessaryVariable")
@Dao
abstract class EventDao(private val database: IRLDatabase) {
    //region Read
    @Transaction
    @Query("SELECT * FROM irl_group_event WHERE irl_group_event.groupId = :groupId")
    abstract fun observeEventGroups(groupId: Long): Flow<List<Group>>

    /**
     * Matches seen links for the given user or for userId 0. Several rows can match, and Room
     * returns the first.
     */
    @Transaction
    @Query("SELECT * FROM irl_event INNER JOIN irl_event_user_seen_ref ON irl_event_user_seen_ref.eventId = irl_event.eventId WHERE (irl_event.eventId LIKE :eventId) AND (irl_event_user_seen_ref.userId = :userId OR irl_event_user_seen_ref.userId = 0)")
    abstract fun getEventForUser(userId: Long, eventId: Long): Event?

    @Transaction
    @Query(
        "SELECT irl_event_user_seen_ref.eventId, irl_event.eventKey, irl_event.calendarId, " +
            "irl_event.adminId, irl_event.eventName, irl_event.date, irl_event.info, " +
            "irl_event.previewUrl, irl_event.shareUrl, irl_event.groupName, irl_event.planStatus, " +
            "irl_event.attendingIds, irl_event.description, irl_event.isFree, irl_event.ticketUrl, " +
            "irl_event.min, irl_event.max, irl_event.pickupTimeStart, irl_event.pickupTimeEnd, " +
            "irl_event.didTapInvite, irl_event.inviteesRemaining, irl_event.history, irl_event.name, " +
            "irl_event.locked, irl_event.isPublic, irl_event.isRecurring, irl_event.icalUrl, " +
            "irl_event.noDetails, irl_event.x_public, irl_event.x_private, irl_event.endTime, " +
            "irl_event.zipcode, irl_event.currentAttendeeIds, irl_event.creatorId, " +
            "irl_event.views, irl_event.recurringId, irl_event.inviteStatus, irl_event.timestamp, " +
            "irl_event.lat, irl_event.lng, irl_event.isDeleted, irl_event.isEventFull, " +
            "irl_event.templateId, irl_event.seriesId, irl_event.rainbow, irl_event.allowTickets, " +
            "irl_event.isTemplate, irl_event.gradient, irl_event.latG, irl_event.lngG " +
            "FROM irl_event_user_seen_ref INNER JOIN irl_event ON irl_event.eventId = irl_event_user_seen_ref.eventId " +
            "WHERE irl_event_user_seen_ref.userId = :userId GROUP BY irl_event_user_seen_ref.eventId"
    )
    /**
     * Takes eventId from the link table and groups by it, so an event seen more than once is
     * returned once.
     */
    abstract fun getEventsByUser(userId: Long): List<Event>

    /**
     * LIKE against an integer id compares their text forms, which for plain digits behaves as
     * equality.
     */
    @Transaction
    @Query("SELECT * FROM irl_event WHERE irl_event.eventId LIKE :eventId")
    abstract fun getEvent(eventId: Long): Event?

    @Transaction
    @Query("SELECT * FROM irl_event WHERE irl_event.eventId LIKE :eventId")
    abstract fun getIrlEvent(eventId: Long): IRLEvent

    /**
     * Null when the event has no pivot row.
     */
    @Transaction
    @Query("SELECT * FROM irl_event_pivot WHERE irl_event_pivot.eventId LIKE :eventId")
    abstract fun getEventPivot(eventId: Long): IRLEventPivot?

    @Transaction
    @Query("SELECT * FROM irl_event WHERE irl_event.eventKey LIKE :key")
    abstract fun getEventByKey(key: String): Event?

    @Query("SELECT * FROM irl_suggested_event WHERE notificationId LIKE :key")
    abstract fun getSuggestedEvent(key: String): SuggestedEvent?

    @Query("SELECT count(*) FROM irl_event WHERE eventKey LIKE :key")
    abstract fun getEventCount(key: String): Int

    /**
     * Status is compared through LIKE on its text form, as with the id.
     */
    @Transaction
    @Query("SELECT * FROM irl_event WHERE irl_event.eventId LIKE :eventId AND templateStatus LIKE :status")
    abstract fun getEventByIdAndStatus(eventId: Long, status: Int): Event?

    @Query("SELECT * FROM irl_recurring_events WHERE eventId LIKE :eventId")
    abstract fun getRecurringEvent(eventId: Long): IRLRecurringEvent?

    @Transaction
    @Query("SELECT * FROM irl_event WHERE eventId LIKE :eventId LIMIT 1")
    abstract fun observeEvent(eventId: Long): Flow<Event?>
    //endregion Read

    //region Write
    @Transaction
    open suspend fun insertAll(events: List<Event>, deleted: Boolean = true) {
        // Defaults deleted to true, unlike insert, so each event gets a seen marker unless the
        // caller passes false. The whole list is written in one transaction.
        events.forEach { insert(it, deleted) }
    }

    /**
     * Thin wrapper that insertTrans calls recursively for parent events.
     */
    open suspend fun insert(event: Event, deleted: Boolean = false) {
        insertTrans(event, deleted)
    }

    @Transaction
    open suspend fun insertTrans(event: Event, deleted: Boolean = false) {
        // apply scopes the block to irlEvent, so eventId below is the event's own id.
        event.irlEvent.apply {
            // The base row is written first with REPLACE, so a re-sync overwrites the stored
            // event.
            insertIrlEvent(this)

            // Old group links are removed before re-adding, so groups dropped from the event do
            // not linger.
            deleteGroupRefs(eventId)

            // Each group is saved through the group DAO and then linked both from the group side
            // and from the event side.
            event.groups.forEach { group ->
                database.getGroupDao().insert(group)

                database.getGroupDao().insertGroupEvent(
                    IRLGroupEvent(
                        group.irlGroup.groupId,
                        eventId
                    )
                )
                insertGroupRef(
                    IRLEventGroupCrossRef(
                        eventId,
                        group.irlGroup.groupId
                    )
                )
            }

            // The parent is stored recursively with deleted false, so it never gets a seen marker.
            // Each level of parent adds one recursion.
            event.completeParentEvent?.let {
                insert(it, false)
            }

            event.recurringEvent?.run {
                insertRecurringEvent(this)
            }

            event.gradient?.let { insertGradient(it) }

            // Rows for this event in the location DAO are cleared first. Hashtags are re-added
            // only when the list is non-empty.
            database.getLocationDao().deleteByEventId(eventId)

            if (event.hashtags.isNotEmpty()) {
                database.getLocationDao().insertEventHashtags(event.hashtags.map {
                    IRLEventHashtagCrossRef(eventId, it.name)
                })
            }

            event.creator?.let { database.getUserDao().saveUser(it) }

            event.currentUserCalendar?.let {
                database.getCurrentUserDao().insertCalendar(it)
            }

            // A template is stored as another IRLEvent row.
            event.eventTemplate?.let { insertIrlEvent(it) }

            // map is used only for its side effect of one insert per seen user.
            event.usersSeen.map { insertUserSeen(IRLEventUserSeenCrossRef(eventId, it)) }

            event.eventPivot?.let { insertPivot(it) }

            // Every sampled user is saved through replaceUsers. A friend link is built only for
            // users with a non-null key, and a null event key becomes an empty string.
            val users = mutableListOf<IRLUser>()
            val map = event.friendSample.map {
                users.add(it.irlUser)
                val key = it.irlUser.key
                if (key != null)
                    IRLEventFriendCrossRef(
                        event.irlEvent.key.orEmpty(),
                        key
                    )
                else
                    null

            }.filterNotNull()
            database.getUserDao().replaceUsers(users)
            // IGNORE keeps links that already exist.
            insertFriendRefs(map)

            // Only the first friendCount entry is stored.
            event.friendCount.firstOrNull()?.let {
                insertFriend(IRLEventFriend(event.irlEvent.key.orEmpty(), it))
            }

            // Writes a seen marker for userId 1 only when deleted is true.
            if (deleted)
                markEventSeen(eventId)

            event.badges.forEach {
                insertBadge(IRLEventBadgesCrossRef(eventId, it))
            }
        }
    }

    /**
     * Not transactional. The suggestion row and its group links are deleted and re-inserted, while
     * user links are inserted with REPLACE and never cleared first.
     */
    open fun saveSuggestedEvent(suggestedEvent: SuggestedEvent) {
        val notificationId = suggestedEvent.irlSuggestedEvent.notificationId
        deleteSuggestedEvent(notificationId)
        insertSuggested(suggestedEvent.irlSuggestedEvent)
        deletePeltaTra(notificationId)
        suggestedEvent.suggestedGroupIds.forEach {
            insertSuggestedGroup(IRLSuggestedEventGroup(notificationId, it))
        }
        suggestedEvent.suggestedUserIds.forEach {
            insertSuggestedUser(IRLSuggestedEventUser(notificationId, it))
        }
    }
    //endregion Write

    //region Delete
    @Transaction
    open fun clearAll(recurring: Boolean) {
        // Empties the link, badge, seen, group, template and calendar tables, but leaves irl_event
        // rows in place. Recurrence rows are cleared only when recurring is true.
        clearEventFriendRefs()
        clearEventFriends()
        clearEventBadges()
        clearEventUsersSeen()
        clearEventGroups()
        database.getUserDao().clearEventRefs()
        database.getCurrentUserDao().clearCalendars()
        if (recurring)
            clearRecurringEvents()
        clearEventTemplates()
    }

    @Transaction
    open fun deleteEventForUser(userId: Long, eventId: Long) {
        // Removes this event's links for the user, then writes a fresh userId-1 seen marker
        // through markEventSeen. The irl_event row itself stays.
        deleteEventUsersSeen(eventId)
        markEventSeen(eventId)
        deleteEventFriendRefs(eventId)
        deleteEventTemplates(eventId)
        deleteEventBadges(eventId)
        database.getUserDao().deleteUserEventRefs(userId, eventId)
        database.getCurrentUserDao().deleteCalendar(eventId)
        deleteEventHashtags(eventId)
    }

    @Transaction
    open fun removeEventsForUser(userId: Long, recurring: Boolean = false) {
        // getEventsByDeleted compares isTemplate with the flag, so the default false walks
        // non-template events not listed as deleted. Each event is handled inside this outer
        // transaction.
        getEventsByDeleted(recurring).forEach {
            deleteEventForUser(userId, it.irlEvent.eventId)
        }
    }
    //endregion Delete

    fun getPlanStatus(eventId: Long, userId: Long, currentUserId: Long): Int {
        // A missing invite row yields status 0.
        val status = database.getSearchDao().getInviteAttendeeSyncByTab(userId, eventId, "All")?.status
            ?: 0
        // Example: userId and currentUserId both 5, with no invite row, gives planStatus(5, 0),
        // and 0 if the event is missing. For another user the stored status is returned unchanged.
        return if (currentUserId == userId) {
            getEvent(eventId)?.planStatus(userId, status) ?: 0
        } else {
            status
        }
    }

    @Query("DELETE FROM irl_event_friend")
    abstract fun clearEventFriends()

    @Query("DELETE FROM irl_group_event")
    abstract fun clearEventGroups()

    @Query("DELETE FROM irl_event_badge_ref")
    abstract fun clearEventBadges()

    @Query("DELETE FROM irl_recurring_events")
    abstract fun clearRecurringEvents()

    @Query("DELETE FROM irl_event_friend_ref")
    abstract fun clearEventFriendRefs()

    @Query("DELETE FROM irl_search_event_marked_as_seen_ref")
    abstract fun clearEventUsersSeen()

    @Query("DELETE FROM irl_event_template_ref")
    abstract fun clearEventTemplates()

    /**
     * Events recorded by markEventDeleted are excluded.
     */
    @Query("SELECT * FROM irl_event WHERE eventId NOT IN (SELECT eventId FROM irl_deleted_events) AND isTemplate LIKE :recurring")
    abstract fun getEventsByDeleted(recurring: Boolean): List<Event>

    /** The occurrences of one recurring series (InviteDataSourceImpl updates a series' statuses). */
    @Transaction
    @Query("SELECT * FROM irl_event WHERE recurringEventId = :recurringEventId")
    abstract fun getEventsInSeries(recurringEventId: Long): List<Event>

    @Query("UPDATE irl_event SET date = :date WHERE eventId LIKE :eventId")
    abstract fun updateEventTime(eventId: Long, date: Date)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecurringEvent(recurringEvent: IRLRecurringEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBadge(eventBadgesCrossRef: IRLEventBadgesCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGradient(eventGradient: IRLGradient)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFriend(eventFriend: IRLEventFriend)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPivot(eventPivot: IRLEventPivot)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserSeen(eventUserSeenCrossRef: IRLEventUserSeenCrossRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIrlEvent(event: IRLEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSuggested(suggestedEvent: IRLSuggestedEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSuggestedGroup(suggestedEventGroup: IRLSuggestedEventGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSuggestedUser(suggestedEventUser: IRLSuggestedEventUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroupRef(eventGroupRef: IRLEventGroupCrossRef)

    /**
     * Existing links with the same key are kept as they are.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertFriendRefs(eventGroupRef: List<IRLEventFriendCrossRef>)

    @Query("DELETE FROM irl_suggested_event WHERE notificationId LIKE :notificationId")
    abstract fun deleteSuggestedEvent(notificationId: String)

    /**
     * Clears only the group links of a suggested event.
     */
    @Query("DELETE FROM irl_suggested_event_group WHERE notificationId LIKE :notificationId")
    abstract fun deletePeltaTra(notificationId: String)

    @Query("DELETE FROM irl_group_event WHERE eventId LIKE :eventId")
    abstract fun deleteGroupRefs(eventId: Long)

    @Query("DELETE FROM irl_event_badge_ref WHERE eventId LIKE :eventId")
    abstract fun deleteEventBadges(eventId: Long)

    @Query("DELETE FROM irl_event_pivot WHERE eventId LIKE :eventId")
    abstract fun deleteEventPivot(eventId: Long)

    @Query("DELETE FROM irl_recurring_events WHERE eventId LIKE :eventId")
    abstract fun deleteEventRecurrence(eventId: Long)

    @Query("DELETE FROM irl_event_user_seen_ref WHERE eventId LIKE :eventId")
    abstract fun deleteEventSeen(eventId: Long)

    @Query("DELETE FROM irl_event_pivot WHERE eventId LIKE :eventId AND userId LIKE :userId")
    abstract fun deleteEventPivotForUser(eventId: Long, userId: Long)

    @Query("DELETE FROM irl_event_friend_ref WHERE eventId LIKE :eventId")
    abstract fun deleteEventFriendRefs(eventId: Long)

    @Query("DELETE FROM irl_search_event_marked_as_seen_ref WHERE eventId LIKE :eventId")
    abstract fun deleteEventUsersSeen(eventId: Long)

    @Query("DELETE FROM irl_event_template_ref WHERE templateId LIKE :eventId")
    abstract fun deleteEventTemplates(eventId: Long)

    @Query("DELETE FROM irl_event_hashtag WHERE eventId LIKE :eventId")
    abstract fun deleteEventHashtags(eventId: Long)

    /**
     * Always writes userId 1, whatever user the caller is acting for. REPLACE makes repeat calls
     * harmless.
     */
    @Query("INSERT OR REPLACE INTO irl_event_user_seen_ref (eventId, userId) VALUES (:eventId, 1)")
    abstract fun markEventSeen(eventId: Long)

    /**
     * Hides the event from getEventsByDeleted without deleting its row.
     */
    @Query("INSERT OR REPLACE INTO irl_deleted_events (eventId) VALUES (:eventId)")
    abstract suspend fun markEventDeleted(eventId: Long)

    /**
     * Removes only the irl_event row, leaving link tables untouched.
     */
    @Query("DELETE FROM irl_event WHERE eventId LIKE :eventId")
    abstract suspend fun deleteEvent(eventId: Long)

    /**
     * Mutates the caller's object before saving it, then adds a seen marker.
     */
    open fun markAsInvited(event: IRLEvent) {
        event.didTapInvite = true
        insertIrlEvent(event)
        markEventSeen(event.eventId)
    }

    /**
     * Same as markAsInvited but adds no seen marker.
     */
    open fun markInviteTapped(event: IRLEvent) {
        event.didTapInvite = true
        insertIrlEvent(event)
    }
}
