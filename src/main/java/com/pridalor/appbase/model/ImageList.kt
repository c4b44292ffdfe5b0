/*
 * Wraps a list of Photo values for passing through a Parcel. writeToParcel emits the count and
 * then each photo, and the private constructor reads them back in the same order.
 */
package com.pridalor.appbase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ImageList(var images: List<Photo>) : Parcelable {
    /**
     * A stored count of 2 yields an ArrayList sized 2, filled by two Photo reads.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt().let { size ->
        ArrayList<Photo>(size).also { list ->
            repeat(size) { list.add(Photo.CREATOR.createFromParcel(parcel)) }
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(images.size)
        for (photo in images) {
            photo.writeToParcel(this, 0)
        }
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<ImageList> {
        override fun createFromParcel(parcel: Parcel): ImageList {
            return ImageList(parcel)
        }

        override fun newArray(size: Int): Array<ImageList?> {
            return arrayOfNulls(size)
        }
    }
}
