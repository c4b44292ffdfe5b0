/*
 * A parcelable link pairing a section key with an explore scope key, plus an integer index.
 * createFromParcel reads the two strings and the int in the same order that writeToParcel writes
 * them.
 */
package com.pridalor.core.model.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLExploreSectionCrossRef(
    val sectionKey: String,

    val exploreScopeKey: String,

    val index: Int
) : Parcelable {
    companion object {
        const val FIELD_EXPLORE_SCOPE = "exploreScopeKey"

        @JvmField
        val CREATOR = object : Parcelable.Creator<IRLExploreSectionCrossRef> {
            // Both strings are non-null asserted, so a null written for either key throws on read.
            override fun createFromParcel(source: Parcel) = IRLExploreSectionCrossRef(
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<IRLExploreSectionCrossRef>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionKey)
        dest.writeString(exploreScopeKey)
        dest.writeInt(index)
    }
}
