/*
 * Represents one profile-completion step for a user, with its completed flag and its title and
 * subtitle copy. It moves through a Parcel in the constructor's field order, with the flag encoded
 * as an int.
 */
package com.pridalor.core.model.user.current

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLUserCompleteProfile(
    val userId: Long,
    val step: String,
    val completed: Boolean = false,
    val titleCopy: String,
    val subTitleCopy: String

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLUserCompleteProfile> = IRLUserCompleteProfileCreator()

        /**
         * Spells the property name step; keep the two in step when renaming.
         */
        const val FIELD_STEP_ID = "step"
    }

    class IRLUserCompleteProfileCreator: Parcelable.Creator<IRLUserCompleteProfile> {
        /**
         * All three strings are non-null, so each string read uses !!. completed is decoded from
         * the int that writeToParcel writes as 1 or 0, so 1 gives true.
         */
        override fun createFromParcel(parcel: Parcel): IRLUserCompleteProfile = IRLUserCompleteProfile (
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<IRLUserCompleteProfile?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(step)
        out.writeInt(if (completed) 1 else 0)
        out.writeString(titleCopy)
        out.writeString(subTitleCopy)
    }
}
