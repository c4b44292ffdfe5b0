/*
 * Carries the parameters of an explore notification action across Android Parcels. writeToParcel
 * and the nested creator share one fixed field order. Each nullable list or coordinate field is
 * preceded by an int flag: 1 when present, 0 when absent.
 */
package com.pridalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExploreNotificationAction(
  var notificationId: String,
  val entityTypes: String? = null,
  val categoryIds: List<Long>? = null,
  val sectionKey: String? = null,
  val locationId: String? = null,
  val latitude: Double? = null,
  val longitude: Double? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(notificationId)
    dest.writeString(entityTypes)
    // A null list writes only the 0 flag. A present list writes 1, its size, then each id, so an
    // empty list writes 1 then 0.
    categoryIds?.let {
      dest.writeInt(1)
      dest.writeInt(it.size)
      it.forEach { id -> dest.writeLong(id) }
    } ?: dest.writeInt(0)
    dest.writeString(sectionKey)
    dest.writeString(locationId)
    latitude?.let {
      dest.writeInt(1)
      dest.writeDouble(it)
    } ?: dest.writeInt(0)
    longitude?.let {
      dest.writeInt(1)
      dest.writeDouble(it)
    } ?: dest.writeInt(0)
  }

  class ExploreNotificationActionCreator : Parcelable.Creator<ExploreNotificationAction> {
    /**
     * Reads must mirror writeToParcel's order exactly, and each flag read decides whether the
     * following value exists. For example, flag 1 then size 2 reads two longs.
     */
    override fun createFromParcel(source: Parcel): ExploreNotificationAction {
      return ExploreNotificationAction(
        notificationId = source.readString()!!,
        entityTypes = source.readString(),
        categoryIds =
          if (source.readInt() == 0) null
          else List(source.readInt()) { source.readLong() },
        sectionKey = source.readString(),
        locationId = source.readString(),
        latitude = if (source.readInt() == 0) null else source.readDouble(),
        longitude = if (source.readInt() == 0) null else source.readDouble()
      )
    }
    override fun newArray(size: Int): Array<ExploreNotificationAction?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    const val FIELD_NOTIFICATION_ID = "notificationId"
    @JvmField
    val CREATOR: Parcelable.Creator<ExploreNotificationAction> = ExploreNotificationActionCreator()
  }
}
