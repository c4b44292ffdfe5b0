/*
 * Holds one gradient's id and four image references as a Parcelable. writeToParcel writes the id
 * and then the strings in a fixed order. GradientCreator, published as CREATOR, reads them back in
 * the same order.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLGradient(
    var gradientId: Long = 0,
    var tileBackgroundImageUrl: String? = null,
    var fullScreenImageUrl: String? = null,
    var cardCircleImageUrl: String? = null,
    var featuredEventBackground: String? = null
) : Parcelable {

    /**
     * A field added here must also be read at the same position in createFromParcel, or every
     * later field will be misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(gradientId)
        out.writeString(tileBackgroundImageUrl)
        out.writeString(fullScreenImageUrl)
        out.writeString(cardCircleImageUrl)
        out.writeString(featuredEventBackground)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val FIELD_GRADIENT_ID = "gradientId"

        @JvmField
        val CREATOR: Parcelable.Creator<IRLGradient> = GradientCreator()
    }

    class GradientCreator : Parcelable.Creator<IRLGradient> {
        override fun createFromParcel(parcel: Parcel): IRLGradient {
            // The four strings map by position to tileBackgroundImageUrl, fullScreenImageUrl,
            // cardCircleImageUrl and featuredEventBackground.
            return IRLGradient(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IRLGradient?> {
            return arrayOfNulls(size)
        }
    }
}
