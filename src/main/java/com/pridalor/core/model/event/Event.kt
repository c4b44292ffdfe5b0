/*
 * Wraps an IRLEvent together with optional related data (creator, styling, parent, recurrence,
 * pivot, hashtags, groups, friends) and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel share one positional layout. Each nullable object is
 * preceded by an int marker (0 for null, 1 for present), and each list is preceded by its size, so
 * both sides must change together. planStatus combines the creator, the per-user pivot and an
 * incoming state into an INVITE_* bit mask. setAllBadges turns a raw badge map into "key:value"
 * strings stored in badges.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.hasFlag
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.hashtag.IRLHashtag
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.IRLUserCalendar
import app.chat.model.ExploreEventMarker
import hashtag.containsHashtagName
import invite.InviteCode
import java.util.Date
import app.mute.MuteUtils

/**
 * The constructor parameters are passed positionally by Creator.createFromParcel, so adding or
 * reordering one also needs matching edits to the parcel read and write order.
 */
@Keep
data class Event(
    val irlEvent: IRLEvent,
    var creator: User? = null,
    var gradient: IRLGradient? = null,
    var filter: IRLFilter? = null,
    var parentEvent: IRLEvent? = null,
    var recurringEvent: IRLRecurringEvent? = null,
    var usersSeen: List<Long> = emptyList(),
    var badges: List<String> = emptyList(),
    var hashtags: List<IRLHashtag> = emptyList(),
    var currentUserCalendar: IRLUserCalendar? = null,
    var groups: List<Group> = emptyList(),
    val eventPivot: IRLEventPivot? = null,
    var eventTemplate: IRLEvent? = null,
    val friendSample: List<User> = emptyList(),
    val friendCount: List<Int> = emptyList()
) : Parcelable,
    ExploreEventMarker {

    enum class Scope {
        PERSONAL,
        PUBLIC;

        fun isPublic() = this == PUBLIC

        companion object InviteScopeMapper {
            /**
             * The when is exhaustive with no else branch, so a new Scope value fails to compile
             * until it gets a mapping here and in getIconRes.
             */
            fun toInviteCode(inviteScope: Scope): Int = when (inviteScope) {
                PERSONAL -> InviteCode.PERSONAL_SCOPE
                PUBLIC -> InviteCode.PUBLIC_SCOPE
            }

            /** The scope's icon on the event's scope row. */
            fun getIconRes(scope: Scope): Int = when (scope) {
                PERSONAL -> co.pridalor.android.R.drawable.ic_event_create_private
                PUBLIC -> co.pridalor.android.R.drawable.ic_event_create_public
            }
        }
    }

    val scope: Scope
        get() {
            // Private and followers-only events both map to PERSONAL, and only events that are
            // neither count as PUBLIC.
            return if (irlEvent.isPrivate || irlEvent.isForFollowers) {
                Scope.PERSONAL
            } else {
                Scope.PUBLIC
            }
        }

    //used locally to cache our parent
    var completeParentEvent: Event? = null

    val hashTagNames: List<String>
        get() {
            return hashtags.map { it.name }
        }

    val eventId: Long
        get() {
            return irlEvent.eventId
        }

    /**
     * The name check runs against the existing list, so a hashtag whose name is already present is
     * dropped; hashtags is always replaced by a new list rather than mutated in place.
     */
    fun addHashtag(hashtag: IRLHashtag) {
        val newHash = hashtags.toMutableList()
        if (!hashtags.containsHashtagName(hashtag.name)) {
            newHash.add(hashtag)
        }
        this.hashtags = newHash
    }

    /**
     * This is a linear search over the ids in usersSeen.
     */
    fun hasUserSeen(userId: Long): Boolean {
        return usersSeen.contains(userId)
    }

    /**
     * Builds a bit mask from the INVITE_* constants; the result depends on whether userId matches
     * the creator's id, and a null creator or id means not creator.
     */
    fun planStatus(userId: Long, state: Int): Int {
        //this is the plan status bit flag
        var status = 0

        //check if the plan was created by this user
        val isUserCreator = creator?.irlUser?.id?.let { userId == it }
            ?: false

        // A creator gets INVITE_CREATOR, INVITE_CAN_JOIN, INVITE_JOINED and INVITE_CAN_SHARE (39),
        // with chat enabled also INVITE_CAN_CHAT (1063). The incoming state is ignored for creators.
        if (isUserCreator) {
            //user created
            status = if (irlEvent.isChatDisable) {
                //chat disabled
                INVITE_CAN_SHARE or
                        INVITE_JOINED or
                        INVITE_CAN_JOIN or
                        INVITE_CREATOR
            } else {
                //chat enabled
                INVITE_CAN_CHAT or
                        INVITE_CAN_SHARE or
                        INVITE_JOINED or
                        INVITE_CAN_JOIN or
                        INVITE_CREATOR
            }
        } else {
            // Non-creators start from 42 (CAN_SHARE 32, CAN_INTEREST 8, CAN_JOIN 2). For example,
            // an attending user with chat enabled who has not seen the event and has state 0 gets
            // 42|4|1024|4096 = 5166.
            status = INVITE_CAN_SHARE or INVITE_CAN_INTEREST or INVITE_CAN_JOIN //base option
            // Either source is enough: the pivot's attending flag, or a JOINED bit already set in
            // the incoming state; a null pivot leaves only the state.
            if (eventPivot?.attending == true || state.hasFlag(INVITE_JOINED)) {
                status = status or INVITE_JOINED
            }
            if (eventPivot?.interested == true || state.hasFlag(INVITE_INTERESTED)) {
                status = status or INVITE_INTERESTED
            }
            // INVITED can only come from the incoming state, never from the pivot.
            if (state.hasFlag(INVITE_INVITED)) {
                status = status or INVITE_INVITED
            }
            // The event counts as seen if the pivot has recorded an open date or the user's id is
            // in usersSeen.
            if ((eventPivot?.lastOpenDate != null) || (usersSeen.contains(userId))) {
                status = status or INVITE_SEEN
            }

            if (!irlEvent.isChatDisable) {
                status = status or INVITE_CAN_CHAT
            }
            // CAN_NEXT_TIME is added unconditionally for every non-creator.
            status = status or INVITE_CAN_NEXT_TIME
            if ((eventPivot?.didTapNextTime == true) || state.hasFlag(INVITE_DID_NEXT_TIME)) {
                status = status or INVITE_DID_NEXT_TIME
            }
        }
        // The mute check runs after both branches, so creators can also receive INVITE_IS_MUTED.
        if (MuteUtils.isMuted(eventPivot)) {
            status = status or INVITE_IS_MUTED
        }
        return status
    }


    /**
     * Keeps only keys listed in acceptedBadges whose value is itself a HashMap, and formats each
     * as key, colon, and the nested "value" entry. For example, {"date": {"value": 3}} gives
     * "date:3", and a missing "value" entry prints as "null". Any previous badges are replaced, so
     * an empty map clears them.
     */
    fun setAllBadges(badgeMap: HashMap<String, Any>) {
        var names = mutableListOf<String>()
        for (badgeKey in badgeMap.keys) {
            if (badgeKey in acceptedBadges && badgeMap[badgeKey] is HashMap<*, *>) {
                val badgeMeta = badgeMap[badgeKey] as HashMap<*, *>
                val badgeString = badgeKey + ":" + badgeMeta["value"]
                names.add(badgeString)
            }
        }
        this.badges = names
    }

    /**
     * Returns the event's share URL, or the caller's fallback when shareUrl is null.
     */
    fun urlSafeLink(fallback: String): String {
        return irlEvent.shareUrl ?: fallback
    }

    /**
     * The INVITE_* values are distinct powers of two, declared out of numeric order, so they can
     * be combined with or and tested with hasFlag without overlapping.
     */
    companion object {
        //event invite codes
        const val INVITE_CREATOR = 1
        const val INVITE_CAN_JOIN = 2
        const val INVITE_JOINED = 4
        const val INVITE_CAN_INTEREST = 8
        const val INVITE_INTERESTED = 16
        const val INVITE_CAN_SHARE = 32
        const val INVITE_INVITED = 64
        const val INVITE_CAN_NEXT_TIME = 4096
        const val INVITE_CAN_ADD_CAL = 256
        const val INVITE_ADDED_CAL = 512
        const val INVITE_DID_NEXT_TIME = 128
        const val INVITE_CAN_CHAT = 1024
        const val INVITE_IS_MUTED = 8192
        const val INVITE_SEEN = 2048
        /**
         * 1000*60*60*12 = 43,200,000 milliseconds, which fits in an Int.
         */
        const val HALF_DAY = 1000 * 60 * 60 * 12
        val SOON: Date? = null
        /**
         * This is the allow-list that setAllBadges checks each key against; it is built on first
         * access.
         */
        val acceptedBadges: ArrayList<String> by lazy {
            arrayListOf(
                "date",
                "location",
                "poll_created",
                "poll_voted",
                "poll_edited",
                "time",
                "chat"
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            val irlEvent = IRLEvent.CREATOR.createFromParcel(parcel)
            // A 0 marker means the writer had null and no object follows; any other value means an
            // object follows.
            val creator = if (parcel.readInt() == 0) {
                null
            } else {
                User.CREATOR.createFromParcel(parcel)
            }
            val gradient = if (parcel.readInt() == 0) {
                null
            } else {
                IRLGradient.CREATOR.createFromParcel(parcel)
            }
            val filter = if (parcel.readInt() == 0) {
                null
            } else {
                IRLFilter.CREATOR.createFromParcel(parcel)
            }
            val parentEvent = if (parcel.readInt() == 0) {
                null
            } else {
                IRLEvent.CREATOR.createFromParcel(parcel)
            }
            val recurringEvent = if (parcel.readInt() == 0) {
                null
            } else {
                IRLRecurringEvent.CREATOR.createFromParcel(parcel)
            }
            // Each list arrives as an int count followed by that many elements, so a count of 0
            // yields an empty list.
            val usersSeenLength = parcel.readInt()
            val usersSeen = mutableListOf<Long>()
            for (i in 0 until usersSeenLength) {
                usersSeen.add(parcel.readLong())
            }
            // writeToParcel always writes badges from a non-null list, so this read is non-null
            // for parcels produced by that method.
            val badges = parcel.createStringArrayList()!!
            val hashtagsLength = parcel.readInt()
            val hashtags = mutableListOf<IRLHashtag>()
            for (i in 0 until hashtagsLength) {
                hashtags.add(IRLHashtag.CREATOR.createFromParcel(parcel))
            }

            //current user calendar
            val currentUserCalendar = if (parcel.readInt() == 0) {
                null
            } else {
                IRLUserCalendar.CREATOR.createFromParcel(parcel)
            }

            //groups
            val groupsLength = parcel.readInt()
            val groups = mutableListOf<Group>()
            for (i in 0 until groupsLength) {
                groups.add(Group.CREATOR.createFromParcel(parcel))
            }

            val eventPivot = if (parcel.readInt() == 0) {
                null
            } else {
                IRLEventPivot.CREATOR.createFromParcel(parcel)
            }
            val eventTemplate = if (parcel.readInt() == 0) {
                null
            } else {
                IRLEvent.CREATOR.createFromParcel(parcel)
            }
            val friendSampleLength = parcel.readInt()
            val friendSample = mutableListOf<User>()
            for (i in 0 until friendSampleLength) {
                friendSample.add(User.CREATOR.createFromParcel(parcel))
            }
            val friendCountLength = parcel.readInt()
            val friendCount = mutableListOf<Int>()
            for (i in 0 until friendCountLength) {
                friendCount.add(parcel.readInt())
            }
            return Event(
                irlEvent,
                creator,
                gradient,
                filter,
                parentEvent,
                recurringEvent,
                usersSeen,
                badges,
                hashtags,
                currentUserCalendar,
                groups,
                eventPivot,
                eventTemplate,
                friendSample,
                friendCount
            )
        }
        /**
         * Returns an array of nulls that the framework fills as it reads a parcelled array.
         */
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is irlEvent, five marked nullables, usersSeen, badges, hashtags, calendar,
     * groups, pivot, template, friendSample, friendCount. completeParentEvent is not written, so
     * it comes back null after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //event
        irlEvent.writeToParcel(parcel, flags)
        //creator
        if (creator == null) {
            // This marker must match the check in createFromParcel: 0 is read back as null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creator!!.writeToParcel(parcel, flags)
        }
        //gradient
        if (gradient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gradient!!.writeToParcel(parcel, flags)
        }
        //filter
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filter!!.writeToParcel(parcel, flags)
        }
        //parent event
        if (parentEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parentEvent!!.writeToParcel(parcel, flags)
        }
        //recurring event
        if (recurringEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recurringEvent!!.writeToParcel(parcel, flags)
        }
        //users seen
        parcel.writeInt(usersSeen.size)
        for (userSeen in usersSeen) {
            parcel.writeLong(userSeen)
        }
        //badges
        parcel.writeStringList(badges)
        //hashtags
        parcel.writeInt(hashtags.size)
        for (hashtag in hashtags) {
            hashtag.writeToParcel(parcel, flags)
        }
        //user calendar
        if (currentUserCalendar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentUserCalendar!!.writeToParcel(parcel, flags)
        }
        //group list
        parcel.writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(parcel, flags)
        }
        //event pivot
        if (eventPivot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventPivot.writeToParcel(parcel, flags)
        }
        //event template
        if (eventTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventTemplate?.let {
                it.writeToParcel(parcel, flags)
            }

        }
        //friend sample
        parcel.writeInt(friendSample.size)
        for (f in friendSample) {
            f.writeToParcel(parcel, flags)
        }
        //friend count
        parcel.writeInt(friendCount.size)
        for (f in friendCount) {
            parcel.writeInt(f)
        }
    }

    /**
     * Delegates to the wrapped IRLEvent, so no data held on this wrapper affects the count.
     */
    fun totalPeopleAttending(): Int {
        return irlEvent.totalPeopleAttending()
    }
}
