/*
 * Carries a link's URL and optional preview text and image, and lets it travel between Android
 * components through a Parcel, using the companion object as the required CREATOR.
 */
package com.pridalor.core.model.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IRLLinkMetadata(
    val url: String,
    val description: String? = null,
    val title: String? = null,
    val image: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IRLLinkMetadata> {
        /**
         * Reads strings in the order writeToParcel writes them; url is asserted non-null, so a
         * parcel with a null first string throws.
         */
        override fun createFromParcel(parcel: Parcel): IRLLinkMetadata = IRLLinkMetadata(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int): Array<IRLLinkMetadata?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(description)
        out.writeString(title)
        out.writeString(image)
    }
}
