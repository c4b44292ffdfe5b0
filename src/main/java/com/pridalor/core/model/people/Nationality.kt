/*
 * Holds one nationality's phone code, code and name, and passes it through a Parcel. The flag
 * emoji is worked out from the code and is never written to the Parcel.
 */
package com.pridalor.core.model.people

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.util.FlagEmojiKt

@Keep
data class Nationality(
    val phoneCode: String,
    val code: String,
    val name: String,
) : Parcelable {

    /**
     * Computed from code at construction. An instance rebuilt from a Parcel recomputes it rather
     * than reading it.
     */
    val emojiFlag: String = FlagEmojiKt.toFlagEmoji(code)

    /**
     * Matches on phoneCode and code only, so two entries differing just in name count as the same
     * item.
     */
    fun isSameItem(item: Any?) =
        item != null && item is Nationality && phoneCode == item.phoneCode && code == item.code

    companion object CREATOR : Parcelable.Creator<Nationality> {
        /**
         * Reads the strings in the same order writeToParcel writes them. The !! throws if any of
         * them comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            Nationality(
                parcel.readString()!!, // phoneCode
                parcel.readString()!!, // code
                parcel.readString()!!, // name
            )

        override fun newArray(size: Int): Array<Nationality?> =
            arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(phoneCode)
            writeString(code)
            writeString(name)
        }
    }
}
