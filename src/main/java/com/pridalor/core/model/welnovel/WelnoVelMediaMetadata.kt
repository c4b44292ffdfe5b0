/*
 * Describes a media item with its type, URL, template, text and pixel dimensions, and lets it
 * travel through Android Parcels. writeToParcel emits the fields in declaration order, and the
 * nested creator reads them back in that same order.
 */
package com.pridalor.core.model.welnovel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WelnoVelMediaMetadata(
  val id: String?,
  val type: String,
  val url: String,
  val templateId: String,
  val text: String,
  val width: Int,
  val height: Int
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WelnoVelMediaMetadata> = WelnoVelMediaMetadataCreator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(type)
    dest.writeString(url)
    dest.writeString(templateId)
    dest.writeString(text)
    dest.writeInt(width)
    dest.writeInt(height)
  }

  class WelnoVelMediaMetadataCreator : Parcelable.Creator<WelnoVelMediaMetadata> {
    override fun createFromParcel(source: Parcel): WelnoVelMediaMetadata {
      // Only id may come back null. The other strings are asserted non-null, so a parcel carrying
      // null in any of them throws NullPointerException on read.
      return WelnoVelMediaMetadata(
        id = source.readString(),
        type = source.readString()!!,
        url = source.readString()!!,
        templateId = source.readString()!!,
        text = source.readString()!!,
        width = source.readInt(),
        height = source.readInt(),
      )
    }

    override fun newArray(size: Int): Array<WelnoVelMediaMetadata?> {
      return arrayOfNulls(size)
    }
  }
}
