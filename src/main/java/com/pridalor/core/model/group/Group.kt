/*
 * Wraps an IRLGroup with optional related users, events, a friend sample, a pivot and hashtags,
 * and flattens them to and from a Parcel. The secondary constructor reads fields in the same order
 * writeToParcel writes them: first the group, then each nullable object behind a 0/1 presence int,
 * and each list behind its element count. completedEvents and members are declared in the class
 * body, so they are left out of the parcel, equals and copy, and a restored Group starts with both
 * empty.
 */
package com.pridalor.core.model.group

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.chat.model.ExploreEventMarker

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.hashtag.IRLHashtag
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User

@Keep
data class Group(
    val irlGroup: IRLGroup,
    val user: User? = null,
    val inviterUser: User? = null,
    val creator: User? = null,
    val events: List<IRLEvent> = emptyList(),
    val friendSample: List<User> = emptyList(),
    val groupPivot: IRLGroupPivot? = null,
    var hashtags: List<IRLHashtag> = emptyList()
) : Parcelable, ExploreEventMarker {

    val groupId
        get() = irlGroup.groupId

    val isBelongToOrganization: Boolean
        get() = irlGroup.isBelongToOrganization

    var completedEvents: List<com.pridalor.core.model.event.Event> = emptyList()

    var members: List<IRLUser> = emptyList()

    val membersDescription: String
        get() {
            var membersCount = ""
            // Three names are shown, so any members past three count as the remainder. A
            // membersCount of 5 gives "+2"; a count of 3 or fewer leaves the suffix empty.
            val leftMembers = irlGroup.membersCount - 3
            if (leftMembers > 0) membersCount = "+$leftMembers"
            // Each member gives its username, or its display name if there is none, and blank
            // results are dropped. joinToString with limit 3 appends "..." after the third name,
            // and the space is added even when the suffix is empty.
            return members.map { user -> user.displayUsername() ?: user.displayName() }
                .filter { it.isNullOrEmpty().not() }
                .joinToString(limit = 3) + " " + membersCount
        }

    /**
     * Compares groupId only, while data-class equals compares every constructor property.
     */
    fun isSameGroup(other: Any) = other is Group && other.groupId == groupId

    /**
     * IRLGroup is always present, so it is read without a presence flag. Any change to this order
     * must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        irlGroup = IRLGroup.createFromParcel(parcel),
        user = if (parcel.readInt() == 0) null else User.createFromParcel(parcel),
        inviterUser = if (parcel.readInt() == 0) null else User.createFromParcel(parcel),
        creator = if (parcel.readInt() == 0) null else User.createFromParcel(parcel),
        events = ArrayList<IRLEvent>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(IRLEvent.createFromParcel(parcel))
            }
        },
        friendSample = ArrayList<User>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(User.createFromParcel(parcel))
            }
        },
        groupPivot = if (parcel.readInt() == 0) null else IRLGroupPivot.createFromParcel(parcel),
        hashtags = ArrayList<IRLHashtag>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(IRLHashtag.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Returns an empty string when there is no creator, no user or no username.
     */
    fun creatorUsername(): String = creator?.irlUser?.displayUsername()?.let { "@$it" } ?: ""

    override fun describeContents(): Int = 0

    /**
     * Falls back to the creator only when members has no first entry.
     */
    fun firstUser(): IRLUser? = members.getOrNull(0) ?: creator?.irlUser
    fun secondUser(): IRLUser? = members.getOrNull(1)

    fun toJoinStatus(): JoinStatus {
        return irlGroup.toJoinStatus()
    }

    /**
     * A null object writes a single 0. A present one writes 1 and then its own fields, and the
     * constructor checks that flag before reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        irlGroup.writeToParcel(dest, flags)
        if (user == null) dest.writeInt(0) else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        if (inviterUser == null) dest.writeInt(0) else {
            dest.writeInt(1)
            inviterUser.writeToParcel(dest, flags)
        }
        if (creator == null) dest.writeInt(0) else {
            dest.writeInt(1)
            creator.writeToParcel(dest, flags)
        }
        dest.writeInt(events.count())
        events.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(friendSample.count())
        friendSample.forEach { it.writeToParcel(dest, flags) }
        if (groupPivot == null) dest.writeInt(0) else {
            dest.writeInt(1)
            groupPivot.writeToParcel(dest, flags)
        }
        dest.writeInt(hashtags.count())
        hashtags.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            return Group(parcel)
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }
}
