package com.pridalor.core.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Data needed to draw a user avatar. It covers an image url, a colour choice, an optional
 * placeholder resource and an initial.
 */
data class UserImageData(
    // The defaults are -1 for the colour index, null for the hex colour, image url and
    // placeholder, and "" for the initial.
    val defaultColorIndex: Int = -1,
    val backgroundColorHex: String? = null,
    val imageUrl: String? = null,
    val placeholderResId: Int? = null,
    val initial: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(defaultColorIndex)
        out.writeString(backgroundColorHex)
        out.writeString(imageUrl)
        // The nullable Integer is written as a presence flag. A 0 means absent; a 1 is followed by
        // the value. A null costs one int and a value costs two.
        if (placeholderResId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(placeholderResId)
        }
        out.writeString(initial)
    }

    class UserImageDataCreator : Parcelable.Creator<UserImageData> {
        override fun createFromParcel(parcel: Parcel): UserImageData {
            // The flag is read first. The value is read only when the flag is nonzero, which keeps
            // the parcel aligned for the final readString.
            return UserImageData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UserImageData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserImageData> = UserImageDataCreator()
    }
}
