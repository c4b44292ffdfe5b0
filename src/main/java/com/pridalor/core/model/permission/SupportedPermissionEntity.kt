/*
 * Describes whether a named permission is enabled for a role type on a typed entity. It passes
 * through a Parcel in a fixed field order shared by writeToParcel and the CREATOR companion.
 */
package com.pridalor.core.model.permission

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SupportedPermissionEntity(
    val permissionName: String,

    val entityId: Long,

    val entityType: String,

    val userRoleType: String,

    val isEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(permissionName)
            writeLong(entityId)
            writeString(entityType)
            writeString(userRoleType)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SupportedPermissionEntity> {
        /**
         * Reads fields in write order. Any nonzero int becomes true, and each !! throws if its
         * string was null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SupportedPermissionEntity(
                parcel.readString()!!, // permissionName
                parcel.readLong(), // entityId
                parcel.readString()!!, // entityType
                parcel.readString()!!, // userRoleType
                parcel.readInt() != 0, // isEnabled
            )

        override fun newArray(size: Int): Array<SupportedPermissionEntity?> =
            arrayOfNulls(size)
    }
}
