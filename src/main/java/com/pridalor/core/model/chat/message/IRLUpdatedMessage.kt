/*
 * Describes a change to a channel's message list: the channel, a timestamp, and an int type that
 * the three predicates check against the companion constants. It can travel in a Parcel, written
 * and read in the order channelId, timeStamp, type.
 */
package com.pridalor.core.model.chat.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLUpdatedMessage(
    val channelId: String,
    val timeStamp: Double,
    val type: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A type that matches none of the three constants makes all three predicates return false.
     */
    fun isInsertNew(): Boolean {
        return type == TYPE_ADD_NEW
    }

    fun isInsertOlder(): Boolean {
        return type == TYPE_ADD_MORE
    }

    fun isRefresh(): Boolean {
        return type == TYPE_REFRESH
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeDouble(timeStamp)
        out.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLUpdatedMessage> = ParcelCreator()

        const val TYPE_ADD_NEW = 0
        const val TYPE_ADD_MORE = -1
        const val TYPE_REFRESH = 2
    }

    /**
     * Reads in the same order writeToParcel writes; a null channel id throws at the !!.
     */
    class ParcelCreator : Parcelable.Creator<IRLUpdatedMessage> {
        override fun createFromParcel(parcel: Parcel): IRLUpdatedMessage {
            return IRLUpdatedMessage(parcel.readString()!!, parcel.readDouble(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<IRLUpdatedMessage?> {
            return arrayOfNulls(size)
        }
    }
}
