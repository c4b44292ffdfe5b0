/*
 * Holds one filter's id, name, several image URLs, default flag and timestamps so it can travel
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and FilterCreator, published as CREATOR, reads them back in that same order to rebuild the
 * object. Adding, removing or reordering a field therefore needs the same change on both sides.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class IRLFilter(
    var filterId: Long = 0,
    var name: String? = null,
    var cardImageUrl: String? = null,
    var fullScreenImageUrl: String? = null,
    var circleImageUrl: String? = null,
    var imageUrl: String? = null,
    var featuredImageUrl: String? = null,
    var iconImageUrl: String? = null,
    var isDefault: Boolean = false,
    var createdAt: Date? = null,
    var updatedAt: Date? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(filterId)
        out.writeString(name)
        out.writeString(cardImageUrl)
        out.writeString(fullScreenImageUrl)
        out.writeString(circleImageUrl)
        out.writeString(imageUrl)
        out.writeString(featuredImageUrl)
        out.writeString(iconImageUrl)
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isDefault) 1 else 0)
        // Dates go through Java serialization; a null date is written as null and comes back as
        // null.
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val FIELD_FILTER_ID = "filterId"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLFilter> = FilterCreator()
    }

    class FilterCreator : Parcelable.Creator<IRLFilter> {

        override fun createFromParcel(parcel: Parcel): IRLFilter {
            // Arguments are positional and follow the write order exactly: the id, then seven
            // strings, then the flag, then both dates.
            return IRLFilter(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<IRLFilter?> {
            return arrayOfNulls(size)
        }
    }
}
