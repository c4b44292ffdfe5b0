/*
 * Holds per-user counts of groups, upcoming events, past events and followers, keyed by userKey,
 * as a Parcelable value whose counts default to zero.
 */
package com.pridalor.core.model.people

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLUserCounts(
    val userKey: String,
    val groupCount: Int = 0,
    val upcomingEventCount: Int = 0,
    val pastEventCount: Int = 0,
    val followerCount: Int = 0
) : Parcelable {

    /**
     * Fields are read in the exact order writeToParcel writes them, a string then four ints;
     * reordering either side would assign counts to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userKey)
        parcel.writeInt(groupCount)
        parcel.writeInt(upcomingEventCount)
        parcel.writeInt(pastEventCount)
        parcel.writeInt(followerCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IRLUserCounts> {
            override fun createFromParcel(parcel: Parcel) = IRLUserCounts(parcel)

            override fun newArray(size: Int) = arrayOfNulls<IRLUserCounts>(size)
        }
    }
}
