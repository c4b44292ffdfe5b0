/*
 * Keeps the locally stored invites, plans, attendees and explore sections of the event feature in
 * step with server responses, and serves them back as plain values, flows and paging sources.
 * Incoming JSON is parsed by IRLEventParser and IRLUserParser, and most writes go through
 * inviteRoomHelper inside database.withTransaction, so each batch is stored as a unit. Reads go
 * straight to the DAOs and usually filter by the current user id, which is fetched from
 * cacheManager when a call needs it. Attendee rows carry a scope name ("All" by default) and a
 * running index, and the counters they affect are adjusted in the same transaction as the row
 * changes. Deletions mostly mark the event isDeleted and write it back, then remove the user's
 * references, attendee rows, activity and explore sections.
 */
package com.pridalor.core.datasources.event

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.withTransaction

import com.pridalor.android.core.data.entities.json.invite.AttendeeUser
import com.pridalor.android.core.data.entities.json.invite.AttendeesResponseJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.invite.EventsJson
import com.pridalor.android.core.data.entities.json.invite.FollowingBirthdayJson
import com.pridalor.android.core.data.entities.json.invite.RecommendationResponseJson
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.explore.ExploreSectionDao
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.extensions.addIfNotNull
import com.pridalor.core.extensions.addIfAbsent
import com.pridalor.core.extensions.getDateOfCurrentYear
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.IRLSubInviteAttendee
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.events.IRlUserEvent
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toFriend
import app.chat.combineFlags
import com.pridalor.core.model.user.toIrlUser

import app.chat.hasFlag
import app.chat.toStatusFlags
import app.chat.toStatusName

import app.user.db.UserWithEventStatus

import app.core.AppFacade

import app.group.members.GroupDataSource as InitialGroupMemberDao

import app.chat.model.PlanList

import app.telemetry.ThrowableReporter

import app.cache.invitable.ContactResolver

import contacts.UserJsonContactMapper

import app.util.LogUtils

import app.social.DataItem
import app.social.UserRole

import app.ui.items.InviteItem

import app.prefs.AppPreferences

import app.event.InviteCountsKt

import roles.UserRoleDataSource

import invite.EventRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import java.util.Date

import co.pridalor.android.R

/**
 * Every collaborator is passed in through the constructor and no mutable field is kept. The
 * current user id is read from cacheManager on demand rather than stored, so each call uses the id
 * in effect at that moment.
 */
class InviteDataSourceImpl(
    private val inviteRoomHelper: InviteRoomHelper,
    private val database: IRLDatabase,
    private val contactDao: ContactResolver,
    private val exploreSectionDao: ExploreSectionDao,
    private val initialGroupMemberDao: InitialGroupMemberDao,
    private val userDao: UserDao,
    private val currentUserDao: CurrentUserDao,
    private val eventDao: EventDao,
    private val groupDao: GroupDao,
    private val messageDao: MessageDao,
    private val eventParser: IRLEventParser,
    private val groupParser: GroupParser,
    private val context: Context,
    private val appModuleHelper: AppFacade,
    private val cacheManager: AppPreferences,
    private val parsingEventTracker: ThrowableReporter,
    private val userRoleDataSource: UserRoleDataSource,
) : EventRepository {

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    override fun getAttendeesPagingSource(scope: AttendeesScope): PagingSource<Int, UserWithEventStatus> {
        // A search scope pages by the query and by the flags and name of its nested searchScope.
        // Any other scope pages by its own flags and display name.
        return if (scope is AttendeesScope.SearchAttendeesScope) {
            database.searchDao.getAttendeesPagingSourceFiltered(
                scope.eventId.id,
                scope.query,
                scope.searchScope.scopeFlags,
                scope.searchScope.displayName
            )
        } else {
            database.searchDao.getAttendeesPagingSource(scope.eventId.id, scope.scopeFlags, scope.displayName)
        }
    }

    /**
     * Returns whatever the DAO holds for this event as seen by the current user. It is a single
     * lookup, not a stream.
     */
    override fun observeEvent(eventId: Long): Event? =
        eventDao.getEventForUser(cacheManager.getCurrentUserId(), eventId)

    override fun createPlan(event: Event, selectedGroupItem: GroupItem?): Plan {
        // The plan is built from the event, the current user and the optional group item, without
        // touching the database.
        val currentUserId = cacheManager.getCurrentUserId()
        return Plan.fromEvent(event, currentUserId, selectedGroupItem)
    }

    override suspend fun getCachedPlans(): PlanList {
        // The cached user events become the first list of the PlanList and the recurring events
        // the second. convertToPlanList resolves a group for each entry of both lists.
        val cachedPlans = currentUserDao.getUserEvents(cacheManager.getCurrentUserId())
        return cachedPlans.events.convertToPlanList(cachedPlans.recurringEvents)
    }

    override fun getSuggestedEvent(inviteId: String): SuggestedEvent? {
        return eventDao.getSuggestedEvent(inviteId)
    }

    override suspend fun saveAttendeesResponse(
        inviteId: Long,
        response: AttendeesResponseJson
    ) {
        // If the invite is not cached, the counts in the response are dropped without any write.
        val invite = eventDao.getEvent(inviteId) ?: return
        // The counts are applied to the in-memory irlEvent first and then written back in one
        // transaction.
        InviteCountsKt.applyInviteCounts(invite.irlEvent, response)

        database.withTransaction { eventDao.insertIrlEvent(invite.irlEvent) }
    }

    override suspend fun saveSearchedSubInviteAttendees(
        eventId: Long,
        query: String,
        shouldClearAttendees: Boolean,
        response: SearchUsersResponseJson,
        searchScope: AttendeesScope.SearchAttendeesScope
    ): List<IRLSubInviteAttendee> {
        // These rows are the return value, and they are returned even if the save below throws.
        // The caller can then get rows that were built but never stored.
        val attendeesToSave = mutableListOf<IRLSubInviteAttendee>()
        val scope = searchScope.searchScope.displayName
        try {
            val users = mutableListOf<IRLUser>()
            val contacts = mutableListOf<Contact>()
            // New sub-attendees are numbered after the value the DAO reports for this event and
            // scope, starting at +1. Example: 10 reported and three new friends give indexes 11,
            // 12 and 13. A user who is skipped does not use up an index.
            val currentAttendeesCount =
                database.searchDao.indexOfSubEventAttendee(eventId, scope)
            var nextAttendeeIndex = 1
            response.users.mapNotNull {
                // A failure for one user is logged and reported with the _1 tag, and the loop goes
                // on to the next user. A user or contact added to the lists before the failure
                // stays in them.
                try {
                    val parsed = IRLUserParser.parseUsersOrContact(it, appModuleHelper)
                    users.addIfNotNull(parsed.first)
                    contacts.addIfNotNull(parsed.second)

                    // A parsed user takes precedence over a parsed contact. With neither, no
                    // attendee row is built.
                    val friend = parsed.first?.let { user -> Friend.fromUser(user, null) } ?: parsed.second?.let { contact -> Friend.fromContact(contact) }

                    // Only users that have no stored row yet for this event and scope get a new
                    // sub-attendee row.
                    if (friend != null &&
                        !database.searchDao.hasAttendee(friend.id, eventId, scope)
                    ) {
                        val eventStatus = it.eventStatus.toStatusFlags()

                        attendeesToSave.add(
                            IRLSubInviteAttendee(
                                friend.id,
                                eventId,
                                query,
                                friend.getEmailOrPhone(),
                                eventStatus,
                                currentAttendeesCount + nextAttendeeIndex,
                                scope,
                            )
                        )
                        nextAttendeeIndex++
                    }
                    parsed
                } catch (t: Throwable) {
                    LogUtils.error("saveSearchInviteAttendeesResponse", t.message, t)
                    parsingEventTracker.report("saveSearchInviteAttendeesResponse_1", t)
                    null
                }
            }

            // The parsed users, the contacts, the new rows and the raw response are handed to the
            // helper in one transaction.
            database.withTransaction {
                inviteRoomHelper.saveSearchInviteAttendees(
                    users,
                    contacts,
                    attendeesToSave,
                    eventId,
                    searchScope,
                    response,
                )
            }
        } catch (t: Throwable) {
            // Failures outside the per-user loop, including a failed transaction, are logged and
            // reported with the _2 tag instead of being rethrown.
            LogUtils.error("saveSearchInviteAttendeesResponse", t.message, t)
            parsingEventTracker.report("saveSearchInviteAttendeesResponse_2", t)
        }
        return attendeesToSave
    }

    override suspend fun observePeopleAttending(
        eventId: Long,
        status: Int
    ): Flow<List<PeopleAttendingStatus>> {
        // The host id comes from the cached event's creator. When the event or its creator is
        // missing, the id is null and no attendee gets the extra flag.
        val hostId = getEventRemote(eventId)?.creator?.irlUser?.id
        val friendsAtEvent =
            database.searchDao.getAttendeeListFlow(eventId, status, "All")
        // Each emission of the "All" scope attendee list is mapped again. Every attendee becomes a
        // PeopleAttendingStatus with source "invite".
        return friendsAtEvent.map { attendees ->
            attendees.map {
                // Only the host gets flag 1 merged into its status.
                val statusFlags = if (hostId != null && it.user.id == hostId) it.status.combineFlags(1) else it.status
                PeopleAttendingStatus(Friend.fromUser(it.user, null), statusFlags, it.contactValueSelected, true, "invite")
            }
        }
    }

    override suspend fun fetchNextPage(scope: AttendeesScope): NextPageMarker? {
        val inviteId = scope.eventId.id
        // The marker key combines the invite id with the status name of the scope flags.
        val nextPageMarkerName = NextPageMarker.Companion.attendeesKey(inviteId, scope.scopeFlags.toStatusName())
        return database.reactionDao.getNextPageMarker(nextPageMarkerName)
    }

    override suspend fun fetchNextSearchPage(scope: AttendeesScope.SearchAttendeesScope): NextPageMarker? {
        val inviteId = scope.eventId.id
        // Search paging uses searchAttendeesKey and the nested search scope flags. Its marker is
        // therefore kept apart from the marker of plain attendee paging for the same invite.
        val nextPageMarkerName =
            NextPageMarker.Companion.searchAttendeesKey(inviteId, scope.searchScope.scopeFlags.toStatusName())
        return database.reactionDao.getNextPageMarker(nextPageMarkerName)
    }

    override suspend fun updateAttendeeStatus(
        inviteId: Long,
        selectedStatus: Int,
        updateSeries: Boolean
    ) {
        // A status change for an invite that is not cached does nothing.
        val invite = eventDao.getEvent(inviteId) ?: return
        val currentUserId = cacheManager.getCurrentUserId()
        addInviteWithStatus(
            currentUserId,
            invite,
            selectedStatus,
            updateSeries
        )
    }

    override fun observeEventState(eventId: Long): DataItem? {
        // Returns null for an uncached event. Otherwise it returns the same InviteItem that
        // observeEventDetails builds.
        val event = eventDao.getEvent(eventId) ?: return null
        return observeEventDetails(event)
    }

    /**
     * Builds the current user's plan list from a server response. Dated plans that ended before
     * today are dropped, as are deleted plans and plans removed from a series. Interested plans
     * fill in ids not already taken. Public events that are the parent of a kept plan are dropped.
     * Everything is stored in one transaction, and the result is returned as a PlanList.
     */
    override suspend fun savePlans(events: EventsJson): PlanList {
        val currentUserId = cacheManager.getCurrentUserId()

        // Keying by eventId makes an event that appears in both plans and interestedPlans appear
        // once. The entry from plans wins.
        val plans: MutableMap<Long, Event> = HashMap()
        // Collects the ids of the parent events of kept plans, for the public-parent filter below.
        val parentIds = HashSet<Long>()
        val otherPlans: MutableList<Event> = mutableListOf()

        val userEvents = parseUserEvents(events)

        userEvents.plans.forEach { event ->
            val todayDate = Date()
            // A plan without a date is always kept. A dated plan is kept only if its endDate, or
            // its date when no endDate is given, falls on today or later.
            val comesLaterOrToday =
                if (event.irlEvent.date != null) {
                    // Keep the plans whose end is on the current day or later.
                    DateBaseHelper.isOnOrAfterDay(event.irlEvent.endDate ?: event.irlEvent.date!!, todayDate)
                } else {
                    true
                }

            // The deletion and series checks apply only to plans. Interested plans are added
            // without them and without the date check.
            if (!event.irlEvent.isDeleted
                && !event.irlEvent.isRemovedFromRecurring
                && comesLaterOrToday
            ) {
                plans[event.eventId] = event
                // Save the parent id
                event.parentEvent?.let { parentEvent ->
                    parentIds.add(parentEvent.eventId)
                }
            }
        }

        userEvents.interestedPlans.forEach { event ->
            if (!plans.containsKey(event.eventId)) {
                plans[event.eventId] = event
                // Save the parent id
                event.parentEvent?.let { parentEvent ->
                    parentIds.add(parentEvent.eventId)
                }
            }
        }

        // Recurring templates and birthdays skip every filter. They go only into the second list
        // of the returned PlanList.
        otherPlans.addAll(userEvents.recurringTemplates)
        otherPlans.addAll(userEvents.birthdays)

        // Example: public event 5 is kept, and plan 9 has parentEvent 5, so 5 is dropped and 9
        // stays. A private event 5 in the same situation would be kept.
        val finalPlans = plans.values.filter { event ->
            if (event.irlEvent.isPublic) {
                // A public event that is the parent of other plans is not kept
                !parentIds.contains(event.irlEvent.eventId)
            } else {
                true
            }
        }

        // The helper receives the whole parsed UserEvents, including deletedPlans, along with the
        // filtered plans.
        database.withTransaction {
            inviteRoomHelper.savePlans(
                currentUserId,
                userEvents,
                finalPlans
            )
        }

        return finalPlans.convertToPlanList(otherPlans)
    }

    override suspend fun saveEventWithStatuses(
        id: Long,
        json: EventJson,
        statusedItems: List<DataItem>?
    ): Event? {
        // If the JSON cannot be parsed, nothing is stored and null is returned.
        val event = eventParser.parse(json, groupParser) ?: return null

        val presetAttendees = ArrayList<DataItem>()
        // An id of zero or below takes the new-event path. The creator and the given items are
        // preset as attendees, and both counts grow by their number. Example: a creator plus 3
        // items adds 4 to usersInvitedCount and to usersCount.
        if (id <= 0L) {
            event.creator?.let {
                // If the factory returns null for the creator, the creator is not preset and not
                // counted.
                val creatorFriend = FriendItem.FACTORY.fromAny(it, true, null)
                if (creatorFriend != null) {
                    presetAttendees.add(creatorFriend)
                }
            }
            if (statusedItems != null) {
                presetAttendees.addAll(statusedItems)
            }

            event.irlEvent.usersInvitedCount += presetAttendees.size
            event.irlEvent.usersCount += presetAttendees.size
            event.irlEvent.isHidden = false
        }
        val currentUserId = cacheManager.getCurrentUserId()
        // The event is created before the attendees are saved, because saveEventWithStatusesLocal
        // returns early when the event is not cached.
        database.withTransaction {
            inviteRoomHelper.createEvent(
                event,
                currentUserId,
            )
        }
        if (id <= 0L) {
            // Uses the parsed event's id, not the id argument, which is zero or below on this
            // path.
            saveEventWithStatusesLocal(event.irlEvent.eventId, presetAttendees)
        }

        return event
    }

    override suspend fun saveRecommendations(inviteId: Long, response: RecommendationResponseJson) {
        // The section key is built from the invite id. clearEventState deletes the events of the
        // section under the same key.
        val saveToSection = IRLExploreSection.idToString(inviteId)
        // Null recommendations are treated as an empty list, so an empty section write still takes
        // place.
        val events = eventParser.parseEventsJson(response.recommendations
            ?: emptyList(), groupParser)
        database.withTransaction {
            inviteRoomHelper.saveRecommendationEvents(
                saveToSection,
                events
            )
        }
    }

    override suspend fun saveEventByKey(inviteId: String, json: EventJson): Event? {
        // The parsed event is stored by the helper together with the key. An unparsable body
        // stores nothing and returns null.
        val event = eventParser.parse(json, groupParser)
        if (event != null) {
            database.withTransaction {
                inviteRoomHelper.createOrUpdateInviteMetadata(
                    event,
                    inviteId
                )
            }
            return event
        }
        return null
    }

    override suspend fun observeEventGroups(event: Event): Flow<GroupItem?> {
        // The group is picked in this order: the first of the event's groups where the current
        // user has a membership, then the first public group among those loaded, then the first
        // loaded group.
        val eventGroupIds = event.groups.map { it.irlGroup.groupId }
        val groups = groupDao.getGroupsByIds(eventGroupIds)
        val currentUserId = cacheManager.getCurrentUserId()
        // Memberships are looked up group by group until one is found. If getGroup then returns
        // null, the fallback below still runs.
        var selectedGroup = eventGroupIds.firstNotNullOfOrNull { database.groupUserDao.getMembership(it, currentUserId) }?.let {
            groupDao.getGroup(it.groupId)
        }
        if (selectedGroup == null) {
            selectedGroup = groups.firstOrNull { it.irlGroup.isPublic } ?: groups.firstOrNull()
        }
        val group = selectedGroup
        return if (group != null) {
            // Observes the member page of the chosen group with a page argument of 3. Each
            // emission of members rebuilds the GroupItem, so members arriving later update the
            // item.
            initialGroupMemberDao.observePage(group.groupId, 3)
                .map { members -> GroupItem.createFromInitialMembers(group, emptyList(), currentUserId, false, initialMembers = members) }
        } else {
            // With no group to pick, a single null is emitted. Callers using first() therefore do
            // not suspend forever.
            flowOf(null)
        }
    }

    override fun clearEventCache(id: Long) {
        // Only the event's template is marked deleted and written back. The event row itself is
        // left as it is, and there is no transaction.
        val event = eventDao.getEvent(id)
        event?.eventTemplate?.let {
            it.isDeleted = true
            eventDao.insertIrlEvent(it)
        }
    }

    override fun clearEventState(inviteId: Long) {
        val exploreSectionId = IRLExploreSection.idToString(inviteId)
        exploreSectionDao.deleteSectionEvents(exploreSectionId)
    }

    /**
     * Wraps each searched user in an AttendeeUser with its own event status, so search results and
     * attendee responses are saved by the same code.
     */
    override suspend fun saveSearchedAttendees(
        inviteId: Long,
        response: SearchUsersResponseJson,
        includeHost: Boolean,
        shouldClearAttendees: Boolean,
        scope: AttendeesScope?
    ): List<UserWithEventStatus> =
        saveEventAttendeesResponse(
            inviteId,
            response.users.map {
                AttendeeUser(eventStatus = it.eventStatus, model = it)
            },
            response.nextPageMarker,
            includeHost,
            shouldClearAttendees,
            scope
        )

    override suspend fun saveInviteAttendeesResponse(
        inviteId: Long,
        response: AttendeesResponseJson,
        includeHost: Boolean,
        shouldClearAttendees: Boolean,
        scope: AttendeesScope?
    ): List<UserWithEventStatus> =
        saveEventAttendeesResponse(
            inviteId,
            response.users,
            response.nextPageMarker,
            includeHost,
            shouldClearAttendees,
            scope
        )

    override suspend fun getEventGroups(id: Long): List<Group> {
        // Returns an empty list when the event is not cached or has no groups.
        val invite = getEventRemote(id) ?: return emptyList()
        val groups = invite.groups ?: return emptyList()
        val hostGroups = mutableListOf<Group>()
        groups.forEach {
            // Keeps only the groups whose creator is the current user.
            if (it.creator?.userId == cacheManager.getCurrentUserId()) {
                hostGroups.add(it)
            }
        }
        return hostGroups
    }

    override suspend fun saveEventJson(json: EventJson): Event? {
        val event = eventParser.parse(json, groupParser)
        if (event != null) {
            // The creator is recorded as HOST of the event. With no creator, the role is saved for
            // user id 0.
            userRoleDataSource.saveUserRole(
                true,
                UserRoleEntityType.EVENTS,
                event.eventId,
                UserRole(event.creator?.userId ?: 0L, UserRoleType.HOST)
            )
            // Unlike most saves here, the event is inserted directly through eventDao, without a
            // transaction or inviteRoomHelper.
            eventDao.insert(event)
            return event
        }
        return null
    }

    override suspend fun saveEvents(events: List<EventJson>, groupId: Long): List<Event> {
        // All parsed events are linked to the group by the helper in one transaction. The parsed
        // list is returned whether or not any events were stored.
        val savedEvents = eventParser.parseEventsJson(events, groupParser)
        database.withTransaction {
            inviteRoomHelper.saveGroupEvents(
                groupId,
                savedEvents
            )
        }
        return savedEvents
    }

    override fun observeEventDetails(event: Event): InviteItem {
        val currentUserId = cacheManager.getCurrentUserId()
        // The current user id is passed both as the user and as the viewer of the plan status.
        val planStatus = eventDao.getPlanStatus(event.eventId, currentUserId, currentUserId)

        return InviteItem.factory.fromEvent(
            event,
            context,
            planStatus,
            currentUserId,
            null
        )
    }

    override suspend fun hasEventInvites(id: Long): Boolean {
        // Uses the same test as getEventGroups: true when any group of the cached event was
        // created by the current user.
        val ownerGroup = getEventRemote(id)
            ?.groups?.firstOrNull { group ->
                group.creator?.userId == cacheManager.getCurrentUserId()
            }
        return ownerGroup != null
    }

    override suspend fun updateEventInvitees(
        inviteId: Long?,
        status: Int,
        justAddedFriendList: List<Long>
    ) {
        // A null invite id leaves the attendees untouched.
        if (inviteId == null) return

        // New rows continue after the highest stored index. Example: a maximum of 7 and three
        // friends give indexes 8, 9 and 10.
        val attendeeIndex =
            database.searchDao.getMaxAttendeeIndex(inviteId) + 1

        // Every new row gets status 64 and scope "All". The status argument is used only for the
        // counter updates.
        val irlInviteAttendeeList =
            justAddedFriendList.mapIndexed { index, id ->
                IRLInviteAttendee(
                    id,
                    inviteId,
                    null,
                    attendeeIndex + index,
                    64,
                    "All"
                )
            }

        // The inserts and both counter updates share a transaction, so the rows and the counters
        // change together.
        database.withTransaction {
            database.searchDao.insertAttendees(irlInviteAttendeeList)
            database.searchDao.increaseAttendeesCount(inviteId, status)
            database.searchDao.increaseStatusCount(inviteId, status)
        }
    }

    override suspend fun updateEvent(inviteId: Long, json: EventJson): Event? {
        val addedEvent = eventParser.parse(json, groupParser) ?: return null
        // The parsed event always starts with didTapNextTime cleared. A status row with status 0
        // is built for the current user.
        addedEvent.irlEvent.didTapNextTime = false
        val statusEvent = IRlUserEvent(
            cacheManager.getCurrentUserId(),
            addedEvent.irlEvent.eventId,
            0,
        )

        // The cached event may be null. It is passed to addToCalendar together with the freshly
        // parsed event.
        val localEvent = eventDao.getEvent(inviteId)
        database.withTransaction {
            inviteRoomHelper.addToCalendar(
                statusEvent,
                localEvent,
                addedEvent
            )
        }

        return addedEvent
    }

    override suspend fun clearInvites(id: Long) {
        val currentUserId = cacheManager.getCurrentUserId()
        val event = eventDao.getEvent(id)
        // A soft delete: the event is marked deleted and written back, and only the current user's
        // reference to it is removed.
        if (event != null) {
            event.irlEvent.isDeleted = true
            database.withTransaction {
                eventDao.insertIrlEvent(event.irlEvent)
                userDao.deleteUserEventRef(currentUserId, event.irlEvent.eventId)
            }
        }
    }

    override suspend fun parseEventJson(json: EventJson): Event? {
        // Besides parsing, the event is stored in its series by the helper. Null is returned only
        // when parsing fails.
        val event = eventParser.parse(json, groupParser)
        if (event != null) {
            val currentUserId = cacheManager.getCurrentUserId()
            database.withTransaction {
                inviteRoomHelper.createInviteInSeries(
                    event,
                    currentUserId,
                )
            }
            return event
        }
        return null
    }

    override suspend fun deleteEventById(inviteId: Long) {
        val currentUserId = cacheManager.getCurrentUserId()
        val event = eventDao.getEvent(inviteId)
        if (event != null) {
            // The event is kept as a row marked deleted and hidden. The related data below is
            // removed in the same transaction, so a failure in any step leaves none of the changes
            // applied.
            event.irlEvent.isDeleted = true
            event.irlEvent.hideInvite = true
            database.withTransaction {
                eventDao.insertIrlEvent(event.irlEvent)
                eventDao.deleteEventBadges(inviteId)
                groupDao.deleteEventGroups(event.irlEvent.eventId)
                // Only an event that belongs to a parent series is detached from it for the
                // current user.
                event.irlEvent.parentEventId?.let {
                    inviteRoomHelper.removeFromParentEvent(it, currentUserId)
                }
                userDao.deleteUserEventRef(
                    currentUserId,
                    event.irlEvent.eventId,
                )
                database.searchDao.deleteAttendeeByInviteAndUser(
                    currentUserId,
                    event.irlEvent.eventId,
                )
                database.mediaDao.deleteInviteActivity("invite", inviteId)
                database.exploreSectionDao.deleteSectionsByEventId(inviteId)
            }
        }
    }

    override suspend fun loadEventOnce(inviteId: Long): Event? {
        val currentUserId = cacheManager.getCurrentUserId()
        val event = eventDao.getEvent(inviteId) ?: return null

        database.withTransaction {
            // Hands the cached event to the helper's seeFewerInvite step in one transaction. The
            // event is returned as it was read before that step.
            inviteRoomHelper.seeFewerInvite(
                event,
                currentUserId,
                inviteId
            )
        }

        return event
    }

    override suspend fun setEventHidden(
        eventId: Long,
        shouldDeleteTemplate: Boolean
    ) {
        val currentUserId = cacheManager.getCurrentUserId()
        val event = eventDao.getEvent(eventId) ?: return
        // The event is marked removed from its series and deleted. The template is marked as well
        // only when asked.
        event.irlEvent.isRemovedFromRecurring = true
        event.irlEvent.isDeleted = true

        if (shouldDeleteTemplate) {
            event.eventTemplate?.isDeleted = true
        }
        database.withTransaction {
            // eventDao.insert writes the whole event, so the template flag set above is stored
            // with it. Unlike deleteEventById, explore sections are left in place.
            eventDao.insert(event)
            userDao.deleteUserEventRef(currentUserId, event.irlEvent.eventId)
            database.searchDao.deleteAttendeeByInviteAndUser(currentUserId, event.irlEvent.eventId)
            database.mediaDao.deleteInviteActivity("invite", eventId)
        }
    }

    override fun observeExploreSection(inviteId: Long): Flow<LegacyExploreSection> =
        exploreSectionDao.observeSectionById(inviteId).filterNotNull()

    override suspend fun leaveEvent(eventId: Long) {
        // Only the event pivot is removed. Attendee rows and counters are not changed here.
        eventDao.deleteEventPivot(eventId)
    }

    override suspend fun updateInviteStatus(
        eventId: Long,
        query: String,
        status: Int,
        scope: String
    ) {
        database.withTransaction {
            // The query is wrapped in % signs, the wildcard form used by SQL LIKE patterns. The
            // read and the insert share a transaction, so the copy reflects a single state of the
            // rows.
            val attendees = database.searchDao.getAttendeesList(eventId, "%$query%", status, scope)
            // Each matching attendee row is copied into a sub-attendee row tagged with the query
            // and scope. Its user, contact value, status and index are kept.
            val subAttendees = attendees.map {
                IRLSubInviteAttendee(
                    it.userId,
                    it.inviteId,
                    query,
                    it.contactValueSelected,
                    it.status,
                    it.index,
                    scope
                )
            }
            database.searchDao.insertSubAttendees(subAttendees)
        }
    }

    override fun countInvites(eventId: Long, userId: Long, flag: Boolean): Int =
        eventDao.getPlanStatus(eventId, userId, cacheManager.getCurrentUserId())

    suspend fun onInviteReported(inviteId: Long) {
        // A reported invite is removed in the same way as deleteEventInvites.
        deleteEventInvites(inviteId)
    }

    override fun observeInviteAttendee(eventId: Long, userId: Long): Flow<IRLInviteAttendee?> =
        database.searchDao.observeInviteAttendee(userId, eventId, "All")

    override suspend fun deleteEventInvites(inviteId: Long) {
        database.withTransaction {
            // The user's copy of the event, its invite activity and its explore sections are
            // removed together.
            eventDao.deleteEventForUser(cacheManager.getCurrentUserId(), inviteId)
            database.mediaDao.deleteInviteActivity("invite", inviteId)
            database.exploreSectionDao.deleteSectionsByEventId(inviteId)
        }
    }

    override suspend fun getIrlEvent(eventId: Long): IRLEvent? = eventDao.getIrlEvent(eventId)

    override suspend fun getEventByKey(key: String): Event? = eventDao.getEventByKey(key)

    override suspend fun removeInvite(eventId: Long, userId: Long) {
        database.withTransaction {
            // Counters must be decremented before the row is deleted, because decrementCounters
            // reads that row to learn which flags to undo.
            decrementCounters(eventId, userId)
            database.searchDao.deleteAttendeeByInviteAndUser(userId, eventId)
        }
    }

    override suspend fun getExploreSection(sectionId: String): LegacyExploreSection? =
        exploreSectionDao.getSectionByKey(sectionId)

    override suspend fun getEventFromServer(eventId: Long): Event? = eventDao.getEvent(eventId)

    override suspend fun getEventById(eventId: Long): Event? = eventDao.getEvent(eventId)

    override suspend fun getCachedEvent(eventId: Long): Event? = eventDao.getEvent(eventId)

    override suspend fun addFriendAttendee(eventId: Long, friendItem: FriendItem) {
        database.withTransaction {
            // Counters are undone for the friend's id first, while its row still exists. Then the
            // attendee row matching the event, the friend and the contact value is removed.
            decrementCounters(eventId, friendItem.friend.id)
            database.searchDao.removeUnknownContactAttendee(eventId, friendItem.friend.id, friendItem.contactValue)
        }
    }

    override fun observeInviteAttendeeLive(eventId: Long, userId: Long): LiveData<IRLInviteAttendee?> =
        database.searchDao.getInviteAttendeeLiveData(userId, eventId, "All")

    override fun observeEventFlow(eventId: Long): Flow<Event?> = eventDao.observeEvent(eventId)

    override fun observeEventGroupList(eventId: Long): Flow<List<Group>> = eventDao.observeEventGroups(eventId)

    /**
     * Counts only attendees stored under the "All" scope.
     */
    override fun getAttendeeCount(eventId: Long): Int = database.searchDao.countInviteAttendees(eventId, "All")

    /**
     * A null id returns null without a query. Otherwise the event is looked up through the current
     * user's events.
     */
    override fun getEventCached(eventId: Long?): Event? =
        eventId?.let { userDao.getUserEvent(cacheManager.getCurrentUserId(), it) }

    /**
     * A null id returns null. Otherwise it is the same cached lookup as getEventById.
     */
    override suspend fun getEventRemote(eventId: Long?): Event? = eventId?.let { eventDao.getEvent(it) }

    /**
     * Adds the friends and groups of [items] as invite attendees of the event.
     */
    suspend fun saveEventWithStatusesLocal(eventId: Long, items: List<DataItem>) {
        // Nothing is stored for an event that is not cached.
        if (eventDao.getEvent(eventId) == null) return

        val users = mutableListOf<IRLUser>()
        val attendees = mutableListOf<IRLInviteAttendee>()
        // Each row's index is the number of attendees collected so far, so indexes run from 0 in
        // item order.
        for (item in items) {
            if (item is FriendItem) {
                users.add(item.friend.toIrlUser())
                attendees.add(
                    IRLInviteAttendee(item.friend.id, eventId, item.contactValue, attendees.size, 64, "All")
                )
            } else if (item is GroupItem) {
                // For a contacts group, only the first member of the short list is added. Its
                // contact value is taken from the group's selected values.
                if (item.isContactsGroup) {
                    val singleContact = item.shortMemberList.firstOrNull()
                    if (singleContact != null) {
                        users.add(singleContact.toIrlUser())
                        attendees.add(
                            IRLInviteAttendee(
                                singleContact.id,
                                eventId,
                                item.contactsValueSelected[singleContact.id],
                                attendees.size,
                                64,
                                "All"
                            )
                        )
                    }
                } else {
                    val startIndex = attendees.size
                    // Group members are only added while fewer than 20 attendees are collected
                    if (startIndex < 20) {
                        item.shortMemberList.mapIndexed { index, friend ->
                            users.add(friend.toIrlUser())
                            attendees.add(
                                IRLInviteAttendee(
                                    friend.id,
                                    eventId,
                                    item.contactsValueSelected[friend.id],
                                    startIndex + index,
                                    64,
                                    "All"
                                )
                            )
                        }
                    }
                    // The group is linked to the event even when its members were not added
                    // because of the limit.
                    groupDao.insertGroupEvent(IRLGroupEvent(item.id, eventId))
                }
            }
        }
        // The rows are added without clearing the attendees already stored.
        insertInviteAttendees(eventId, users, attendees)
    }

    // ---------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------

    private suspend fun addInviteWithStatus(
        currentUserId: Long,
        inviteEntity: Event,
        inviteStatus: Int,
        updateSeries: Boolean,
    ) {
        // The status of this event is written in its own transaction before any other event of the
        // series is touched.
        database.withTransaction {
            inviteRoomHelper.addInviteWithStatus(
                inviteEntity,
                currentUserId,
                inviteStatus,
            )
        }

        // The series is updated only when asked and when the event has a positive
        // recurringEventId.
        if (!updateSeries || inviteEntity.irlEvent.recurringEventId <= 0L) {
            return
        }

        val recurringEvents = eventDao.getEventsInSeries(inviteEntity.irlEvent.recurringEventId)

        // Each event in the series gets the same status with updateSeries false. The recursion
        // therefore goes one level deep, with one transaction per event.
        recurringEvents.forEach { subEvent ->
            addInviteWithStatus(
                currentUserId,
                subEvent,
                inviteStatus,
                false
            )
        }
    }

    /**
     * Decrements the event counters that match the status flags of the attendee.
     */
    private suspend fun decrementCounters(
        inviteId: Long,
        userId: Long,
    ) {
        // Only the first stored row for this user and invite decides which counters are
        // decremented.
        val attendees = database.searchDao.getInviteAttendeeList(
            userId,
            inviteId
        )
        // Without an attendee row nothing is decremented, not even the users count.
        val topAttendee = attendees.firstOrNull() ?: return

        // Each checked flag decrements only its own counter, and a row with several flags
        // decrements several counters. The users count below is always decremented once.
        // The counters are the event's own; a missing event leaves them as they are.
        val event = eventDao.getIrlEvent(inviteId) ?: return
        // New values are computed from the cached event's counts and written as absolute values.
        // Example: usersAttendingCount 5 with flag 16 writes 4.
        if (topAttendee.status.hasFlag(16)) {
            database.searchDao.acceptAttendee(inviteId, event.usersAttendingCount - 1)
        }

        if (topAttendee.status.hasFlag(64)) {
            database.searchDao.markAttendeeInvited(inviteId, event.usersInvitedCount - 1)
        }

        if (topAttendee.status.hasFlag(128)) {
            database.searchDao.markAttendeeTentative(inviteId, event.usersInterestedCount - 1)
        }

        database.searchDao.markAttendeeRemoved(inviteId, event.usersCount - 1)
    }

    /**
     * shouldClear defaults to false, so attendee rows are added to the ones already stored.
     */
    private suspend fun insertInviteAttendees(
        eventId: Long,
        users: List<IRLUser>,
        attendees: List<IRLInviteAttendee>,
        shouldClear: Boolean = false,
    ) {
        database.withTransaction {
            inviteRoomHelper.insertInviteAttendees(eventId, users, attendees, shouldClear)
        }
    }

    /**
     * Holds the parsed parts of an EventsJson. deletedPlans is parsed and passed on to the helper
     * by savePlans, but it is not part of the returned plan list.
     */
    data class UserEvents(
        val plans: List<Event>,
        val interestedPlans: List<Event>,
        val recurringTemplates: List<Event>,
        val deletedPlans: List<Event>,
        val birthdays: List<Event>,
    )

    /**
     * Builds a yearly birthday [Event] for a followed user that is stored locally.
     */
    private fun FollowingBirthdayJson.toBirthdayEvent(): Event? {
        /**
         * The event id is the followed user's id, so there is at most one birthday event per user.
         * The user must already be stored locally.
         */
        val userId = this.userId
        val birthdayWithoutYear = this.birthdayWithoutYear

        val irlUser = userDao.getUser(userId)

        if (irlUser != null) {
            // The date is the birthday placed in the current year, and the end is one day later. A
            // null birthdayWithoutYear gives a null startDate, and the !! below then throws.
            val startDate = birthdayWithoutYear?.getDateOfCurrentYear()
            val eventTitle = context.getString(R.string.birthdayTitle, irlUser.displayUsername())
            val birthdayUserId = irlUser.id
            val endDate = DateBaseHelper.addDays(startDate!!, 1)

            return Event(
                irlEvent = IRLEvent(
                    eventId = userId,
                    userId = userId,
                    type = 0,
                    title = eventTitle,
                    date = startDate,
                    endDate = endDate,
                    creatorUserId = userId,
                ),
                creator = User(irlUser),
                recurringEvent = IRLRecurringEvent(
                    userId,
                    IRLRecurringEvent.FREQUENCY.YEARLY.code,
                    interval = 1
                )
            )
        }

        /**
         * A birthday for a user who is not stored locally is logged and returns null, so
         * parseUserEvents leaves it out.
         */
        LogUtils.error(
            TAG,
            "The user with id $userId wis not preent into the local database.",
            null
        )
        return null
    }

    private suspend fun parseEvents(events: List<EventJson>): List<Event> {
        return eventParser.parseEventsJson(events, groupParser)
    }

    /**
     * Parses the birthdays and the plan lists of [events].
     */
    private suspend fun parseUserEvents(events: EventsJson): UserEvents {
        // Birthdays are built first. Each one needs a user lookup, and the ones that return null
        // are skipped.
        val birthdays = mutableListOf<Event>()

        events.followingBirthdays.forEach { birthdayEvent ->
            birthdayEvent.toBirthdayEvent()?.also {
                birthdays.add(it)
            }
        }

        return UserEvents(
            plans = parseEvents(events.plans),
            interestedPlans = parseEvents(events.interestedPlans),
            recurringTemplates = parseEvents(events.recurringInviteTemplates),
            deletedPlans = parseEvents(events.deletedPlans),
            birthdays
        )
    }

    /**
     * This function converts list of [Event] To list of [Plan]
     */
    private suspend fun List<Event>.convertToPlanList(otherPlans: List<Event>): PlanList {
        // The receiver list becomes the first list of the PlanList and otherPlans the second. Each
        // entry takes the first emission of observeEventGroups, which queries groups and
        // memberships for every event.
        val currentUserId = cacheManager.getCurrentUserId()
        return PlanList(
            map { invite ->
                // Fetch group
                val group = observeEventGroups(invite).first()
                Plan.fromEvent(invite, currentUserId, group)
            },
            otherPlans.map { invite ->
                // Fetch group
                val group = observeEventGroups(invite).first()
                Plan.fromEvent(invite, currentUserId, group)
            },
        )
    }

    private suspend fun saveEventAttendeesResponse(
        eventId: Long,
        attendeeUsers: List<AttendeeUser>,
        nextPageMarker: String?,
        includeHost: Boolean,
        shouldClearAttendees: Boolean,
        scopeIn: AttendeesScope?
    ): List<UserWithEventStatus> {
        // Without a scope, the rows are stored under "All".
        val scope = scopeIn?.displayName ?: "All"
        // The new rows of this page are numbered after the attendees already stored. Example: 10
        // stored and a page of 3 give indexes 10, 11 and 12.
        val initialAttendeeCount =
            database.searchDao.countInviteAttendees(eventId, scope)

        val (contacts, unknownContacts, users) =
            getUsersOrContactsAttendees(
                eventId,
                attendeeUsers
            )

        // The host is the cached event's creator. Without a cached event, the host is neither
        // added nor given a special index.
        val host = getEventFromServer(eventId)?.creator
        val hostId = host?.irlUser?.id

        // The host is added only when asked, when known, and when the scope is the all-attendees
        // scope. It gets status 4, and addIfAbsent keeps it from being listed twice.
        if (includeHost && host != null && scopeIn is AttendeesScope.AllAttendeesScope) {
            contacts.add(host.irlUser)
            val hostEntity = UserWithEventStatus(
                host.irlUser,
                eventId,
                4,
                host.irlUser.getPhoneOrEmailIfContact(),
            )
            users.addIfAbsent(hostEntity)
        }

        // create attendee group using user details
        var index = 0
        val inviteAttendees = users.map {
            val userId = it.user.id
            val inviteAttendee = IRLInviteAttendee(
                it.user.id,
                eventId,
                it.user.getPhoneOrEmailIfContact(),
                when (userId == hostId) {
                    // -1 is below every other index, which start at a count of zero or more.
                    true -> -1 // I'm the host of the event. I'm shown at the top of the list.
                    false -> initialAttendeeCount + index // Start from the initial offset.
                },
                it.status,
                scope,
            )
            // The counter also advances for the host's row, so the host uses up one of the
            // offsets.
            index++
            inviteAttendee
        }

        // Rows, users, unknown contacts and the next-page marker are saved together.
        // shouldClearAttendees is passed on to the helper.
        database.withTransaction {
            inviteRoomHelper.saveEventAttendees(
                shouldClearAttendees,
                eventId,
                scope,
                inviteAttendees,
                contacts,
                unknownContacts,
                scopeIn,
                nextPageMarker,
            )
        }

        // Returns the status entries saved for this page, including the host when it was added.
        return users
    }

    /**
     * Returns the parsed users, the unknown contacts and the status entries, in that order. A user
     * that cannot be parsed is skipped.
     */
    private suspend fun getUsersOrContactsAttendees(
        eventId: Long,
        attendeeUsers: List<AttendeeUser>
    ): Triple<MutableList<IRLUser>, MutableList<Contact>, MutableList<UserWithEventStatus>> {
        val usersForEvent = mutableListOf<UserWithEventStatus>()
        val contactsForEvent = mutableListOf<IRLUser>()
        val unknownContactsToCreateEvent = mutableListOf<Contact>()

        attendeeUsers.forEach { attendeeUser ->
            try {
                val inviteStatus = attendeeUser.eventStatus.toStatusFlags()
                val user = attendeeUser.model

                val actualUser =
                    IRLUserParser.parseUser(user, appModuleHelper)
                        ?: return@forEach

                // Enrich the contacts additional info.
                contactDao.applyContactName(actualUser)
                contactsForEvent.add(actualUser)

                // A user who has not signed up is also turned into a Contact for saving. A null
                // mapping result is skipped.
                if (!actualUser.signedUp) {
                    val contact = UserJsonContactMapper.INSTANCE.toContact(
                        user,
                        appModuleHelper,
                        false
                    )
                    if (contact != null) {
                        unknownContactsToCreateEvent.add(contact)
                    }
                }

                usersForEvent.add(
                    UserWithEventStatus(
                        actualUser,
                        eventId,
                        inviteStatus,
                        actualUser.getPhoneOrEmailIfContact(),
                    ),
                )
            } catch (t: Throwable) {
                // A failure is logged and reported for that user only, and the loop goes on.
                LogUtils.error("SearchUserPagingSource", t.message, t)
                parsingEventTracker.report("SearchUserPagingSource", t)
            }
        }

        return Triple(contactsForEvent, unknownContactsToCreateEvent, usersForEvent)
    }

    companion object {
        /**
         * Used as the log tag when a birthday's user is missing.
         */
        private const val TAG = "InviteRealmDataSourceImpl"
    }
}
