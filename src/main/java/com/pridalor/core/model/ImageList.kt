/*
 * Makes a list of Photo objects parcelable by writing the count and then each photo's fields. The
 * nested creator reads them back in that same order.
 */
package com.pridalor.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ImageList(var images: List<Photo>) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count must come first: createFromParcel reads it to know how many photos follow, so 2
    // means two photos are read.
    dest.writeInt(images.size)
    images.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ImageList> = ImageListCreator()
  }

  class ImageListCreator : Parcelable.Creator<ImageList> {
    override fun createFromParcel(parcel: Parcel): ImageList {
      val size = parcel.readInt()
      val images = ArrayList<Photo>(size)
      for (i in 0 until size) {
        // This depends on Photo's creator reading exactly the fields that Photo.writeToParcel
        // wrote.
        images.add(Photo.CREATOR.createFromParcel(parcel))
      }
      return ImageList(
        images
      )
    }

    override fun newArray(p0: Int): Array<ImageList?> {
      return arrayOfNulls(p0)
    }

  }
}
