/*
 * Pairs a channel id string with a numeric user id so the pair can travel in an Android Parcel;
 * writeToParcel writes the string and then the long, and the nested creator reads them back in
 * that same order.
 */
package com.pridalor.core.model.chat.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLChatUserTyping(val channelId: String, val userId: Long) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLChatUserTyping> = IRLChatUserTypingCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(channelId)
            writeLong(userId)
        }
    }

    class IRLChatUserTypingCreator : Parcelable.Creator<IRLChatUserTyping> {
        /**
         * Reads the fields in the order they were written, and the !! throws if the parcel holds a
         * null channel id.
         */
        override fun createFromParcel(parcel: Parcel): IRLChatUserTyping =
            IRLChatUserTyping(
                parcel.readString()!!,
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<IRLChatUserTyping?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
