/*
 * Holds an event key with its total number of friends, and parcels the two fields in order:
 * string, then int.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLEventFriend(
    val eventKey: String,
    val friendsTotal: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(eventKey)
        dest.writeInt(friendsTotal)
    }

    class IRLEventFriendCreator : Parcelable.Creator<IRLEventFriend> {
        /**
         * The non-null assertion relies on writeToParcel having written a string here. If the
         * parcel holds a null there instead, the assertion throws.
         */
        override fun createFromParcel(source: Parcel): IRLEventFriend =
            IRLEventFriend(
                source.readString()!!,
                source.readInt()
            )

        override fun newArray(size: Int): Array<IRLEventFriend?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The property name as a string, for code that refers to this field by name.
         */
        const val FIELD_FRIENDS_TOTAL = "friendsTotal"

        @JvmField
        val CREATOR = IRLEventFriendCreator()
    }
}
