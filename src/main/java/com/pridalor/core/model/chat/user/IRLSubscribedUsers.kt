/*
 * Wraps a string primary key and a numeric user id as a Parcelable data class; equality and
 * hashing use both fields, and the parcel layout is key then id, which the nested creator mirrors.
 */
package com.pridalor.core.model.chat.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLSubscribedUsers(val primaryKey: String, val userId: Long) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLSubscribedUsers> = IRLSubscribedUsersCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(primaryKey)
            writeLong(userId)
        }
    }

    class IRLSubscribedUsersCreator : Parcelable.Creator<IRLSubscribedUsers> {
        /**
         * Reads in write order, and a null key makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): IRLSubscribedUsers = IRLSubscribedUsers(
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<IRLSubscribedUsers?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
