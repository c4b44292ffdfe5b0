/*
 * Models one event for display. The companion factories build it from Event, IRLEvent or
 * ExploreEvent data, and it is carried between Android components through writeToParcel and
 * CREATOR, which must keep the same field order. Identity is the id alone, so list code can match
 * items with equals and use isSameContent to tell whether the shown fields changed. The display
 * getters derive labels from date, endDate and the two time flags, with realEndDate pulling back
 * the end of multi-day events that have no start time. For recurring series, createNextOccurrence
 * either loads a stored occurrence through EventDao or computes the next dates from the template's
 * IRLRecurringEvent, then builds a copy flagged isFakeInvite with copyWithDates.
 */
package com.pridalor.core.model.event

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.pridalor.core.R
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import app.chat.formatRelative
import app.chat.EventExtensionsKt.isEventCreatedBy
import app.chat.EventExtensionsKt.isExploreEventCreatedBy
import app.event.PivotEqualityKt.pivotsEqual
import java.util.ArrayList
import java.util.Date

/**
 * The var fields (recurringInviteIndex, the two user counts and location) can change after
 * construction. Since equals and hashCode read only id, changing them never moves a Plan within a
 * hash set or map. In the parcel, each nullable nested object is written behind a 0/1 presence
 * int.
 */
data class Plan (
    val id: Long,
    val title: String,
    val date: Date? = null,
    val endDate: Date? = null,
    val startTimeSet: Boolean = false,
    val endTimeSet: Boolean = false,
    val initialStartDate: Date?,
    val initialEndDate: Date?,
    val calendarHexcolor: String = "#D2D1D9",
    val imageUrl: String? = null,
    val creator: Friend? = null,
    val isCreatorHidden: Boolean = false,
    val isDeleted: Boolean = false,
    val parentInvite: Plan? = null,
    var recurringInviteIndex: Int = 0,
    val recurringInviteId: Long? = null,
    val isRecurringInviteTemplate: Boolean = false,
    val recurring: IRLRecurringEvent? = null,
    val isFakeInvite: Boolean = false,
    val isRemovedFromRecurring: Boolean = false,

    val isOwner: Boolean = false,
    val firstAttendingGroup: GroupItem? = null,
    val attendingGroupsCount: Int = 0,
    val pivot: IRLEventPivot? = null,
    val shareUrl: String? = null,
    val isPublic: Boolean = false,
    val invitedKey: String,
    var usersInterestedCount: Int = 0,
    var usersAttendingCount: Int = 0,

    var location: String? = null,
    val friendSample: List<User> = emptyList(),
    val friendCount: Int = 0,
    val isChatDisable: Boolean = false,
    val unseenCount: Int? = null
) : Parcelable {

    /**
     * True whenever a recurrence rule is attached. fromExploreEvent and create never set one, so
     * plans built by them are never recurring, while copyWithDates keeps the template's rule.
     */
    val isRecurring: Boolean
        get() {
            return recurring != null
        }

    // The names the callers read date and the time flags under.
    val startDate: Date? get() = date
    val isStartTimeSet: Boolean get() = startTimeSet
    val isEndTimeSet: Boolean get() = endTimeSet
    // A plan with no start date has no date to show (the plans list's date headers skip it).
    val isDateHidden: Boolean get() = date == null

    /**
     * Both conditions are needed. create() with its default empty title and no creator yields a
     * placeholder, while an event with an empty title but a known creator does not.
     */
    val isPlaceholder: Boolean
        get() {
            return title.isEmpty() && creator == null
        }

    val isCreatorMatchingId: Boolean
        get() = creator?.id == id

    /**
     * End date for display: when no start time is set and the event spans several days,
     * the end date is moved back one day; otherwise it is the end date itself
     */
    val realEndDate : Date? by lazy {
        // Example: with startTimeSet false, date on day 1 and endDate on day 3, realEndDate is day
        // 2. With endDate also on day 1, or with a start time set, it is endDate unchanged. It is
        // computed once on first read, which holds because date, endDate and startTimeSet are all
        // val.
        if (endDate != null && !startTimeSet && !DateBaseHelper.isSameDay( date, endDate)) DateBaseHelper.addDays(endDate, -1) else endDate
    }

    /**
     * Returns true if invite starts and ends within 12 hours of each other
     */
    val isShortDuration: Boolean
        get() = date != null && endDate != null && (endDate.time - date.time <= 43200000)

    /**
     * True when both are placeholders or show the same content
     */
    fun isSameContent(newItem: Plan): Boolean {
        // The placeholder check comes first, so two placeholders match even though their creators
        // are null. Otherwise a null creator makes the result false, even against an identical
        // plan. Dates compare by epoch millis, so null on both sides counts as equal, and pivots
        // go through pivotsEqual. Fields such as id, isOwner, isPublic and usersInterestedCount
        // are not compared, so a change to them alone still reports the same content.
        return (isPlaceholder && newItem.isPlaceholder) || (title == newItem.title && creator != null && creator == newItem.creator &&
                imageUrl == newItem.imageUrl && date?.time == newItem.date?.time && endDate?.time ==  newItem.endDate?.time &&
                usersAttendingCount == newItem.usersAttendingCount && location == newItem.location && friendCount == newItem.friendCount &&
                friendSample == newItem.friendSample && isChatDisable == newItem.isChatDisable && unseenCount == newItem.unseenCount &&
                pivotsEqual(pivot, newItem.pivot))
    }

    /**
     * Equality is by id alone, so two Plans with the same id but different titles or dates are
     * equal. Every occurrence made by copyWithDates keeps the template's id, so it equals the
     * template and its siblings; use isSameContent to detect field changes.
     */
    override fun equals(other: Any?)  = other is Plan && id == other.id

    /**
     * Hashes only id, matching equals so that equal plans always share a hash code.
     */
    override fun hashCode()  = this.id.hashCode()

    /**
     * Text for the event's start/end times; null when there is no start date or no start time set
     */
    fun getDisplayTime(context: Context, date: Date?, separator: String? = null, formatLowerCase: Boolean = separator == null) = run {
        // The date parameter is the day being rendered and shadows the start-date property, which
        // is read as this.date. The whole result is null when there is no start date.
        // formatLowerCase defaults to true only when no separator is passed.
        this.date?.let {
            if (startTimeSet && endTimeSet) {
                // A range is shown when the end falls on the same day, or when end minus start is
                // at most 43200000 ms, which is 12 hours. Example: 22:00 to 03:00 the next day is
                // 5 hours, so it still shows as a range. With a separator of " - " it becomes
                // start - end; without one, the time_range string receives both times.
                if (DateBaseHelper.isSameDay(it, realEndDate) || isShortDuration) {
                    listOf(it.formatRelative(formatLowerCase, context), realEndDate?.let {
                        it.formatRelative(
                            formatLowerCase,
                            context
                        )
                    }).let { times ->
                        separator?.let {
                            "${times.first()}$separator${times.last()}"
                        } ?: context.getString(R.string.time_range, times.first(), times.last())
                    }
                } else {
                    // For a multi-day event longer than 12 hours, the rendered day picks the
                    // label. The start day shows the start time, the end day shows the end time,
                    // and any day in between shows the all_day text.
                    if (DateBaseHelper.isSameDay(this.date, date)) {
                        separator?.let { (context.getString(R.string.at) + separator + this.date.formatRelative(formatLowerCase, context)) }
                            ?: context.getString(R.string.at_time, this.date.formatRelative(formatLowerCase, context))
                    } else if (DateBaseHelper.isSameDay(endDate, date)) {
                        // realEndDate equals endDate here because startTimeSet is true, so the day
                        // matched on endDate and the time formatted from realEndDate refer to the
                        // same instant.
                        separator?.let { ((context.getString(R.string.ending) + separator + (realEndDate?.let { d -> d.formatRelative(formatLowerCase, context) }))) }
                            ?: context.getString(R.string.ending_at,
                                realEndDate?.let { it.formatRelative(formatLowerCase, context) }
                            )
                    } else {
                        context.getString(R.string.all_day)
                    }
                }
            } else if (startTimeSet) {
                // Only a start time is set. If start and realEndDate fall on the same day, just
                // the start time is returned with no end part. Otherwise the same start-day,
                // end-day and in-between rules as above apply.
                if (DateBaseHelper.isSameDay(this.date, realEndDate)) {
                    this.date.formatRelative(formatLowerCase, context)
                } else if (DateBaseHelper.isSameDay(this.date, date)) {
                    separator?.let { (context.getString(R.string.at) + separator + this.date.formatRelative(formatLowerCase, context)) }
                        ?: context.getString(R.string.at_time, this.date.formatRelative(formatLowerCase, context))
                } else if (DateBaseHelper.isSameDay(realEndDate, date)) {
                    separator?.let { (context.getString(R.string.ending) + separator + (realEndDate?.let { d -> d.formatRelative(formatLowerCase, context) })) }
                        ?: context.getString(R.string.ending_at,
                            realEndDate?.let { it.formatRelative(formatLowerCase, context) }
                        )
                } else {
                    context.getString(R.string.all_day)
                }
            } else {
                // No start time means no time text, even when endTimeSet is true.
                null
            }
        }
    }

    /**
     * Start date label, followed by " @ " and the start time when a start time is set;
     * the "soon" text when there is no start date
     */
    fun getDisplayDate(context: Context): String {
        // Example: with a start time set, the result is the feedDateLabel text followed by " @ "
        // and the formatted start time. With no start time it is the label alone, and with no
        // start date at all it is the soon string.
        return this.date?.let { DateBaseHelper.feedDateLabel(context, this.date).let { date ->
            (if (startTimeSet) this.date.formatRelative(context = context) else null)?.let { date + " @ $it" } ?: date
        }
        } ?: context.getString(R.string.soon)
    }

    /**
     * Create the next invite from the template
     */
    fun createNextOccurrence(template: Plan, index: Int, eventDao: EventDao, userId: Long): Plan? {
        // A stored occurrence for this series and index wins over computing one. The template must
        // have a recurringInviteId, or the !! throws NullPointerException.
        eventDao.getEventByIdAndStatus(template.recurringInviteId!!, index)?.let {
            return fromEvent(it, userId)
        }

        // The receiver counts as the previous occurrence only when its index is exactly one below
        // the requested index. Otherwise both previous dates stay null. Example: receiver index 2
        // with index 3 passes the receiver's dates; receiver index 0 with index 3 passes nulls.
        val previousInvite = recurringInviteIndex == index - 1
        var previousStartDate: Date? = null
        var previousEndDate: Date? = null
        if (previousInvite) {
            // Occurrences made by copyWithDates are flagged isFakeInvite and still carry the
            // template's initial dates, so their current date and endDate are used instead. Other
            // occurrences use initialStartDate and initialEndDate when present, falling back to
            // the current dates.
            previousStartDate = if (isFakeInvite || initialStartDate == null) date else initialStartDate
            previousEndDate = if (isFakeInvite || initialEndDate == null) endDate else initialEndDate
        }

        // A template without a recurrence rule yields null. With a rule, its date and endDate must
        // both be set or the !! throws. index == 0 tells getNextDate that this is the first
        // occurrence.
        template.recurring?.let { rEvent ->
            template.date!!.let { sDate ->
                template.endDate!!.let { eDate ->
                    rEvent.getNextDate(sDate, eDate, previousStartDate, previousEndDate, index == 0)?.let {
                        // The returned map must hold both the start_date and end_date keys, or the
                        // !! throws NullPointerException.
                        val nextStartDate = it["start_date"]!!
                        val nextEndDate = it["end_date"]!!

                        // Example: count 3 allows indices 0, 1 and 2, while index 3 falls through
                        // to the final null.
                        val count = rEvent.count
                        // The limit is checked against the requested index. With no count the
                        // series is unbounded.
                        if (count == null || index < count) return copyWithDates(
                            template,
                            nextStartDate,
                            nextEndDate,
                            index
                        )
                    }
                }
            }
        }

        // Reached when there is no rule, when getNextDate returns null, or when the index has
        // reached count.
        return null
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the wire format. createFromParcel reads the same fields in the same
     * order, so adding, removing or reordering a field must change both. Booleans go as 1/0 ints,
     * and each nullable object or number is preceded by a 0/1 presence int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeSerializable(date)
        out.writeSerializable(endDate)
        out.writeInt(if (startTimeSet) 1 else 0)
        out.writeInt(if (endTimeSet) 1 else 0)
        out.writeSerializable(initialStartDate)
        out.writeSerializable(initialEndDate)
        out.writeString(calendarHexcolor)
        out.writeString(imageUrl)
        if (creator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested parcelables are written inline with the same flags, and the reader rebuilds
            // them with the matching CREATOR.
            creator.writeToParcel(out, flags)
        }
        out.writeInt(if (isCreatorHidden) 1 else 0)
        out.writeInt(if (isDeleted) 1 else 0)
        if (parentInvite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // parentInvite is itself a Plan, so its fields are written recursively here and read
            // back through CREATOR.createFromParcel.
            parentInvite.writeToParcel(out, flags)
        }
        out.writeInt(recurringInviteIndex)
        if (recurringInviteId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(recurringInviteId)
        }
        out.writeInt(if (isRecurringInviteTemplate) 1 else 0)
        if (recurring == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recurring.writeToParcel(out, flags)
        }
        out.writeInt(if (isFakeInvite) 1 else 0)
        out.writeInt(if (isRemovedFromRecurring) 1 else 0)
        out.writeInt(if (isOwner) 1 else 0)
        if (firstAttendingGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            firstAttendingGroup.writeToParcel(out, flags)
        }
        out.writeInt(attendingGroupsCount)
        if (pivot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pivot.writeToParcel(out, flags)
        }
        out.writeString(shareUrl)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeString(invitedKey)
        out.writeInt(usersInterestedCount)
        out.writeInt(usersAttendingCount)
        out.writeString(location)
        // The list is written as its size followed by each User; the reader loops that many times
        // with repeat.
        out.writeInt(friendSample.size)
        for (user in friendSample) {
            user.writeToParcel(out, flags)
        }
        out.writeInt(friendCount)
        out.writeInt(if (isChatDisable) 1 else 0)
        // The flag keeps null and 0 distinct, which a bare readInt could not tell apart.
        if (unseenCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(unseenCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = object : Parcelable.Creator<Plan> {
            override fun newArray(size: Int): Array<Plan?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Plan {
                // Reads in exactly writeToParcel's order. Kotlin evaluates named arguments in the
                // order they are written, which keeps the reads aligned even though they are
                // passed by name. title, calendarHexcolor and invitedKey are written from non-null
                // values, so the !! holds for parcels produced by writeToParcel.
                return Plan(
                    id = parcel.readLong(),
                    title = parcel.readString()!!,
                    date = parcel.readSerializable() as Date?,
                    endDate = parcel.readSerializable() as Date?,
                    startTimeSet = parcel.readInt() != 0,
                    endTimeSet = parcel.readInt() != 0,
                    initialStartDate = parcel.readSerializable() as Date?,
                    initialEndDate = parcel.readSerializable() as Date?,
                    calendarHexcolor = parcel.readString()!!,
                    imageUrl = parcel.readString(),
                    creator = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Friend.CREATOR.createFromParcel(parcel)
                    },
                    isCreatorHidden = parcel.readInt() != 0,
                    isDeleted = parcel.readInt() != 0,
                    parentInvite = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The recursion mirrors writeToParcel: a chain of parent invites is read
                        // until a 0 flag ends it.
                        CREATOR.createFromParcel(parcel)
                    },
                    recurringInviteIndex = parcel.readInt(),
                    recurringInviteId = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    isRecurringInviteTemplate = parcel.readInt() != 0,
                    recurring = if (parcel.readInt() == 0) {
                        null
                    } else {
                        IRLRecurringEvent.CREATOR.createFromParcel(parcel)
                    },
                    isFakeInvite = parcel.readInt() != 0,
                    isRemovedFromRecurring = parcel.readInt() != 0,
                    isOwner = parcel.readInt() != 0,
                    firstAttendingGroup = if (parcel.readInt() == 0) {
                        null
                    } else {
                        GroupItem.CREATOR.createFromParcel(parcel)
                    },
                    attendingGroupsCount = parcel.readInt(),
                    pivot = if (parcel.readInt() == 0) {
                        null
                    } else {
                        IRLEventPivot.CREATOR.createFromParcel(parcel)
                    },
                    shareUrl = parcel.readString(),
                    isPublic = parcel.readInt() != 0,
                    invitedKey = parcel.readString()!!,
                    usersInterestedCount = parcel.readInt(),
                    usersAttendingCount = parcel.readInt(),
                    location = parcel.readString(),
                    friendSample = ArrayList<User>().apply {
                        // The size read first decides how many Users follow. An empty list writes
                        // 0 and reads nothing.
                        repeat(parcel.readInt()) {
                            add(User.CREATOR.createFromParcel(parcel))
                        }
                    },
                    friendCount = parcel.readInt(),
                    isChatDisable = parcel.readInt() != 0,
                    unseenCount = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
            }
        }

        /**
         * With the default empty title and no creator, this builds a placeholder (see
         * isPlaceholder) with id 0 and an empty invitedKey. Start and end dates stay null, so
         * isDateHidden is true, getDisplayTime returns null and getDisplayDate returns the soon
         * text.
         */
        fun create(title: String = "", imageUrl: String? = null) = run {
            val initialStartDate = Date()
            Plan(
                id = 0,
                title = title,
                initialStartDate = Date(),
                initialEndDate = initialStartDate,
                imageUrl = imageUrl,
                invitedKey = ""
            )
        }

        /**
         * Unlike fromEvent, this sets no calendar colour (the default stays), no parent invite and
         * no recurrence rule, and ownership comes from isExploreEventCreatedBy. A missing title or
         * key becomes an empty string. friendCount takes the first entry of the event's
         * friendCount list, or 0 when the list is empty.
         */
        fun fromExploreEvent(event: ExploreEvent,
                             currentUserId: Long,
                             firstAttendingGroup: GroupItem? = null,
                             attendingGroupsCount: Int = 0) = Plan(
            id = event.irlEvent.eventId,
            title = event.irlEvent.title.orEmpty(),
            date = event.irlEvent.date,
            endDate = event.irlEvent.endDate,
            startTimeSet = event.irlEvent.startTimeSet,
            endTimeSet = event.irlEvent.endTimeSet,
            initialStartDate = event.irlEvent.initialStartDate,
            initialEndDate = event.irlEvent.initialEndDate,
            imageUrl = event.irlEvent.inviteImageURL,
            creator = event.creator?.let { Friend.fromUser(it.irlUser) },
            isCreatorHidden = event.irlEvent.isCreatorHidden,
            isDeleted = event.irlEvent.isDeleted,
            recurringInviteIndex = event.irlEvent.recurringEventIndex,
            recurringInviteId = event.irlEvent.recurringEventId,
            isRecurringInviteTemplate = event.irlEvent.isRecurringEventTemplate,
            isFakeInvite = event.irlEvent.isFakeInvite,
            isRemovedFromRecurring = event.irlEvent.isRemovedFromRecurring,
            isOwner = isExploreEventCreatedBy(event, currentUserId),
            firstAttendingGroup = firstAttendingGroup,
            attendingGroupsCount = attendingGroupsCount,
            pivot = event.eventPivot,
            shareUrl = event.irlEvent.shareUrl,
            isPublic = event.irlEvent.isPublic,
            invitedKey = event.irlEvent.key.orEmpty(),
            usersInterestedCount = event.irlEvent.usersInterestedCount,
            usersAttendingCount = event.irlEvent.usersAttendingCount,
            location = event.irlEvent.locationName,
            friendSample = event.friendSample,
            friendCount = event.friendCount.firstOrNull() ?: 0,
            isChatDisable = event.irlEvent.isChatDisable,
            unseenCount = event.irlEvent.unSeenCount
        )

        /**
         * Maps a stored Event. The calendar colour falls back to the constructor's default when
         * the current user has no calendar. A parent event is converted through fromIrlEvent,
         * which wraps it and calls back into this function.
         */
        fun fromEvent(event: Event,
                      currentUserId: Long,
                      firstAttendingGroup: GroupItem? = null,
                      attendingGroupsCount: Int = 0) = Plan(
            id = event.irlEvent.eventId,
            title = event.irlEvent.title.orEmpty(),
            date = event.irlEvent.date,
            endDate = event.irlEvent.endDate,
            startTimeSet = event.irlEvent.startTimeSet,
            endTimeSet = event.irlEvent.endTimeSet,
            initialStartDate = event.irlEvent.initialStartDate,
            initialEndDate = event.irlEvent.initialEndDate,
            calendarHexcolor = event.currentUserCalendar?.hexColor ?: "#D2D1D9",
            imageUrl = event.irlEvent.inviteImageURL,
            creator = event.creator?.let { Friend.fromUser(it.irlUser) },
            isCreatorHidden = event.irlEvent.isCreatorHidden,
            isDeleted = event.irlEvent.isDeleted,
            parentInvite = event.parentEvent?.let { fromIrlEvent(it, currentUserId) },
            recurringInviteIndex = event.irlEvent.recurringEventIndex,
            recurringInviteId = event.irlEvent.recurringEventId,
            isRecurringInviteTemplate = event.irlEvent.isRecurringEventTemplate,
            recurring = event.recurringEvent?.copy(),
            isFakeInvite = event.irlEvent.isFakeInvite,
            isRemovedFromRecurring = event.irlEvent.isRemovedFromRecurring,
            isOwner = isEventCreatedBy(event, currentUserId),
            firstAttendingGroup = firstAttendingGroup,
            attendingGroupsCount = attendingGroupsCount,
            pivot = event.eventPivot,
            shareUrl = event.irlEvent.shareUrl,
            isPublic = event.irlEvent.isPublic,
            invitedKey = event.irlEvent.key.orEmpty(),
            usersInterestedCount = event.irlEvent.usersInterestedCount,
            usersAttendingCount = event.irlEvent.usersAttendingCount,
            location = event.irlEvent.locationName,
            friendSample = event.friendSample,
            friendCount = event.friendCount.firstOrNull() ?: 0,
            isChatDisable = event.irlEvent.isChatDisable,
            unseenCount = event.irlEvent.unSeenCount
        )

        /**
         * Wraps the IRLEvent in an Event and reuses fromEvent, so both paths share one mapping.
         */
        fun fromIrlEvent(event: IRLEvent,
                         currentUserId: Long,
                         firstAttendingGroup: GroupItem? = null,
                         attendingGroupsCount: Int = 0): Plan =
            fromEvent(Event(event), currentUserId, firstAttendingGroup, attendingGroupsCount)

        /**
         * The group count is the size of the event's group list only when a group item is given.
         * With null it is 0, matching the constructor default.
         */
        fun fromEventInGroup(event: Event, currentUserId: Long, groupItem: GroupItem?) =
            fromEvent(event, currentUserId, groupItem, groupItem?.let { event.groups.size } ?: 0)

        /**
         * Builds the copy for one computed occurrence. Dates and index are replaced, the copy is
         * marked isFakeInvite and not a template, isDeleted and isRemovedFromRecurring are
         * cleared, and friendSample and friendCount are reset. The id and every other field come
         * from invite, so the copy equals invite under equals.
         */
        fun copyWithDates(invite: Plan, startDate: Date, endDate: Date, index: Int) = Plan(
            id = invite.id,
            title = invite.title,
            date = startDate,
            endDate = endDate,
            startTimeSet = invite.startTimeSet,
            endTimeSet = invite.endTimeSet,
            initialStartDate = invite.initialStartDate,
            initialEndDate = invite.initialEndDate,
            calendarHexcolor = invite.calendarHexcolor,
            imageUrl = invite.imageUrl,
            creator = invite.creator,
            isCreatorHidden = invite.isCreatorHidden,
            isDeleted = false,
            parentInvite = invite.parentInvite,
            recurringInviteIndex = index,
            recurringInviteId = invite.recurringInviteId,
            isRecurringInviteTemplate = false,
            recurring = invite.recurring,
            isFakeInvite = true,
            isRemovedFromRecurring = false,
            isOwner = invite.isOwner,
            firstAttendingGroup = invite.firstAttendingGroup,
            attendingGroupsCount = invite.attendingGroupsCount,
            pivot = invite.pivot,
            shareUrl = invite.shareUrl,
            isPublic = invite.isPublic,
            invitedKey = invite.invitedKey,
            usersInterestedCount = invite.usersInterestedCount,
            usersAttendingCount = invite.usersAttendingCount,
            location = invite.location,
            friendSample = emptyList(),
            friendCount = 0,
            isChatDisable = invite.isChatDisable,
            unseenCount = invite.unseenCount
        )
    }
}
