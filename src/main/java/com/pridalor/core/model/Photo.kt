/*
 * A parcelable pair of photographer and URL strings, written in that order and read back by the
 * nested creator in the same order.
 */
package com.pridalor.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Photo(var photographer: String, var url: String) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Photo> = PhotoCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(photographer)
    dest.writeString(url)
  }

  class PhotoCreator : Parcelable.Creator<Photo> {
    override fun createFromParcel(parcel: Parcel): Photo {
      // The order of the reads must match writeToParcel. A null string read here throws
      // NullPointerException.
      return Photo(
        parcel.readString()!!,
        parcel.readString()!!,
      )
    }

    override fun newArray(p0: Int): Array<Photo?> {
      return arrayOfNulls(p0)
    }

  }
}
