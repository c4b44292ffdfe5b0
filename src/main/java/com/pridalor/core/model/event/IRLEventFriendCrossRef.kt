/*
 * Links one event key to one friend's user key, and parcels both as two strings in that order.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLEventFriendCrossRef(
    val eventKey: String,
    val friendUserKey: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(eventKey)
        dest.writeString(friendUserKey)
    }

    class IRLEventFriendCrossRefCreator : Parcelable.Creator<IRLEventFriendCrossRef> {
        /**
         * Reads back in write order: event key first, then friend user key. Each non-null
         * assertion throws if a null string is found.
         */
        override fun createFromParcel(source: Parcel): IRLEventFriendCrossRef =
            IRLEventFriendCrossRef(
                source.readString()!!,
                source.readString()!!
            )

        override fun newArray(size: Int): Array<IRLEventFriendCrossRef?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = IRLEventFriendCrossRefCreator()
    }
}
