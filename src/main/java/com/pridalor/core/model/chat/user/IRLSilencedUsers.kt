/*
 * Carries a string primary key with a numeric user id across Android Parcels, with the key written
 * before the id and read back by the nested creator in that order.
 */
package com.pridalor.core.model.chat.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLSilencedUsers(val primaryKey: String, val userId: Long) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLSilencedUsers> = IRLSilencedUsersCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(primaryKey)
            writeLong(userId)
        }
    }

    class IRLSilencedUsersCreator : Parcelable.Creator<IRLSilencedUsers> {
        override fun createFromParcel(parcel: Parcel): IRLSilencedUsers = IRLSilencedUsers(
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<IRLSilencedUsers?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0
}
