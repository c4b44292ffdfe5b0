/*
 * Serves EventDao's queries and writes over the event tables. Each method binds its arguments, in
 * the order the placeholders appear, to a SQL constant from the companion and maps the rows with a
 * read function. Event and SuggestedEvent results then pass through withEventRelations or
 * withSuggestedEventRelations to attach their related rows. Multi-step operations delegate to the
 * base class inside a transaction, single inserts wrap their write in runInTransaction, and the
 * clear, delete and update methods each run one statement.
 */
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
    /**
     * The group table name is backquoted in the SQL because GROUP is an SQL keyword. The flow
     * re-runs when either groupEvent or group changes.
     */
    override fun observeEventGroups(groupId: Long): Flow<List<Group>> = flowOf(__db, arrayOf("groupEvent", "group")) { withGroupRelations(__db, queryRows(__db, SQL_OBSERVEEVENTGROUPS, arrayOf<Any?>(groupId), ::readGroup)) }
    /**
     * The single row is wrapped in a list so the list-based relation loader can be reused;
     * firstOrNull unwraps it and gives null when no row matched. eventId is bound before userId to
     * follow the placeholder order. A seen row with userId 0 matches any user.
     */
    override fun getEventForUser(userId: Long, eventId: Long): Event? = withEventRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETEVENTFORUSER, arrayOf<Any?>(eventId, userId), ::readEvent))).firstOrNull()
    /**
     * GROUP BY collapses several seen rows for the same event into one event per id.
     */
    override fun getEventsByUser(userId: Long): List<Event> = withEventRelations(__db, queryRows(__db, SQL_GETEVENTSBYUSER, arrayOf<Any?>(userId), ::readEvent))
    /**
     * LIKE against a bound numeric id compares text forms. With only digits and no wildcard, it
     * matches just the same id: 5 matches 5 but not 15.
     */
    override fun getEvent(eventId: Long): Event? = withEventRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETEVENT, arrayOf<Any?>(eventId), ::readEvent))).firstOrNull()
    /**
     * Unlike the other single-row lookups, a missing row throws IllegalStateException through
     * error(), and no relations are loaded.
     */
    override fun getIrlEvent(eventId: Long): IRLEvent = queryFirst(__db, SQL_GETIRLEVENT, arrayOf<Any?>(eventId), ::readIRLEvent) ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <IRLEvent>.")
    override fun getEventPivot(eventId: Long): IRLEventPivot? = queryFirst(__db, SQL_GETEVENTPIVOT, arrayOf<Any?>(eventId), ::readIRLEventPivot)
    /**
     * Because the key goes through LIKE, a % or _ in it acts as a wildcard, and ASCII letters
     * match regardless of case.
     */
    override fun getEventByKey(key: String): Event? = withEventRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETEVENTBYKEY, arrayOf<Any?>(key), ::readEvent))).firstOrNull()
    override fun getSuggestedEvent(key: String): SuggestedEvent? = withSuggestedEventRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETSUGGESTEDEVENT, arrayOf<Any?>(key), ::readSuggestedEvent))).firstOrNull()
    /**
     * count(*) always yields one row, so the ?: 0 only satisfies the nullable return of
     * queryFirst.
     */
    override fun getEventCount(key: String): Int = queryFirst(__db, SQL_GETEVENTCOUNT, arrayOf<Any?>(key), { it.getInt(0) }) ?: 0
    /**
     * The first argument is matched against recurringEventId and the second against
     * recurringEventIndex.
     */
    override fun getEventByIdAndStatus(eventId: Long, status: Int): Event? = withEventRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETEVENTBYIDANDSTATUS, arrayOf<Any?>(eventId, status), ::readEvent))).firstOrNull()
    /**
     * Finds the recurrence rule through the event's recurringId column. It gives null when the
     * event has no matching recurringEvent row.
     */
    override fun getRecurringEvent(eventId: Long): IRLRecurringEvent? = queryFirst(__db, SQL_GETRECURRINGEVENT, arrayOf<Any?>(eventId), ::readIRLRecurringEvent)
    /**
     * Any change to event, eventPivot, eventUserSeen or eventGroup re-runs both the query and the
     * relation loading.
     */
    override fun observeEvent(eventId: Long): Flow<Event?> = flowOf(__db, arrayOf("event", "eventPivot", "eventUserSeen", "eventGroup")) { withEventRelations(__db, listOfNotNull(queryFirst(__db, SQL_OBSERVEEVENT, arrayOf<Any?>(eventId), ::readEvent))).firstOrNull() }
    /**
     * withTransaction suspends and makes every write the base class does here commit together or
     * roll back together.
     */
    override suspend fun insertAll(events: List<Event>, deleted: Boolean): Unit = __db.withTransaction { super.insertAll(events, deleted) }
    override suspend fun insertTrans(event: Event, deleted: Boolean): Unit = __db.withTransaction { super.insertTrans(event, deleted) }
    /**
     * The blocking counterpart of the transactional wrappers above: the base-class work runs
     * inside runInTransaction through a Callable.
     */
    override fun clearAll(recurring: Boolean): Unit = __db.runInTransaction(Callable { super.clearAll(recurring) })
    override fun deleteEventForUser(userId: Long, eventId: Long): Unit = __db.runInTransaction(Callable { super.deleteEventForUser(userId, eventId) })
    override fun removeEventsForUser(userId: Long, recurring: Boolean): Unit = __db.runInTransaction(Callable { super.removeEventsForUser(userId, recurring) })
    /**
     * Each clear method empties one table in a single statement, with no transaction wrapper and
     * no filter.
     */
    override fun clearEventFriends(): Unit { write(__db, SQL_CLEAREVENTFRIENDS, arrayOf<Any?>()) }
    override fun clearEventGroups(): Unit { write(__db, SQL_CLEAREVENTGROUPS, arrayOf<Any?>()) }
    override fun clearEventBadges(): Unit { write(__db, SQL_CLEAREVENTBADGES, arrayOf<Any?>()) }
    override fun clearRecurringEvents(): Unit { write(__db, SQL_CLEARRECURRINGEVENTS, arrayOf<Any?>()) }
    override fun clearEventFriendRefs(): Unit { write(__db, SQL_CLEAREVENTFRIENDREFS, arrayOf<Any?>()) }
    override fun clearEventUsersSeen(): Unit { write(__db, SQL_CLEAREVENTUSERSSEEN, arrayOf<Any?>()) }
    override fun clearEventTemplates(): Unit { write(__db, SQL_CLEAREVENTTEMPLATES, arrayOf<Any?>()) }
    /**
     * Deleted events are always excluded, whichever way the flag goes; the recurring flag selects
     * templates or non-templates through isRecurringEventTemplate.
     */
    override fun getEventsByDeleted(recurring: Boolean): List<Event> = withEventRelations(__db, queryRows(__db, SQL_GETEVENTSBYDELETED, arrayOf<Any?>(recurring), ::readEvent))
    override fun getEventsInSeries(recurringEventId: Long): List<Event> = withEventRelations(__db, queryRows(__db, SQL_GETEVENTSINSERIES, arrayOf<Any?>(recurringEventId), ::readEvent))
    /**
     * The date is bound first and eventId second, matching the SET clause before the WHERE clause.
     */
    override fun updateEventTime(eventId: Long, date: Date): Unit { write(__db, SQL_UPDATEEVENTTIME, arrayOf<Any?>(date, eventId)) }
    /**
     * Each insert relies on its bind function returning one value per column, in the column order
     * of its SQL constant.
     */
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
    /**
     * The whole list is written in one transaction. INSERT OR IGNORE leaves an existing
     * conflicting row in place rather than replacing it, and an empty list writes nothing.
     */
    override fun insertFriendRefs(eventGroupRef: List<IRLEventFriendCrossRef>): Unit { __db.runInTransaction(Runnable { eventGroupRef.forEach { write(__db, SQL_INSERTFRIENDREFS, bindIRLEventFriendCrossRef(it)) } }) }
    /**
     * Removes only the suggestedEvent row. deletePeltaTra removes the suggestedEventGroup rows for
     * the same id, and neither method touches suggestedEventUser.
     */
    override fun deleteSuggestedEvent(notificationId: String): Unit { write(__db, SQL_DELETESUGGESTEDEVENT, arrayOf<Any?>(notificationId)) }
    override fun deletePeltaTra(notificationId: String): Unit { write(__db, SQL_DELETEPELTATRA, arrayOf<Any?>(notificationId)) }
    override fun deleteGroupRefs(eventId: Long): Unit { write(__db, SQL_DELETEGROUPREFS, arrayOf<Any?>(eventId)) }
    override fun deleteEventBadges(eventId: Long): Unit { write(__db, SQL_DELETEEVENTBADGES, arrayOf<Any?>(eventId)) }
    override fun deleteEventPivot(eventId: Long): Unit { write(__db, SQL_DELETEEVENTPIVOT, arrayOf<Any?>(eventId)) }
    /**
     * The recurrence is found through the event row's recurringId, so this must run before
     * deleteEvent. Once the event row is gone, the subquery matches nothing.
     */
    override fun deleteEventRecurrence(eventId: Long): Unit { write(__db, SQL_DELETEEVENTRECURRENCE, arrayOf<Any?>(eventId)) }
    override fun deleteEventSeen(eventId: Long): Unit { write(__db, SQL_DELETEEVENTSEEN, arrayOf<Any?>(eventId)) }
    /**
     * eventId is bound first and userId second.
     */
    override fun deleteEventPivotForUser(eventId: Long, userId: Long): Unit { write(__db, SQL_DELETEEVENTPIVOTFORUSER, arrayOf<Any?>(eventId, userId)) }
    /**
     * Like deleteEventRecurrence, this finds its rows through the event row's key, so it must run
     * while that row still exists.
     */
    override fun deleteEventFriendRefs(eventId: Long): Unit { write(__db, SQL_DELETEEVENTFRIENDREFS, arrayOf<Any?>(eventId)) }
    override fun deleteEventUsersSeen(eventId: Long): Unit { write(__db, SQL_DELETEEVENTUSERSSEEN, arrayOf<Any?>(eventId)) }
    override fun deleteEventTemplates(eventId: Long): Unit { write(__db, SQL_DELETEEVENTTEMPLATES, arrayOf<Any?>(eventId)) }
    override fun deleteEventHashtags(eventId: Long): Unit { write(__db, SQL_DELETEEVENTHASHTAGS, arrayOf<Any?>(eventId)) }
    /**
     * The user id is fixed at 1 in the SQL. If that pair is already stored, the existing row is
     * replaced.
     */
    override fun markEventSeen(eventId: Long): Unit { write(__db, SQL_MARKEVENTSEEN, arrayOf<Any?>(eventId)) }
    /**
     * Marks the event deleted through isDeleted = 1 instead of removing it; getEventsByDeleted
     * then leaves it out.
     */
    override suspend fun markEventDeleted(eventId: Long): Unit = writeInRoom(__db, SQL_MARKEVENTDELETED, arrayOf<Any?>(eventId))
    /**
     * Removes only the event row. Related rows in other tables stay until their own delete methods
     * run, and some of those methods need this row to still exist.
     */
    override suspend fun deleteEvent(eventId: Long): Unit = writeInRoom(__db, SQL_DELETEEVENT, arrayOf<Any?>(eventId))

    companion object {
        private const val SQL_OBSERVEEVENTGROUPS = "SELECT `group`.* FROM groupEvent INNER JOIN `group` ON `group`.groupId = groupEvent.groupId WHERE groupEvent.eventId = ?"
        // A seen row with userId 0 satisfies the user condition for every userId passed in.
        private const val SQL_GETEVENTFORUSER = "SELECT event.* FROM event INNER JOIN eventUserSeen ON eventUserSeen.eventId = event.eventId WHERE (event.eventId LIKE ?) AND (eventUserSeen.userId = ? OR eventUserSeen.userId = 0)"
        private const val SQL_GETEVENTSBYUSER = "SELECT event.* FROM eventUserSeen INNER JOIN event ON event.eventId = eventUserSeen.eventId WHERE eventUserSeen.userId = ? GROUP BY eventUserSeen.eventId"
        private const val SQL_GETEVENT = "SELECT * FROM event WHERE event.eventId LIKE ?"
        private const val SQL_GETIRLEVENT = "SELECT * FROM event WHERE event.eventId LIKE ?"
        private const val SQL_GETEVENTPIVOT = "SELECT * FROM eventPivot WHERE eventPivot.eventId LIKE ?"
        private const val SQL_GETEVENTBYKEY = "SELECT * FROM event WHERE event.`key` LIKE ?"
        private const val SQL_GETSUGGESTEDEVENT = "SELECT * FROM suggestedEvent WHERE notificationId LIKE ?"
        private const val SQL_GETEVENTCOUNT = "SELECT count(*) FROM event WHERE `key` LIKE ?"
        private const val SQL_GETEVENTBYIDANDSTATUS = "SELECT * FROM event WHERE event.recurringEventId = ? AND recurringEventIndex = ?"
        private const val SQL_GETRECURRINGEVENT = "SELECT recurringEvent.* FROM recurringEvent INNER JOIN event ON event.recurringId = recurringEvent.recurringId WHERE event.eventId = ?"
        // LIMIT 1 returns at most one row even if the LIKE matches several.
        private const val SQL_OBSERVEEVENT = "SELECT * FROM event WHERE eventId LIKE ? LIMIT 1"
        private const val SQL_CLEAREVENTFRIENDS = "DELETE FROM eventFriend"
        private const val SQL_CLEAREVENTGROUPS = "DELETE FROM groupEvent"
        private const val SQL_CLEAREVENTBADGES = "DELETE FROM eventBadge"
        private const val SQL_CLEARRECURRINGEVENTS = "DELETE FROM recurringEvent"
        private const val SQL_CLEAREVENTFRIENDREFS = "DELETE FROM eventFriendCrossRef"
        private const val SQL_CLEAREVENTUSERSSEEN = "DELETE FROM eventUserSeen"
        private const val SQL_CLEAREVENTTEMPLATES = "DELETE FROM irl_event_template_ref"
        private const val SQL_GETEVENTSBYDELETED = "SELECT * FROM event WHERE isDeleted = 0 AND isRecurringEventTemplate = ?"
        private const val SQL_GETEVENTSINSERIES = "SELECT * FROM event WHERE recurringEventId = ?"
        private const val SQL_UPDATEEVENTTIME = "UPDATE event SET date = ? WHERE eventId LIKE ?"
        private const val SQL_INSERTRECURRINGEVENT = "INSERT OR REPLACE INTO `recurringEvent` (`recurringId`, `frequency`, `byDay`, `endDate`, `count`, `interval`) VALUES (?,?,?,?,?,?)"
        private const val SQL_INSERTBADGE = "INSERT OR REPLACE INTO `eventBadge` (`eventId`, `badge`) VALUES (?,?)"
        private const val SQL_INSERTGRADIENT = "INSERT OR REPLACE INTO `gradient` (`gradientId`, `tileBackgroundImageUrl`, `fullScreenImageUrl`, `cardCircleImageUrl`, `featuredEventBackground`) VALUES (?,?,?,?,?)"
        private const val SQL_INSERTFRIEND = "INSERT OR REPLACE INTO `eventFriend` (`key`, `friendsTotal`) VALUES (?,?)"
        private const val SQL_INSERTPIVOT = "INSERT OR REPLACE INTO `eventPivot` (`eventId`, `muteUntil`, `attending`, `didTapNextTime`, `interested`, `lastOpenDate`, `isArchived`) VALUES (?,?,?,?,?,?,?)"
        private const val SQL_INSERTUSERSEEN = "INSERT OR REPLACE INTO `eventUserSeen` (`eventId`, `userId`) VALUES (?,?)"
        // The column list and the placeholder list must stay the same length, and bindIRLEvent
        // must follow this column order.
        private const val SQL_INSERTIRLEVENT = "INSERT OR REPLACE INTO `event` (`eventId`, `userId`, `type`, `recurringType`, `usersInvitedCount`, `usersAttendingCount`, `usersInterestedCount`, `usersNextTimeCount`, `usersCount`, `recurringEventId`, `recurringEventIndex`, `key`, `title`, `locationName`, `locationAddress`, `city`, `state`, `postalCode`, `inviteImageURL`, `description`, `link`, `displayLink`, `shareUrl`, `reason`, `date`, `endDate`, `timezone`, `startTimeSet`, `endTimeSet`, `isDeleted`, `isExpired`, `isPersonal`, `isPrivate`, `isPublic`, `category`, `isLiveStrem`, `isNewInvite`, `isUserAttending`, `didTapInvite`, `didTapNextTime`, `isHidden`, `shouldPersist`, `hasParentEvent`, `hideInvite`, `isRecurringEventTemplate`, `isRemovedFromRecurring`, `isModifiedFromRecurringTemplate`, `isFakeInvite`, `isChatDisable`, `userChatDisable`, `userChatImageDisable`, `createPollsDisabled`, `areActionsHidden`, `arePeopleHidden`, `isCreatorHidden`, `isForFollowers`, `createdAt`, `updatedAt`, `initialStartDate`, `initialEndDate`, `locationLatitude`, `locationLongitude`, `isReported`, `isSeeLessLikeThis`, `isRemoved`, `creatorUserId`, `gradientId`, `filterId`, `parentEventId`, `recurringId`, `calendarId`, `chatRateLimitSeconds`, `chatKey`, `exploreStatus`, `unSeenCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTSUGGESTED = "INSERT OR REPLACE INTO `suggestedEvent` (`notificationId`, `title`, `startDate`, `date`, `locationName`, `latitude`, `longitude`, `description`, `image`, `link`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTSUGGESTEDGROUP = "INSERT OR REPLACE INTO `suggestedEventGroup` (`notificationId`, `groupId`) VALUES (?,?)"
        private const val SQL_INSERTSUGGESTEDUSER = "INSERT OR REPLACE INTO `suggestedEventUser` (`notificationId`, `userId`) VALUES (?,?)"
        private const val SQL_INSERTGROUPREF = "INSERT OR REPLACE INTO `eventGroup` (`eventId`, `groupId`) VALUES (?,?)"
        // This is the only insert that ignores conflicts instead of replacing the existing row.
        private const val SQL_INSERTFRIENDREFS = "INSERT OR IGNORE INTO `eventFriendCrossRef` (`key`, `userKey`) VALUES (?,?)"
        private const val SQL_DELETESUGGESTEDEVENT = "DELETE FROM suggestedEvent WHERE notificationId LIKE ?"
        private const val SQL_DELETEPELTATRA = "DELETE FROM suggestedEventGroup WHERE notificationId LIKE ?"
        private const val SQL_DELETEGROUPREFS = "DELETE FROM groupEvent WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTBADGES = "DELETE FROM eventBadge WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTPIVOT = "DELETE FROM eventPivot WHERE eventId LIKE ?"
        // The IN subquery ties the recurrence to an event by exact eventId. If no event row has
        // that id, nothing is deleted.
        private const val SQL_DELETEEVENTRECURRENCE = "DELETE FROM recurringEvent WHERE recurringId IN (SELECT recurringId FROM event WHERE eventId = ?)"
        private const val SQL_DELETEEVENTSEEN = "DELETE FROM eventUserSeen WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTPIVOTFORUSER = "DELETE FROM eventPivot WHERE eventId LIKE ? AND userId LIKE ?"
        private const val SQL_DELETEEVENTFRIENDREFS = "DELETE FROM eventFriendCrossRef WHERE `key` IN (SELECT `key` FROM event WHERE eventId = ?)"
        private const val SQL_DELETEEVENTUSERSSEEN = "DELETE FROM eventUserSeen WHERE eventId LIKE ?"
        private const val SQL_DELETEEVENTTEMPLATES = "DELETE FROM irl_event_template_ref WHERE templateId LIKE ?"
        private const val SQL_DELETEEVENTHASHTAGS = "DELETE FROM eventHashtag WHERE eventId LIKE ?"
        // Only eventId is bound; the userId value 1 is written into the statement itself.
        private const val SQL_MARKEVENTSEEN = "INSERT OR REPLACE INTO eventUserSeen (eventId, userId) VALUES (?, 1)"
        private const val SQL_MARKEVENTDELETED = "UPDATE event SET isDeleted = 1 WHERE eventId = ?"
        private const val SQL_DELETEEVENT = "DELETE FROM event WHERE eventId LIKE ?"

        // Returns an empty list, so no type converters are required here.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
