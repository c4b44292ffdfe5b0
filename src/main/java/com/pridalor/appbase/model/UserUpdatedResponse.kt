/*
 * Models a reply after a user update, mapping the verified and user_id JSON keys, and makes it
 * Parcelable. The parcel holds the verified string followed by a 0 or 1 marker and, when that
 * marker is 1, the user id.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserUpdatedResponse(
        @SerializedName("verified")
        var verified: String,
        @SerializedName("user_id")
        var userId: Int?
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * verified is written first and createFromParcel reads it first; reordering either side
         * would misalign the marker read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(verified)
                // With userId 42 the parcel gets 1 then 42; with null it gets only 0, so the
                // reader does one read instead of two.
                if (userId != null){
                        parcel.writeInt(1)
                        parcel.writeInt(userId!!)
                } else {
                        parcel.writeInt(0)
                }
        }

        companion object CREATOR : Parcelable.Creator<UserUpdatedResponse> {
                override fun createFromParcel(parcel: Parcel): UserUpdatedResponse {
                        return UserUpdatedResponse(
                                parcel.readString()!!,
                                // a non-zero marker precedes a present user id
                                if (parcel.readInt() != 0) parcel.readInt() else null)
                }

                override fun newArray(size: Int): Array<UserUpdatedResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
