/*
 * Writes already-fetched event, invite and attendee models into the local database through its
 * DAOs, keeping no state besides the database handle. Most saves first delete the rows they
 * replace, so each call leaves the stored state matching its input rather than merging with it.
 * Attendee saves store the attendee rows together with their users and contacts, and paged saves
 * end by writing a next-page marker. Response and hide operations change flags on the in-memory
 * Event before writing it back, so the caller's object and the stored row end up the same.
 */
package com.pridalor.core.datasources.event

import app.chat.combineFlags
import app.chat.hasFlag
import app.chat.resolveFlags
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.datasources.group.saveContacts
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.core.model.event.IRLSubInviteAttendee
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.events.IRLUserEventList
import com.pridalor.core.model.user.events.IRLUserLikedEvent
import com.pridalor.core.model.user.events.IRLUserRecurringEvent
import com.pridalor.core.model.user.events.IRlUserEvent
import com.pridalor.core.model.user.events.IRlUserHostingEvent
import com.pridalor.core.model.user.events.IRlUserUpcomingEvent

class InviteRoomHelper(private val database: IRLDatabase) {

    /**
     * Gives each incoming attendee a stable index in the "All" tab and then inserts them. The
     * count is read once, before any insert: with 5 stored rows and incoming [A stored at index 2,
     * B new, C new], A keeps 2, B gets 5 and C gets 6. The attendee objects are changed in place,
     * so the caller's list sees the new indexes.
     */
    private fun reindexAttendees(inviteId: Long, incomingAttendees: List<IRLInviteAttendee>) {
        var indexed = database.searchDao.countInviteAttendees(inviteId, "All")
        incomingAttendees.forEach { attendee ->

            // Known attendees keep their stored index, new ones are appended after the current count
            val existing = database.searchDao.getInviteAttendeeSyncByTab(attendee.userId, attendee.inviteId, "All")
            if(existing != null){
                attendee.index = existing.index
            }else{
                attendee.index = indexed
                indexed++
            }
        }
        database.searchDao.insertAttendeesSync(incomingAttendees)
    }

    /**
     * When clean is true, the delete runs before reindexing, so the count starts at 0 and new
     * indexes restart from 0. Users are stored before the attendee rows that point to them.
     */
    suspend fun insertInviteAttendees(inviteId: Long,
                                      users: List<IRLUser>,
                                      incomingAttendees: List<IRLInviteAttendee>,
                                      clean: Boolean){

        if(clean) {
            database.searchDao.deleteAllAttendeeOfInvite(inviteId, "All")
        }
        database.userDao.insertUsers(users)
        reindexAttendees(inviteId, incomingAttendees)
        // Both status setters get the size of this batch, not the total stored count. An empty
        // list passes 0.
        with(incomingAttendees.size){
            database.searchDao.setAttendeeStatus(inviteId, this)
            database.searchDao.setSubAttendeeStatus(inviteId, this)
        }
    }


    /**
     * If the user has no "All"-tab row for this invite, nothing is written. Otherwise the stored
     * status goes through resolveFlags for 512, 4 and 16 in turn, and the result replaces the
     * row's status.
     */
    fun updateAttendeeFlags(inviteId: Long, userId: Long){
        database.searchDao.getInviteAttendeeSyncByTab(userId, inviteId, "All")?.apply{

            var updated = status.resolveFlags(512)
            updated = updated.resolveFlags(4)
            updated = updated.resolveFlags(16)

            database.searchDao.updateAttendee(userId, inviteId, updated, "All")
        }
    }

    /**
     * Applies the user's response to an invite. The old plan link, the liked row and the pivot's
     * attending state are removed first, so only the branch that matches can add one back.
     */
    suspend fun addInviteWithStatus(event: Event, userId: Long, status: Int) {
        val eventId = event.irlEvent.eventId
        // Reset the previous response before applying the new status
        event.irlEvent.isNewInvite = false
        event.irlEvent.didTapNextTime = false
        event.irlEvent.isUserAttending = false
        event.badges = emptyList()
        database.userDao.deleteUserEventRef(userId, eventId)
        database.currentUserDao.deleteLikedEvent(userId, eventId)
        val eventPivot = event.eventPivot
        if (eventPivot != null) {
            eventPivot.clearAttendingStatus()
        }
        // The flags are checked in a fixed order (128, then 4, then 16), and only the first match
        // runs. A status with both 128 and 4 therefore only sets didTapNextTime and adds no plan
        // link.
        if (status.hasFlag(128)) {
            event.irlEvent.didTapNextTime = true
            database.searchDao.updateAttendee(userId, eventId, status, "All")
            if (eventPivot != null) {
                eventPivot.didTapNextTime = true
            }
        } else if (status.hasFlag(4)) {
            event.irlEvent.isUserAttending = true
            database.userDao.insertUserEvent(IRlUserEvent(userId, eventId, 0))
            database.searchDao.updateAttendee(userId, eventId, status, "All")
            if (eventPivot != null) {
                eventPivot.attending = true
            }
        } else if (status.hasFlag(16)) {
            database.currentUserDao.insertLikedEvent(IRLUserLikedEvent(userId, eventId))
            database.searchDao.updateAttendee(userId, eventId, status, "All")
            if (eventPivot != null) {
                eventPivot.interested = true
            }
        } else {
            // When none of the three flags is set, the stored status is the given one combined
            // with flag 64.
            database.searchDao.updateAttendee(userId, eventId, status.combineFlags(64), "All")
        }
        // Persists the flags changed above on irlEvent, the pivot and the badges.
        database.eventDao.insertTrans(event)
    }

    /**
     * Always stores the user-event link and calendarEvent's irlEvent. With an existing event, its
     * liked row is removed. If that existing event has a creator, calendarEvent's attending count
     * goes up by one, for example from 3 to 4.
     */
    fun addToCalendar(userEvent: IRlUserEvent, existingEvent: Event?, calendarEvent: Event) {
        database.userDao.insertUserEvent(userEvent)
        if (existingEvent != null) {
            database.currentUserDao.deleteLikedEvent(userEvent.userId, existingEvent.irlEvent.eventId)
            if (existingEvent.creator != null) {
                calendarEvent.irlEvent.usersAttendingCount = calendarEvent.irlEvent.usersAttendingCount + 1
            }
        }
        database.eventDao.insertIrlEvent(calendarEvent.irlEvent)
    }

    /**
     * Stores the event and then links it to the user three ways, as a plan, as upcoming and as
     * hosting, each with 0 as the third value.
     */
    suspend fun createEvent(event: Event, userId: Long) {
        database.eventDao.insertTrans(event)
        database.userDao.insertUserEvent(IRlUserEvent(userId, event.irlEvent.eventId, 0))
        database.userDao.insertUpcomingEvent(IRlUserUpcomingEvent(userId, event.irlEvent.eventId, 0))
        database.userDao.insertHostingEvent(IRlUserHostingEvent(userId, event.irlEvent.eventId, 0))
    }

    /**
     * Unlike createEvent, only the plan link is added, with no upcoming or hosting rows.
     */
    suspend fun createInviteInSeries(event: Event, userId: Long) {
        database.eventDao.insertTrans(event)
        database.userDao.insertUserEvent(IRlUserEvent(userId, event.irlEvent.eventId, 0))
    }

    /**
     * The event is saved even if the message or its metadata list is missing. In that case nothing
     * else changes.
     */
    suspend fun createOrUpdateInviteMetadata(event: Event, messageId: String) {
        database.eventDao.insert(event)
        val message = database.messageDao.getMessageByUniqueId(messageId)
        if (message != null) {
            val metadataList = message.metadata
            if (metadataList != null) {
                // First metadata entry that refers to this event
                var matchingMetadata: IRLMessageMetadata? = null
                // Only the first entry whose key matches is updated. Any later entry with the same
                // key stays as it was.
                for (metadata in metadataList) {
                    if (metadata.key == event.irlEvent.key) {
                        matchingMetadata = metadata
                        break
                    }
                }
                if (matchingMetadata != null) {
                    matchingMetadata.eventId = event.irlEvent.eventId
                    matchingMetadata.fetchingStatus = IRLMessageMetadata.ObjectFetchingStatus.FETCHED
                    database.messageDao.updateMetadata(matchingMetadata)
                }
            }
        }
    }

    /**
     * clearExisting removes only the rows of the given tab, so other tabs of the same event keep
     * their pages.
     */
    suspend fun saveEventAttendees(
        clearExisting: Boolean,
        eventId: Long,
        tab: String,
        attendees: List<IRLInviteAttendee>,
        users: List<IRLUser>,
        contacts: List<Contact>,
        scope: AttendeesScope?,
        nextPageMarker: String?,
    ) {
        if (clearExisting) {
            database.searchDao.deleteAttendeesOfTab(eventId, tab)
        }
        database.searchDao.insertAttendees(attendees)
        database.userDao.insertUsers(users)
        database.recentDao.saveContacts(contacts)
        // The marker is keyed by event and scope and is written after the page's rows.
        database.reactionDao.insert(NextPageMarker.Companion.forAttendees(eventId, scope, nextPageMarker))
    }

    /**
     * Replaces the group's event links as a whole. An empty list leaves the group with no linked
     * events.
     */
    suspend fun saveGroupEvents(groupId: Long, events: List<Event>) {
        database.groupDao.deleteGroupEventsByGroupId(groupId)
        val groupEvents = events.map {
            IRLGroupEvent(
                groupId,
                it.eventId
            )
        }
        database.groupDao.insertGroupEventList(groupEvents)
        database.eventDao.insertAll(events)
    }

    /**
     * Rebuilds the user's plans from scratch: the user-event, liked, recurring and user-event
     * tables are cleared for this user first. Each category is then re-added with its own link
     * type.
     */
    suspend fun savePlans(userId: Long, userEvents: InviteDataSourceImpl.UserEvents, events: List<Event>) {
        database.userDao.clearUserEvents(userId)
        database.currentUserDao.deleteLikedEvents(userId)
        database.currentUserDao.deleteUserRecurring(userId)
        database.currentUserDao.deleteUserEvents(userId)
        database.userDao.updateUserEvents(
            userId,
            userEvents.plans,
            false
        )
        userEvents.interestedPlans.forEach {
            database.eventDao.insertTrans(it)
            //recurring event templates get no liked-event row
            if (!it.irlEvent.isRecurringEventTemplate) {
                database.currentUserDao.insertLikedEvent(
                    IRLUserLikedEvent(
                        userId,
                        it.irlEvent.eventId
                    )
                )
            }
        }
        userEvents.recurringTemplates.forEach {
            database.eventDao.insertTrans(it)
            database.currentUserDao.insertRecurringEvent(
                IRLUserRecurringEvent(
                    userId,
                    it.irlEvent.eventId
                )
            )
        }
        // A deleted plan is stored in full first and then written again with a removal flag. With
        // recurringEventId 0 it is marked deleted, and with a positive id it is marked as removed
        // from its series.
        userEvents.deletedPlans.forEach {
            database.eventDao.insertTrans(it)
            if (it.irlEvent.recurringEventId > 0) {
                it.irlEvent.isRemovedFromRecurring = true
            } else {
                it.irlEvent.isDeleted = true
            }
            database.eventDao.insertIrlEvent(it.irlEvent)
        }
        //save the birthday events together with their recurring event
        userEvents.birthdays.forEach {
            // Birthdays only write the irlEvent row and the optional recurring event, not the full
            // insertTrans set.
            database.eventDao.insertIrlEvent(it.irlEvent)
            val recurringEvent = it.recurringEvent
            if (recurringEvent != null) {
                database.eventDao.insertRecurringEvent(recurringEvent)
            }
        }
        // Only link rows are added here. The events in this list are not themselves stored by this
        // method.
        events.forEach {
            database.currentUserDao.insertEventList(IRLUserEventList(userId, it.irlEvent.eventId))
        }
    }

    /**
     * Creates a section for groupKey and stores the events. It then upserts a copy of the section
     * that carries those events and returns that copy, not the section first created.
     */
    suspend fun saveRecommendationEvents(groupKey: String, events: List<Event>): LegacyExploreSection {
        val section = database.exploreSectionDao.createNewSection(groupKey)
        database.eventDao.insertAll(events)
        val updatedSection = section.copy(events = events)
        database.exploreSectionDao.upsertExploreSection(updatedSection, true)
        return updatedSection
    }

    /**
     * Nothing is deleted first, so each page adds to the stored sub-attendees. The marker comes
     * from the response's nextPageMarker and is keyed by invite and scope.
     */
    suspend fun saveSearchInviteAttendees(users: List<IRLUser>,
                                          contacts: List<Contact>,
                                          attendees: List<IRLSubInviteAttendee>,
                                          inviteId: Long,
                                          scope: AttendeesScope.SearchAttendeesScope,
                                          response: SearchUsersResponseJson){
        database.userDao.insertUsers(users)
        database.recentDao.saveContacts(contacts)
        database.searchDao.insertSubAttendees(attendees)
        val nextPageMarker = NextPageMarker.Companion.forSearchAttendees(inviteId, scope, response.nextPageMarker)
        database.reactionDao.insert(nextPageMarker)
    }

    /**
     * Inside the with block, the bare eventId is the parameter and this.eventId is the event's own
     * id. The user link and the attendee row use the event's id, while invite activity and explore
     * sections use the parameter.
     */
    suspend fun seeFewerInvite(
        event: Event,
        userId: Long,
        eventId: Long){
        with(event.irlEvent) {
            // These flags are set on the in-memory event and saved by insertIrlEvent below.
            hideInvite = true
            isDeleted = true
            database.userDao.deleteUserEventRef(userId, this.eventId)
            database.searchDao.deleteAttendeeByInviteAndUser(userId, this.eventId)
            database.eventDao.insertIrlEvent(this)
            database.mediaDao.deleteInviteActivity("invite", eventId)
            database.exploreSectionDao.deleteSectionsByEventId(eventId)
        }
    }

    /** Detaches the user from the parent event of a deleted occurrence: its plan link and attendee row. */
    fun removeFromParentEvent(parentEventId: Long, userId: Long) {
        // The parent event row itself is not changed. Only the user's link and attendee row for it
        // are deleted.
        database.userDao.deleteUserEventRef(userId, parentEventId)
        database.searchDao.deleteAttendeeByInviteAndUser(userId, parentEventId)
    }

}
