/*
 * Holds one user's permission integers for a named entity and answers per-permission queries
 * against them. Each has*Permission method turns an enum constant's ordinal into a one-bit mask
 * and checks it with hasFlag. The whole record passes through a Parcel field by field, and the
 * read order in CREATOR must match writeToParcel.
 */
package com.pridalor.core.model.permission

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.chat.hasFlag

@Keep
data class PermissionEntity(
    val entityName: String,

    val entityId: Long,

    val userId: Long,

    val entityPermission: Int,

    val chatPermission: Int,

    val brareRioPermission: Int,

    val userPermission: Int
) : Parcelable {

    /**
     * The mask is 1 shl ordinal, so the third constant (ordinal 2) tests mask 4. Reordering or
     * inserting enum constants changes which bit each one maps to. An ordinal of 32 or more wraps,
     * because Int shifts use only the low five bits.
     */
    fun hasChatPermission(permission: ChatPermission) =
        chatPermission.hasFlag(1 shl permission.ordinal)

    fun hasEventPermission(permission: EventPermission) =
        entityPermission.hasFlag(1 shl permission.ordinal)

    /**
     * Reads the same entityPermission field as hasEventPermission, using GroupPermission ordinals.
     */
    fun hasGroupPermission(permission: GroupPermission) =
        entityPermission.hasFlag(1 shl permission.ordinal)

    fun hasThreadPermission(permission: BrareRioPermission) =
        brareRioPermission.hasFlag(1 shl permission.ordinal)

    fun hasUserPermission(permission: UserPermission) =
        userPermission.hasFlag(1 shl permission.ordinal)

    /**
     * The write order here is the read order CREATOR relies on: string, two longs, then four ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(entityName)
            writeLong(entityId)
            writeLong(userId)
            writeInt(entityPermission)
            writeInt(chatPermission)
            writeInt(brareRioPermission)
            writeInt(userPermission)
        }
    }

    override fun describeContents(): Int =
        0

    companion object {
        const val EVENT_ENTITY = "event"
        const val GROUP_ENTITY = "group"

        @JvmField
        val CREATOR: Parcelable.Creator<PermissionEntity> = object : Parcelable.Creator<PermissionEntity> {
            // The !! throws if entityName was written as null.
            override fun createFromParcel(parcel: Parcel) =
                PermissionEntity(
                    parcel.readString()!!, // entityName
                    parcel.readLong(), // entityId
                    parcel.readLong(), // userId
                    parcel.readInt(), // entityPermission
                    parcel.readInt(), // chatPermission
                    parcel.readInt(), // brareRioPermission
                    parcel.readInt() // userPermission
                )

            override fun newArray(size: Int): Array<PermissionEntity?> =
                arrayOfNulls(size)
        }
    }
}
