/*
 * Describes a hashtag category: a numeric id, an optional key, a name, a color and an image
 * string. writeToParcel and CREATOR both use the order id, key, name, color, image, and they must
 * stay in step.
 */
package com.pridalor.core.model.hashtag

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLHashtagCategory(
    val id: Long,
    val key: String?,
    val name: String,
    val color: String,
    val image: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The key is nullable, so it is the only string read back without a non-null assertion.
        // The other strings come from non-null properties.
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(image)
    }

    companion object {
        const val FIELD_HASHTAG_CATEGORY_ID = "hashtagCategoryId"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLHashtagCategory> = object : Parcelable.Creator<IRLHashtagCategory> {
            override fun createFromParcel(parcel: Parcel) = IRLHashtagCategory(
                id = parcel.readLong(),
                key = parcel.readString(),
                name = parcel.readString()!!,
                color = parcel.readString()!!,
                image = parcel.readString()!!
            )

            override fun newArray(arraySize: Int) = arrayOfNulls<IRLHashtagCategory>(arraySize)
        }
    }
}
