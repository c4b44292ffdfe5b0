/*
 * Describes a top chat entry made of a group id, a channel id, a primary key, an integer index and
 * an optional IRLGroup, and parcels it. Fields are written and read in declaration order. The
 * group is preceded by a 0/1 presence flag, and when present its bytes come from
 * IRLGroup.writeToParcel and are read back by IRLGroup.CREATOR.
 */
package com.pridalor.core.model.chat.threads

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.model.group.IRLGroup

@Keep
data class TopChatEntity(
    val groupId: Long,
    val channelId: String,
    val primaryKey: String,
    val index: Int,
    val group: IRLGroup?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(groupId)
        out.writeString(channelId)
        out.writeString(primaryKey)
        out.writeInt(index)
        // A 0 flag means no group and nothing follows it; the reader then returns a null group
        // without touching IRLGroup.CREATOR.
        if (group == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            group.writeToParcel(out, flags)
        }
    }

    class TopChatEntityCreator : Parcelable.Creator<TopChatEntity> {
        override fun createFromParcel(parcel: Parcel): TopChatEntity {
            val groupId = parcel.readLong()
            // Both strings are non-null on write, so these assertions hold for parcels produced by
            // writeToParcel.
            val channelId = parcel.readString()!!
            val primaryKey = parcel.readString()!!
            val index = parcel.readInt()
            val group = if (parcel.readInt() == 0) null else IRLGroup.CREATOR.createFromParcel(parcel)

            return TopChatEntity(
                groupId = groupId,
                channelId = channelId,
                primaryKey = primaryKey,
                index = index,
                group = group
            )
        }

        override fun newArray(size: Int): Array<TopChatEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopChatEntity> = TopChatEntityCreator()
    }
}
