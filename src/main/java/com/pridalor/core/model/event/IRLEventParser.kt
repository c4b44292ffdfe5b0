/*
 * Converts server event JSON into Event models by merging each field with the copy already stored
 * in EventDao, so a field the JSON leaves out keeps its stored value. parseEvent builds the
 * IRLEvent and its related objects (creator, groups, hashtags, gradient, filter, recurring series,
 * calendar, pivot). It calls itself for a nested parent event and, through parseRecurringEvent,
 * for occurrences removed from a series. The public entry points log and report any exception
 * through ThrowableReporter, then return null or skip the item. Numeric JSON flags are read as
 * true only when they equal 1.
 */
package com.pridalor.core.model.event

import app.core.AppFacade
import app.event.FilterParser
import app.event.GradientParser
import app.social.ExploreStatusKt
import app.telemetry.ThrowableReporter
import app.util.LogUtils

import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.invite.SuggestedEventJson
import com.pridalor.android.core.data.entities.json.user.CurrentUserPivotJson
import com.pridalor.android.core.data.entities.json.user.RecurringInviteJson
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.event.suggested.IRLSuggestedEvent
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.hashtag.IRLHashtag
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User

import hashtag.HashtagParser

/**
 * The DAOs supply the stored copies used as fallbacks and the current user, and the reporter
 * receives every exception caught by the entry points.
 */
class IRLEventParser(
    private val eventDao: EventDao,
    private val userDao: UserDao,
    private val currentUserDao: CurrentUserDao,
    private val helper: AppFacade,
    private val parsingEventTracker: ThrowableReporter
) {

    /**
     * Exceptions are not caught here, so a failure anywhere in the tree, including the nested
     * parent event, reaches parse or parseRecurringEvent and discards the whole result.
     */
    private suspend fun parseEvent(json: EventJson, parser: GroupParser): Event {
        val eId = json.id
        // An unknown id falls back to a blank IRLEvent(eId), so each later "json ?: stored"
        // fallback always has a base value.
        val oldEvent = eventDao.getEvent(eId) ?: Event(IRLEvent(eId))
        val eiRLEvent = oldEvent.irlEvent
        val parentEventId = json.parentEventId ?: eiRLEvent.parentEventId ?: 0L
        // The flag is true only for 1.0, false for any other number, and the stored value when the
        // field is missing. It also decides whether the start dates are read as UTC or through
        // parseTimestamp.
        val startTimeSet = json.startTimeSet?.let { it == 1.0 } ?: eiRLEvent.startTimeSet
        val endTimeSet = json.endTimeSet?.let { it == 1.0 } ?: eiRLEvent.endTimeSet
        val startDate = json.startDate

        // The default timestamp counts as "no date". Start and end dates are not merged from the
        // stored event, so a missing value gives null.
        var parsedStartDate = if (json.startDate != DateBaseHelper.defaultTimestamp && startDate != null) {
            if (startTimeSet) DateBaseHelper.parseUtcTimestamp(startDate) else DateBaseHelper.parseTimestamp(startDate)
        } else {
            null
        }

        // When both are present, json.date takes precedence over endDate.
        val endDate = json.date ?: json.endDate
        var parsedEndDate = if (endDate != DateBaseHelper.defaultTimestamp && endDate != null) {
            if (endTimeSet) DateBaseHelper.parseUtcTimestamp(endDate) else DateBaseHelper.parseTimestamp(endDate)
        } else {
            null
        }

        // An end before the start is moved up to the start
        if (parsedStartDate != null && parsedEndDate != null) {
            if (parsedStartDate.after(parsedEndDate)) parsedEndDate = parsedStartDate
        }

        val initialStartDate = json.initialStartDate
        val initialEndDate = json.initialEndDate
        
        // The initial dates reuse the UTC choice of the current dates but have no
        // default-timestamp check.
        val parsedInitialStartDate = if (initialStartDate != null) {
            if (startTimeSet) DateBaseHelper.parseUtcTimestamp(initialStartDate) else DateBaseHelper.parseTimestamp(initialStartDate)
        } else {
            null
        }
        
        // An initial end is parsed only when an initial start exists, so an initial end without a
        // start becomes null.
        var parsedInitialEndDate = if (initialStartDate != null) {
            if (initialEndDate != null) {
                if (endTimeSet) DateBaseHelper.parseUtcTimestamp(initialEndDate) else DateBaseHelper.parseTimestamp(initialEndDate)
            } else {
                null
            }
        } else {
            null
        }
        
        if (parsedInitialStartDate != null && parsedInitialEndDate != null) {
            // The initial dates get the same clamp as the current ones. For example, an initial
            // start of 20:00 and an initial end of 19:00 both become 20:00.
            if (parsedInitialStartDate.after(parsedInitialEndDate)) {
                parsedInitialEndDate = parsedInitialStartDate
            }
        }

        // A group that GroupParser returns as null is dropped silently.
        val groups = ArrayList<Group>()
        json.groups?.forEach {
            val group = parser.parseGroup(it)
            if (group != null) groups.add(group)
        }

        val parentEventJson = json.parentEvent
        var hasParentEvent = false
        // hasParentEvent is set only when the JSON nests a full parent object, not when it carries
        // only parentEventId.
        val parentEvent = if (parentEventJson != null) {
            hasParentEvent = true
            parseEvent(parentEventJson, parser)
        } else {
            null
        }

        var didReport = json.isReported?.let { it == 1 } ?: eiRLEvent.isReported
        // The stored isSeeLessLikeThis value seeds the interested flag.
        var interested = eiRLEvent.isSeeLessLikeThis
        var isRemoved = eiRLEvent.isRemoved
        val isDeleted = json.isDeleted?.let { it == 1.0 } ?: eiRLEvent.isDeleted
        val eventPivot = json.pivot

        // A pivot overrides the stored flags. interested is true only when the pivot value is 3,
        // removed only when it is 1.0, and a stored report stays set whatever the pivot says.
        if (eventPivot != null) {
            didReport = eiRLEvent.isReported || eventPivot.didReport == 1.0
            interested = eventPivot.interested?.toInt() == 3
            isRemoved = eventPivot.removed == 1.0
        }

        var isRemovedFromRecurring = json.isRemovedFromRecurring?.let { it == 1.0 } ?: eiRLEvent.isRemovedFromRecurring

        // The stored series is kept unless the JSON carries a recurringInvite. A failed parse of
        // that invite returns null and replaces the stored series.
        var recurringEvent = oldEvent.recurringEvent
        val recurringInvite = json.recurringInvite

        if (recurringInvite != null) {
            recurringEvent = parseRecurringEvent(recurringInvite, parser)

            if (recurringEvent != null && recurringEvent.byDay == null && recurringEvent.frequencyType == IRLRecurringEvent.FREQUENCY.WEEKLY) {
                // Because of the `!!`, a weekly series without byDay requires a parsed start date.
                // Without one, the exception reaches parse, which returns null for this event.
                recurringEvent.byDay = DateBaseHelper.getByDayFromDate(parsedStartDate!!)
            }

            // Deleted, reported, hidden or removed occurrences no longer belong to the series
            if (isDeleted || didReport || interested || isRemoved) {
                isRemovedFromRecurring = true
            }
        }

        val gradientJson = json.gradient
        val gradient = if (gradientJson != null) {
            // The gradient and filter come only from the JSON. Without them, the stored ones are
            // not carried over.
            GradientParser.instance.parse(gradientJson, null)
        } else {
            null
        }

        val hashtags = ArrayList<IRLHashtag>()
        json.hashtags?.forEach {
            // Hashtags that HashtagParser cannot parse are dropped.
            val hashtag = HashtagParser.INSTANCE.parse(it)
            if (hashtag != null) hashtags.add(hashtag)
        }

        val creatorJson= json.creator
        // A JSON creator is built on top of the stored user with the same id. With no JSON
        // creator, the stored creator is kept; if the stored event has none, the current user is
        // used.
        val creator = if (creatorJson != null) {
            User(IRLUserParser.buildUser(creatorJson, userDao.getUser(creatorJson.id), helper))
        } else if (oldEvent.creator == null) {
            currentUserDao.getIRLUserFromCurrentUser()?.let { User(it) }
        } else {
            oldEvent.creator
        }

        val filterJson = json.filter
        val filter = if (filterJson != null) FilterParser.instance.parse(filterJson, null) else null

        val irlUserCalendar = json.currentUsersCalendar?.let {
            // The calendar is tied to user id 0 when no current user id is stored.
            IRLUserParser.parseUserCalendar(currentUserDao.getCurrentUserId() ?: 0L, it)
        } ?: oldEvent.currentUserCalendar

        val friendSample = json.friendSample?.map {
            // Each friend-sample user is saved to UserDao as a side effect before being wrapped.
            val user = userDao.toUser(it, helper).also { saved -> userDao.saveUser(saved) }
            User(IRLUserParser.buildUser(it, user.irlUser, helper))
        } ?: oldEvent.friendSample

        // A single count from the JSON is wrapped in a one-element list.
        val friendCount = json.friendCount?.let { listOf(it) } ?: oldEvent.friendCount
        val userId = json.userId ?: eiRLEvent.userId
        val key = json.key
        // The title and location name are not merged: a missing title becomes empty and a missing
        // location name becomes null.
        val title = json.title ?: ""
        val type = json.type ?: eiRLEvent.type
        val isExpired = json.isExpired?.let { it == 1.0 } ?: eiRLEvent.isExpired
        val locationName = json.locationName ?: json.location?.locationName
        val address = json.address ?: eiRLEvent.locationAddress
        val latitude = json.latitude ?: eiRLEvent.locationLatitude
        val longitude = json.longitude ?: eiRLEvent.locationLongitude
        val city = json.city ?: eiRLEvent.city
        val state = json.state ?: eiRLEvent.state
        val postalCode = json.postalCode ?: eiRLEvent.postalCode
        val timezone = json.timezone ?: eiRLEvent.timezone
        val createdAt = json.createdAt
        // createdAt and updatedAt are always read as UTC, whatever startTimeSet says.
        val parsedCreatedAt = if (createdAt != null) DateBaseHelper.parseUtcTimestamp(createdAt) else null
        val dateCreated = parsedCreatedAt ?: eiRLEvent.createdAt
        val updatedAt = json.updatedAt
        val parsedUpdatedAt = if (updatedAt != null) DateBaseHelper.parseUtcTimestamp(updatedAt) else null
        val dateUpdated = parsedUpdatedAt ?: eiRLEvent.updatedAt
        val recurringType = json.recurringType ?: eiRLEvent.recurringType

        val personal = json.isPersonal?.let { it == 1.0 } ?: eiRLEvent.isPersonal
        val priv = json.isPrivate?.let { it == 1.0 } ?: eiRLEvent.isPrivate
        val category = json.category ?: eiRLEvent.category
        val livestream = json.isLivestream?.let { it == 1.0 } ?: eiRLEvent.isLiveStrem
        val public = json.isPublic?.let { it == 1.0 } ?: eiRLEvent.isPublic
        val image = json.image ?: eiRLEvent.inviteImageURL
        val description = json.description ?: eiRLEvent.description
        val shareUrl = json.shareUrl ?: eiRLEvent.shareUrl
        val link = json.link ?: eiRLEvent.link
        val displayLink = json.displayLink ?: eiRLEvent.displayLink
        // This value comes only from stored state. For example, a stored event where the user
        // neither attends nor tapped next time gives true.
        val hasUnseenChanges = !eiRLEvent.isUserAttending && !eiRLEvent.didTapNextTime
        val reason = json.reason ?: eiRLEvent.reason
        val recurringInviteId = json.recurringInviteId ?: eiRLEvent.recurringEventId
        val recurringInviteIndex = json.recurringInviteIndex ?: eiRLEvent.recurringEventIndex
        val recurringTemplate = json.isRecurringInviteTemplate?.let { it == 1.0 } ?: eiRLEvent.isRecurringEventTemplate
        val modifiedFromRecurringTemplate = json.isModifiedFromRecurringTemplate?.let { it == 1.0 } ?: eiRLEvent.isModifiedFromRecurringTemplate
        val chatDisabled = json.isChatDisabled?.let { it == 1.0 } ?: eiRLEvent.isChatDisable
        // The three member chat fields compare against the integer 1, while the other flags
        // compare against 1.0.
        val userChatDisabled = json.chatMessagesDisabledForMembers?.let { it == 1 } ?: eiRLEvent.userChatDisable
        val userChatImageDisabled = json.chatImagesDisabledForMembers?.let { it == 1 } ?: eiRLEvent.userChatImageDisable
        val createPollsDisabled = json.chatPollsDisabledForMembers?.let { it == 1 } ?: eiRLEvent.createPollsDisabled
        val areActionsHidden = json.areActionsHidden?.let { it == 1.0 } ?: eiRLEvent.areActionsHidden
        val arePeopleHidden = json.arePeopleHidden?.let { it == 1.0 } ?: eiRLEvent.arePeopleHidden
        val isCreatorHidden = json.isCreatorHidden?.let { it == 1.0 } ?: eiRLEvent.isCreatorHidden
        val isForFollowers = json.isForFollowers?.let { it == 1.0 } ?: eiRLEvent.isForFollowers
        val usersAttendingCount = json.usersAttendingCount ?: eiRLEvent.usersAttendingCount
        val usersInterestedCount = json.usersInterestedCount ?: eiRLEvent.usersInterestedCount
        val usersInvitedCount = json.usersInvitedCount ?: eiRLEvent.usersInvitedCount
        val usersCount = json.usersCount ?: eiRLEvent.usersCount
        val usersNextTimeCount = json.usersNextTimeCount ?: eiRLEvent.usersNextTimeCount
        val chatRateLimitSeconds = json.chatRateLimitSeconds ?: eiRLEvent.chatRateLimitSeconds
        val chatKey = json.chatKey ?: eiRLEvent.chatKey
        val exploreStatus = json.exploreStatus?.let { ExploreStatusKt.parseExploreStatus(it) } ?: eiRLEvent.exploreStatus
        val unseenCount = json.unseenCount

        // The constructor is positional, so the order must match IRLEvent's parameter list.
        // Related objects are stored by id (creator, gradient, filter, series, calendar), and the
        // literal false slots are fixed on every parse.
        val irlEvent = IRLEvent(
            eId, userId, type, recurringType, usersInvitedCount, usersAttendingCount,
            usersInterestedCount, usersNextTimeCount, usersCount, recurringInviteId,
            recurringInviteIndex, key, title, locationName, address, city, state,
            postalCode, image, description, link, displayLink, shareUrl,
            reason, parsedStartDate, parsedEndDate, timezone, startTimeSet, endTimeSet, isDeleted,
            isExpired, personal, priv, public, category, livestream,
            hasUnseenChanges, false, false, false, false, false, hasParentEvent, false,
            recurringTemplate, isRemovedFromRecurring, modifiedFromRecurringTemplate, false,
            chatDisabled, userChatDisabled, userChatImageDisabled, createPollsDisabled,
            areActionsHidden, arePeopleHidden, isCreatorHidden, isForFollowers,
            dateCreated, dateUpdated, parsedInitialStartDate, parsedInitialEndDate, latitude, longitude, didReport,
            interested, isRemoved, creator?.irlUser?.id, gradient?.gradientId, filter?.filterId, parentEventId,
            recurringEvent?.recurringId, irlUserCalendar?.calendarId,
            chatRateLimitSeconds, chatKey, exploreStatus, unseenCount
        )
        
        val currentUserPivot = json.currentUserPivot
        // The pivot is rebuilt only when the JSON carries one; otherwise the Event gets null.
        val irlEventPivot = if (currentUserPivot != null) parseEventPivot(eId, currentUserPivot) else null

        // The parent appears twice: its IRLEvent goes into the constructor and the full Event into
        // completeParentEvent.
        return Event(
            irlEvent, creator, gradient, filter, parentEvent?.irlEvent, recurringEvent,
            emptyList(), emptyList(), hashtags, irlUserCalendar, groups, irlEventPivot, null, friendSample, friendCount
        ).apply {
            completeParentEvent = parentEvent
        }
    }

    /**
     * The pivot is merged with the stored one for the same event id. muteUntil, lastOpenedAt and
     * isHidden are not merged: missing values give null, null and false.
     */
    private fun parseEventPivot(l: Long, json: CurrentUserPivotJson): IRLEventPivot {
        return (eventDao.getEventPivot(l) ?: IRLEventPivot(l)).let { oldIRLEventPivot ->
            IRLEventPivot(
                l,
                json.muteUntil,
                json.attending?.let { it == 1.0 } ?: oldIRLEventPivot.attending,
                json.didTapNextTime?.let { it == 1.0 } ?: oldIRLEventPivot.didTapNextTime,
                json.interested?.let { it == 1.0 } ?: oldIRLEventPivot.interested,
                json.lastOpenedAt?.let{DateBaseHelper.parseUtcDate(it)},
                json.isHidden == 1.0
            )
        }
    }

    /**
     * Exceptions are caught here, so a bad series, including a bad removed occurrence, yields null
     * instead of failing the enclosing event.
     */
    private suspend fun parseRecurringEvent(json: RecurringInviteJson, parser: GroupParser): IRLRecurringEvent? {
        try {
            val riId = json.id
            val oldIRLRecurringEvent = eventDao.getRecurringEvent(riId) ?: IRLRecurringEvent(riId)
            // byDaySafe is preferred over byDay, and the stored byDay is used only when both are
            // missing.
            val byDay = json.byDaySafe ?: json.byDay ?: oldIRLRecurringEvent.byDay
            // The end date is read through parseTimestamp and is not taken from the stored series.
            val endDate = json.endDate?.let{DateBaseHelper.parseTimestamp(it)}


            val eventsRemovedFromRecurring = ArrayList<Event>()
            json.eventsRemovedFromRecurring?.forEach {
                // Each removed occurrence is parsed as a full event and marked to persist. It is
                // linked to the stored or blank series, not to the one returned below.
                val event = parseEvent(it, parser)

                event.irlEvent.shouldPersist = true
                event.recurringEvent = oldIRLRecurringEvent
                eventsRemovedFromRecurring.add(event)
            }
            
            return IRLRecurringEvent(
                riId,
                json.frequency  ?: oldIRLRecurringEvent.frequency,
                byDay,
                endDate,
                json.count,
                json.interval ?: oldIRLRecurringEvent.interval
            ).apply {
                eventsRemoved = eventsRemovedFromRecurring
            }
        } catch (e1: Exception) {
            LogUtils.error("Error parsing RecurringInvite data", e1.message, e1)
            parsingEventTracker.report(IRLEventParser::class.simpleName + "_parse_recurring_event_json", e1)
            return null
        }
    }

    /**
     * Any exception from parseEvent is logged, reported under an "_parse_event_json" tag and
     * turned into null, so callers get null instead of an exception.
     */
    @Throws(Exception::class)
    suspend fun parse(json: EventJson, parser: GroupParser): Event? {
        return try {
            parseEvent(json, parser)
        } catch(e1: Exception) {
            LogUtils.error("Error parsing Event data", e1.message, e1)
            parsingEventTracker.report(IRLEventParser::class.simpleName + "_parse_event_json", e1)
            null
        }
    }

    /**
     * Events that fail to parse are left out, and the rest keep their input order.
     */
    suspend fun parseEventsJson(list: List<EventJson>, parser: GroupParser): List<Event> {
        return ArrayList<Event>().apply {
            list.forEach {
                val event = parse(it, parser)
                if (event != null) add(event)
            }
        }
    }

    /**
     * A suggestion is keyed by notification id and merged with the stored one field by field.
     * groupIds and userIds are not merged and default to empty lists. Any exception is logged,
     * reported and turned into null.
     */
    fun parseSuggestedEvent(notificationId: String, data: SuggestedEventJson) = try {
        eventDao.getSuggestedEvent(notificationId).let { oldSuggestedEvent ->
            val eventSuggested = oldSuggestedEvent ?: SuggestedEvent(
                IRLSuggestedEvent(
                    notificationId
                )
            )
            val irlEventSuggested = eventSuggested.irlSuggestedEvent

            SuggestedEvent(
                IRLSuggestedEvent(
                    notificationId,
                    data.title ?: irlEventSuggested.title,
                    data.startDate?.let { DateBaseHelper.parseTimestamp(it) } ?: irlEventSuggested.startDate,
                    data.date?.let { DateBaseHelper.parseTimestamp(it) } ?: irlEventSuggested.date,
                    data.locationName ?: irlEventSuggested.locationName,
                    data.latitude ?: irlEventSuggested.latitude,
                    data.longitude ?: irlEventSuggested.longitude,
                    data.description ?: irlEventSuggested.description,
                    data.image ?: irlEventSuggested.image,
                    data.link ?: irlEventSuggested.link
                ), data.groupIds ?: listOf(),
                data.userIds ?: listOf()
            )
        }
    } catch (e1: Exception) {
        LogUtils.error("Error parsing SuggestedInvite data", e1.message, e1)
        parsingEventTracker.report(IRLEventParser::class.simpleName + "_parse_suggested_event", e1)
        null
    }
}
