/*
 * Holds one stored event's values as mutable properties, and every property except eventId has a
 * default. It can travel between Android components as a Parcelable, and writeToParcel and CREATOR
 * must stay mirror images of each other. Both rely on Java serialization of the whole object
 * rather than on writing fields one by one.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pridalor.core.domain.entity.ExploreStatus
import java.io.Serializable
import java.util.Date

/**
 * The stored event ("invite"), a row of the `event` table. The fields follow the column order
 * that the DAO implementations read, and the constructor takes them in that order.
 */
@Keep
data class IRLEvent(
    var eventId: Long,
    var userId: Long = 0,
    var type: Int = 0,
    var recurringType: Int = 0,
    var usersInvitedCount: Int = 0,
    var usersAttendingCount: Int = 0,
    var usersInterestedCount: Int = 0,
    var usersNextTimeCount: Int = 0,
    var usersCount: Int = 0,
    var recurringEventId: Long = 0,
    var recurringEventIndex: Int = 0,
    var key: String? = null,
    var title: String? = null,
    var locationName: String? = null,
    var locationAddress: String? = null,
    var city: String? = null,
    var state: String? = null,
    var postalCode: String? = null,
    var inviteImageURL: String? = null,
    var description: String? = null,
    var link: String? = null,
    var displayLink: String? = null,
    var shareUrl: String? = null,
    var reason: String? = null,
    var date: Date? = null,
    var endDate: Date? = null,
    var timezone: String? = null,
    var startTimeSet: Boolean = false,
    var endTimeSet: Boolean = false,
    var isDeleted: Boolean = false,
    var isExpired: Boolean = false,
    var isPersonal: Boolean = false,
    var isPrivate: Boolean = false,
    var isPublic: Boolean = false,
    var category: String? = null,
    var isLiveStrem: Boolean = false,
    var isNewInvite: Boolean = false,
    var isUserAttending: Boolean = false,
    var didTapInvite: Boolean = false,
    var didTapNextTime: Boolean = false,
    var isHidden: Boolean = false,
    var shouldPersist: Boolean = false,
    var hasParentEvent: Boolean = false,
    var hideInvite: Boolean = false,
    var isRecurringEventTemplate: Boolean = false,
    var isRemovedFromRecurring: Boolean = false,
    var isModifiedFromRecurringTemplate: Boolean = false,
    var isFakeInvite: Boolean = false,
    var isChatDisable: Boolean = false,
    var userChatDisable: Boolean = false,
    var userChatImageDisable: Boolean = false,
    var createPollsDisabled: Boolean = false,
    var areActionsHidden: Boolean = false,
    var arePeopleHidden: Boolean = false,
    var isCreatorHidden: Boolean = false,
    var isForFollowers: Boolean = false,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var initialStartDate: Date? = null,
    var initialEndDate: Date? = null,
    var locationLatitude: Double? = null,
    var locationLongitude: Double? = null,
    var isReported: Boolean = false,
    var isSeeLessLikeThis: Boolean = false,
    var isRemoved: Boolean = false,
    var creatorUserId: Long? = null,
    var gradientId: Long? = null,
    var filterId: Long? = null,
    var parentEventId: Long? = null,
    var recurringId: Long? = null,
    var calendarId: Long? = null,
    var chatRateLimitSeconds: Int = 0,
    var chatKey: String? = null,
    var exploreStatus: ExploreStatus? = null,
    var unSeenCount: Int? = null
) : Parcelable, Serializable {

    // Returns usersAttendingCount alone. The interested, next-time and invited counts are not
    // added in.
    fun totalPeopleAttending(): Int = usersAttendingCount

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Every field is Serializable, so the parcel carries the event as one serialized value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every property is written in one call, so a property whose type is not Serializable
        // would make this call fail at runtime.
        parcel.writeSerializable(this)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it rebuilds a Parcelable.
    companion object CREATOR : Parcelable.Creator<IRLEvent> {
        /**
         * Reads back the single serialized value that writeToParcel wrote. A null or a value of
         * another type makes the cast throw.
         */
        override fun createFromParcel(parcel: Parcel): IRLEvent = parcel.readSerializable() as IRLEvent

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<IRLEvent?> = arrayOfNulls(size)
    }
}
