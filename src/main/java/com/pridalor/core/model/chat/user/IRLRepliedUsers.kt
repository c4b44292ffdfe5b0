/*
 * Holds a string primary key and a numeric user id as a Parcelable value; the key is written
 * before the id, and the nested creator must read them in that order or the values would shift.
 */
package com.pridalor.core.model.chat.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLRepliedUsers(val primaryKey: String, val userId: Long) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLRepliedUsers> = IRLRepliedUsersCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(primaryKey)
            writeLong(userId)
        }
    }

    class IRLRepliedUsersCreator : Parcelable.Creator<IRLRepliedUsers> {
        /**
         * The !! throws if the parcel holds a null key.
         */
        override fun createFromParcel(parcel: Parcel): IRLRepliedUsers = IRLRepliedUsers(
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<IRLRepliedUsers?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
