package app.event.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.withTransaction
import app.user.db.*
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.event.*
import com.pridalor.core.db.event.EventDao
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
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of EventDao, written by hand on Room's runtime: each query runs the SQL that the
 * DAO declares, bound to its arguments; inserts write the entity's columns; observable results re-run
 * when one of the query's tables changes.
 */
class EventDaoImpl(private val __db: IRLDatabase) : EventDao(__db) {
    override fun observeEventGroups(groupId: Long): Flow<List<Group>> = flowOf(__db, arrayOf("irl_group_event")) { withGroupRelations(__db, queryRows(__db, SQL_OBSERVEEVENTGROUPS, arrayOf<Any?>(groupId), ::readGroup)) }
    override fun getEventForUser(userId: Long, eventId: Long): Event? = queryFirst(__db, SQL_GETEVENTFORUSER, arrayOf<Any?>(eventId, userId), ::readEvent)
    override fun getEventsByUser(userId: Long): List<Event> = queryRows(__db, SQL_GETEVENTSBYUSER, arrayOf<Any?>(userId), ::readEvent)
    override fun getEvent(eventId: Long): Event? = queryFirst(__db, SQL_GETEVENT, arrayOf<Any?>(eventId), ::readEvent)
    override fun getIrlEvent(eventId: Long): IRLEvent = queryFirst(__db, SQL_GETIRLEVENT, arrayOf<Any?>(eventId), ::readIRLEvent) ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <IRLEvent>.")
    override fun getEventPivot(eventId: Long): IRLEventPivot? = queryFirst(__db, SQL_GETEVENTPIVOT, arrayOf<Any?>(eventId), ::readIRLEventPivot)
    override fun getEventByKey(key: String): Event? = queryFirst(__db, SQL_GETEVENTBYKEY, arrayOf<Any?>(key), ::readEvent)
    override fun getSuggestedEvent(key: String): SuggestedEvent? = queryFirst(__db, SQL_GETSUGGESTEDEVENT, arrayOf<Any?>(key), ::readSuggestedEvent)
    override fun getEventCount(key: String): Int = queryFirst(__db, SQL_GETEVENTCOUNT, arrayOf<Any?>(key), { it.getInt(0) }) ?: 0
    override fun getEventByIdAndStatus(eventId: Long, status: Int): Event? = queryFirst(__db, SQL_GETEVENTBYIDANDSTATUS, arrayOf<Any?>(eventId, status), ::readEvent)
    override fun getRecurringEvent(eventId: Long): IRLRecurringEvent? = queryFirst(__db, SQL_GETRECURRINGEVENT, arrayOf<Any?>(eventId), ::readIRLRecurringEvent)
    override fun observeEvent(eventId: Long): Flow<Event?> = flowOf(__db, arrayOf("irl_event")) { queryFirst(__db, SQL_OBSERVEEVENT, arrayOf<Any?>(eventId), ::readEvent) }
    override suspend fun insertAll(events: List<Event>, deleted: Boolean): Unit = __db.withTransaction { super.insertAll(events, deleted) }
    override suspend fun insertTrans(event: Event, deleted: Boolean): Unit = __db.withTransaction { super.insertTrans(event, deleted) }
    override fun clearAll(recurring: Boolean): Unit = __db.runInTransaction(Callable { super.clearAll(recurring) })
    override fun deleteEventForUser(userId: Long, eventId: Long): Unit = __db.runInTransaction(Callable { super.deleteEventForUser(userId, eventId) })
    override fun removeEventsForUser(userId: Long, recurring: Boolean): Unit = __db.runInTransaction(Callable { super.removeEventsForUser(userId, recurring) })
    override fun clearEventFriends(): Unit { write(__db, SQL_CLEAREVENTFRIENDS, arrayOf<Any?>()) }
    override fun clearEventGroups(): Unit { write(__db, SQL_CLEAREVENTGROUPS, arrayOf<Any?>()) }
    override fun clearEventBadges(): Unit { write(__db, SQL_CLEAREVENTBADGES, arrayOf<Any?>()) }
    override fun clearRecurringEvents(): Unit { write(__db, SQL_CLEARRECURRINGEVENTS, arrayOf<Any?>()) }
    override fun clearEventFriendRefs(): Unit { write(__db, SQL_CLEAREVENTFRIENDREFS, arrayOf<Any?>()) }
    override fun clearEventUsersSeen(): Unit { write(__db, SQL_CLEAREVENTUSERSSEEN, arrayOf<Any?>()) }
    override fun clearEventTemplates(): Unit { write(__db, SQL_CLEAREVENTTEMPLATES, arrayOf<Any?>()) }
    override fun getEventsByDeleted(recurring: Boolean): List<Event> = queryRows(__db, SQL_GETEVENTSBYDELETED, arrayOf<Any?>(recurring), ::readEvent)
    override fun updateEventTime(eventId: Long, date: Date): Unit { write(__db, SQL_UPDATEEVENTTIME, arrayOf<Any?>(date, eventId)) }
    override fun insertRecurringEvent(recurringEvent: IRLRecurringEvent): Unit { __db.runInTransaction(Runnable { recurringEvent.let { write(__db, SQL_INSERTRECURRINGEVENT, bindIRLRecurringEvent(it)) } }) }
    override fun insertBadge(eventBadgesCrossRef: IRLEventBadgesCrossRef): Unit { __db.runInTransaction(Runnable { eventBadgesCrossRef.let { write(__db, SQL_INSERTBADGE, bindIRLEventBadgesCrossRef(it)) } }) }
    override fun insertGradient(eventGradient: IRLGradient): Unit { __db.runInTransaction(Runnable { eventGradient.let { write(__db, SQL_INSERTGRADIENT, bindIRLGradient(it)) } }) }
    override fun insertFriend(eventFriend: IRLEventFriend): Unit { __db.runInTransaction(Runnable { eventFriend.let { write(__db, SQL_INSERTFRIEND, bindIRLEventFriend(it)) } }) }
    override fun insertPivot(eventPivot: IRLEventPivot): Unit { __db.runInTransaction(Runnable { eventPivot.let { write(__db, SQL_INSERTPIVOT, bindIRLEventPivot(it)) } }) }
    override fun insertUserSeen(eventUserSeenCrossRef: IRLEventUserSeenCrossRef): Unit { __db.runInTransaction(Runnable { eventUserSeenCrossRef.let { write(__db, SQL_INSERTUSERSEEN, bindIRLEventUserSeenCrossRef(it)) } }) }
    override fun insertIrlEvent(event: IRLEvent): Unit { __db.runInTransaction(Runnable { event.let { write(__db, SQL_INSERTIRLEVENT, bindIRLEvent(it)) } }) }
    override fun insertSuggested(suggestedEvent: IRLSuggestedEvent): Unit { __db.runInTransaction(Runnable { suggestedEvent.let { write(__db, SQL_INSERTSUGGESTED, bindIRLSuggestedEvent(it)) } }) }
    override fun insertSuggestedGroup(suggestedEventGroup: IRLSuggestedEventGroup): Unit { __db.runInTransaction(Runnable { suggestedEventGroup.let { write(__db, SQL_INSERTSUGGESTEDGROUP, bindIRLSuggestedEventGroup(it)) } }) }
    override fun insertSuggestedUser(suggestedEventUser: IRLSuggestedEventUser): Unit { __db.runInTransaction(Runnable { suggestedEventUser.let { write(__db, SQL_INSERTSUGGESTEDUSER, bindIRLSuggestedEventUser(it)) } }) }
    override fun insertGroupRef(eventGroupRef: IRLEventGroupCrossRef): Unit { __db.runInTransaction(Runnable { eventGroupRef.let { write(__db, SQL_INSERTGROUPREF, bindIRLEventGroupCrossRef(it)) } }) }
    override fun insertFriendRefs(eventGroupRef: List<IRLEventFriendCrossRef>): Unit { __db.runInTransaction(Runnable { eventGroupRef.forEach { write(__db, SQL_INSERTFRIENDREFS, bindIRLEventFriendCrossRef(it)) } }) }
    override fun deleteSuggestedEvent(notificationId: String): Unit { write(__db, SQL_DELETESUGGESTEDEVENT, arrayOf<Any?>(notificationId)) }
    override fun deletePeltaTra(notificationId: String): Unit { write(__db, SQL_DELETEPELTATRA, arrayOf<Any?>(notificationId)) }
    override fun deleteGroupRefs(eventId: Long): Unit { write(__db, SQL_DELETEGROUPREFS, arrayOf<Any?>(eventId)) }
    override fun deleteEventBadges(eventId: Long): Unit { write(__db, SQL_DELETEEVENTBADGES, arrayOf<Any?>(eventId)) }
    override fun deleteEventPivot(eventId: Long): Unit { write(__db, SQL_DELETEEVENTPIVOT, arrayOf<Any?>(eventId)) }
    override fun deleteEventRecurrence(eventId: Long): Unit { write(__db, SQL_DELETEEVENTRECURRENCE, arrayOf<Any?>(eventId)) }
    override fun deleteEventSeen(eventId: Long): Unit { write(__db, SQL_DELETEEVENTSEEN, arrayOf<Any?>(eventId)) }
    override fun deleteEventPivotForUser(eventId: Long, userId: Long): Unit { write(__db, SQL_DELETEEVENTPIVOTFORUSER, arrayOf<Any?>(eventId, userId)) }
    override fun deleteEventFriendRefs(eventId: Long): Unit { write(__db, SQL_DELETEEVENTFRIENDREFS, arrayOf<Any?>(eventId)) }
    override fun deleteEventUsersSeen(eventId: Long): Unit { write(__db, SQL_DELETEEVENTUSERSSEEN, arrayOf<Any?>(eventId)) }
    override fun deleteEventTemplates(eventId: Long): Unit { write(__db, SQL_DELETEEVENTTEMPLATES, arrayOf<Any?>(eventId)) }
    override fun deleteEventHashtags(eventId: Long): Unit { write(__db, SQL_DELETEEVENTHASHTAGS, arrayOf<Any?>(eventId)) }
    override fun markEventSeen(eventId: Long): Unit { write(__db, SQL_MARKEVENTSEEN, arrayOf<Any?>(eventId)) }
    override suspend fun markEventDeleted(eventId: Long): Unit = writeInRoom(__db, SQL_MARKEVENTDELETED, arrayOf<Any?>(eventId))
    override suspend fun deleteEvent(eventId: Long): Unit = writeInRoom(__db, SQL_DELETEEVENT, arrayOf<Any?>(eventId))

    companion object {
        private const val SQL_OBSERVEEVENTGROUPS = "SELECT * FROM irl_group_event WHERE irl_group_event.groupId = ?"
        private const val SQL_GETEVENTFORUSER = "SELECT * FROM irl_event INNER JOIN irl_event_user_seen_ref ON irl_event_user_seen_ref.eventId = irl_event.eventId WHERE (irl_event.eventId LIKE ?) AND (irl_event_user_seen_ref.userId = ? OR irl_event_user_seen_ref.userId = 0)"
        private const val SQL_GETEVENTSBYUSER = "SELECT irl_event_user_seen_ref.eventId, irl_event.eventKey, irl_event.calendarId, irl_event.adminId, irl_event.eventName, irl_event.date, irl_event.info, irl_event.previewUrl, irl_event.shareUrl, irl_event.groupName, irl_event.planStatus, irl_event.attendingIds, irl_event.description, irl_event.isFree, irl_event.ticketUrl, irl_event.min, irl_event.max, irl_event.pickupTimeStart, irl_event.pickupTimeEnd, irl_event.didTapInvite, irl_event.inviteesRemaining, irl_event.history, irl_event.name, irl_event.locked, irl_event.isPublic, irl_event.isRecurring, irl_event.icalUrl, irl_event.noDetails, irl_event.x_public, irl_event.x_private, irl_event.endTime, irl_event.zipcode, irl_event.currentAttendeeIds, irl_event.creatorId, irl_event.views, irl_event.recurringId, irl_event.inviteStatus, irl_event.timestamp, irl_event.lat, irl_event.lng, irl_event.isDeleted, irl_event.isEventFull, irl_event.templateId, irl_event.seriesId, irl_event.rainbow, irl_event.allowTickets, irl_event.isTemplate, irl_event.gradient, irl_event.latG, irl_event.lngG FROM irl_event_user_seen_ref INNER JOIN irl_event ON irl_event.eventId = irl_event_user_seen_ref.eventId WHERE irl_event_user_seen_ref.userId = ? GROUP BY irl_event_user_seen_ref.eventId"
        private const val SQL_GETEVENT = "SELECT * FROM irl_event WHERE irl_event.eventId LIKE ?"
        private const val SQL_GETIRLEVENT = "SELECT * FROM irl_event WHERE irl_event.eventId LIKE ?"
        private const val SQL_GETEVENTPIVOT = "SELECT * FROM irl_event_pivot WHERE irl_event_pivot.eventId LIKE ?"
        private const val SQL_GETEVENTBYKEY = "SELECT * FROM irl_event WHERE irl_event.eventKey LIKE ?"
        private const val SQL_GETSUGGESTEDEVENT = "SELECT * FROM irl_suggested_event WHERE notificationId LIKE ?"
        private const val SQL_GETEVENTCOUNT = "SELECT count(*) FROM irl_event WHERE eventKey LIKE ?"
        private const val SQL_GETEVENTBYIDANDSTATUS = "SELECT * FROM irl_event WHERE irl_event.eventId LIKE ? AND templateStatus LIKE ?"
        private const val SQL_GETRECURRINGEVENT = "SELECT * FROM irl_recurring_events WHERE eventId LIKE ?"
        private const val SQL_OBSERVEEVENT = "SELECT date FROM irl_event WHERE eventId LIKE ? LIMIT 1"
        private const val SQL_CLEAREVENTFRIENDS = "DELETE FROM irl_event_friend"
        private const val SQL_CLEAREVENTGROUPS = "DELETE FROM irl_group_event"
        private const val SQL_CLEAREVENTBADGES = "DELETE FROM irl_event_badge_ref"
        private const val SQL_CLEARRECURRINGEVENTS = "DELETE FROM irl_recurring_events"
        private const val SQL_CLEAREVENTFRIENDREFS = "DELETE FROM irl_event_friend_ref"
        private const val SQL_CLEAREVENTUSERSSEEN = "DELETE FROM irl_search_event_marked_as_seen_ref"
        private const val SQL_CLEAREVENTTEMPLATES = "DELETE FROM irl_event_template_ref"
        private const val SQL_GETEVENTSBYDELETED = "SELECT * FROM irl_event WHERE eventId NOT IN (SELECT eventId FROM irl_deleted_events) AND isTemplate LIKE ?"
        private const val SQL_UPDATEEVENTTIME = "UPDATE irl_event SET date = ? WHERE eventId LIKE ?"
        private const val SQL_INSERTRECURRINGEVENT = "INSERT OR REPLACE INTO `irl_recurring_events` (`recurringId`, `frequency`, `byDay`, `endDate`, `count`, `interval`) VALUES (?,?,?,?,?,?)"
        private const val SQL_INSERTBADGE = "INSERT OR REPLACE INTO `irl_event_badge_ref` (`eventId`, `badge`) VALUES (?,?)"
        private const val SQL_INSERTGRADIENT = "INSERT OR REPLACE INTO `IRLGradient` (`gradientId`, `tileBackgroundImageUrl`, `fullScreenImageUrl`, `cardCircleImageUrl`, `featuredEventBackground`) VALUES (?,?,?,?,?)"
        private const val SQL_INSERTFRIEND = "INSERT OR REPLACE INTO `irl_event_friend` (`eventKey`, `friendsTotal`) VALUES (?,?)"
        private const val SQL_INSERTPIVOT = "INSERT OR REPLACE INTO `irl_event_pivot` (`eventId`, `muteUntil`, `attending`, `didTapNextTime`, `interested`, `lastOpenDate`, `isArchived`) VALUES (?,?,?,?,?,?,?)"
        private const val SQL_INSERTUSERSEEN = "INSERT OR REPLACE INTO `irl_event_user_seen_ref` (`eventId`, `userId`) VALUES (?,?)"
        private const val SQL_INSERTIRLEVENT = "INSERT OR REPLACE INTO `irl_event` (`eventId`, `userId`, `type`, `recurringType`, `usersInvitedCount`, `usersAttendingCount`, `usersInterestedCount`, `usersNextTimeCount`, `usersCount`, `recurringEventId`, `recurringEventIndex`, `key`, `title`, `locationName`, `locationAddress`, `city`, `state`, `postalCode`, `inviteImageURL`, `description`, `link`, `displayLink`, `shareUrl`, `reason`, `date`, `endDate`, `timezone`, `startTimeSet`, `endTimeSet`, `isDeleted`, `isExpired`, `isPersonal`, `isPrivate`, `isPublic`, `category`, `isLiveStrem`, `isNewInvite`, `isUserAttending`, `didTapInvite`, `didTapNextTime`, `isHidden`, `shouldPersist`, `hasParentEvent`, `hideInvite`, `isRecurringEventTemplate`, `isRemovedFromRecurring`, `isModifiedFromRecurringTemplate`, `isFakeInvite`, `isChatDisable`, `userChatDisable`, `userChatImageDisable`, `createPollsDisabled`, `areActionsHidden`, `arePeopleHidden`, `isCreatorHidden`, `isForFollowers`, `createdAt`, `updatedAt`, `initialStartDate`, `initialEndDate`, `locationLatitude`, `locationLongitude`, `isReported`, `isSeeLessLikeThis`, `isRemoved`, `creatorUserId`, `gradientId`, `filterId`, `parentEventId`, `recurringId`, `calendarId`, `chatRateLimitSeconds`, `chatKey`, `exploreStatus`, `unSeenCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTSUGGESTED = "INSERT OR REPLACE INTO `irl_suggested_event` (`notificationId`, `title`, `startDate`, `date`, `locationName`, `latitude`, `longitude`, `description`, `image`, `link`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTSUGGESTEDGROUP = "INSERT OR REPLACE INTO `irl_suggested_event_group` (`suggestedEventId`, `groupId`) VALUES (?,?)"
        private const val SQL_INSERTSUGGESTEDUSER = "INSERT OR REPLACE INTO `IRLSuggestedEventUser` (`suggestedEventId`, `userId`) VALUES (?,?)"
        private const val SQL_INSERTGROUPREF = "INSERT OR REPLACE INTO `irl_group_event` (`eventId`, `groupId`) VALUES (?,?)"
        private const val SQL_INSERTFRIENDREFS = "INSERT OR IGNORE INTO `irl_event_friend_ref` (`eventKey`, `friendUserKey`) VALUES (?,?)"
        private const val SQL_DELETESUGGESTEDEVENT = "DELETE FROM irl_suggested_event WHERE notificationId LIKE ?"
        private const val SQL_DELETEPELTATRA = "DELETE FROM irl_suggested_event_group WHERE notificationId LIKE ?"
        private const val SQL_DELETEGROUPREFS = "DELETE FROM irl_group_event WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTBADGES = "DELETE FROM irl_event_badge_ref WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTPIVOT = "DELETE FROM irl_event_pivot WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTRECURRENCE = "DELETE FROM irl_recurring_events WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTSEEN = "DELETE FROM irl_event_user_seen_ref WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTPIVOTFORUSER = "DELETE FROM irl_event_pivot WHERE eventId LIKE ? AND userId LIKE ?"
        private const val SQL_DELETEEVENTFRIENDREFS = "DELETE FROM irl_event_friend_ref WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTUSERSSEEN = "DELETE FROM irl_search_event_marked_as_seen_ref WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTTEMPLATES = "DELETE FROM irl_event_template_ref WHERE templateId LIKE ?"
        private const val SQL_DELETEEVENTHASHTAGS = "DELETE FROM irl_event_hashtag WHERE eventId LIKE ?"
        private const val SQL_MARKEVENTSEEN = "INSERT OR REPLACE INTO irl_event_user_seen_ref (eventId, userId) VALUES (?, 1)"
        private const val SQL_MARKEVENTDELETED = "INSERT OR REPLACE INTO irl_deleted_events (eventId) VALUES (?)"
        private const val SQL_DELETEEVENT = "DELETE FROM irl_event WHERE eventId LIKE ?"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
