package com.pridalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * A stored activity (notification), a row of the `userNotification` table. The fields follow the
 * column order that the DAO implementation reads, and the constructor takes them in that order.
 */
@Keep
data class IRLUserNotification(
    var notificationId: String,
    var updatedAt: Date? = null,
    var timeAgo: String? = null,
    var time: Long = 0,
    var message: String? = null,
    var messageTimeStamp: Long = 0,
    var boldedString: String? = null,
    var type: String? = null,
    var reason: String? = null,
    var listId: String? = null,
    var objectName: String? = null,
    var action: String? = null,
    var activityId: String? = null,
    var image: String? = null,
    var objectId: Long = 0,
    var title: String? = null,
    var seen: Boolean = false,
    var tapped: Boolean = false,
    var userId: Long? = null,
    var receiverUserId: Long? = null,
    var senderUserId: Long? = null,
    var pictureUrl: String? = null,
    var isSecondary: Boolean = false,
    var link: String? = null,
    var subObjectId: String? = null,
    var isPushNotification: Boolean = false,
    var suggestedEventId: String? = null,
    var suggestedGroupId: Long? = null,
    var suggestedPollTitle: String? = null,
    var uniqueInt: Int = 0,
    var count: Int = 0,
    var parentMessageId: String? = null,
    var parentMessagePrimaryKey: String? = null,
    var collapseId: String? = null
) : Parcelable, Serializable {

    // The object an activity is about is named as the chat channels name their entities.
    val isInvite: Boolean
        get() = objectName == "invite"

    val isGroup: Boolean
        get() = objectName == "group"

    val isDirectMessage: Boolean
        get() = objectName == "dm"

    val isUser: Boolean
        get() = objectName == "user"

    val isSyncContacts: Boolean
        get() = action == "sync_contacts"

    val isReasonDeleted: Boolean
        get() = reason == "deleted"

    override fun describeContents(): Int = 0

    // Every field is Serializable, so the parcel carries the activity as one serialized value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    companion object CREATOR : Parcelable.Creator<IRLUserNotification> {
        override fun createFromParcel(parcel: Parcel): IRLUserNotification = parcel.readSerializable() as IRLUserNotification

        override fun newArray(size: Int): Array<IRLUserNotification?> = arrayOfNulls(size)
    }
}
