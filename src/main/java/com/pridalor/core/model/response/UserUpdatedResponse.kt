/*
 * Maps a verified string and an optional user id from JSON, and lets the object travel in a Parcel
 * through hand-written writeToParcel and CREATOR, which must read fields in exactly the order they
 * were written.
 */
package com.pridalor.core.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserUpdatedResponse(
        @SerializedName("verified")
        var verified: String,
        @SerializedName("user_id")
        var userId: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(verified)
        // A nullable Long has no Parcel form of its own, so an Int marker goes first: 0 means
        // null, 1 means a Long follows; userId 42 writes 1 then 42.
        if (userId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(userId!!)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserUpdatedResponse> {
            override fun createFromParcel(parcel: Parcel): UserUpdatedResponse = with(parcel) {
                // verified is asserted non-null because it is written from a non-null field; the
                // marker Int is read before any Long.
                UserUpdatedResponse(
                        readString()!!,
                        if (readInt() == 0) null else readLong()
                )
            }

            override fun newArray(size: Int): Array<UserUpdatedResponse?> = arrayOfNulls(size)
        }
    }
}
