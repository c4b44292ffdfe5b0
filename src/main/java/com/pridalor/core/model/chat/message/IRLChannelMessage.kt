/*
 * Identifies one message in a chat channel by channel id and primary key, with a flag for parent
 * messages, and can travel in a Parcel. The companion object holds string helpers for channel ids
 * that carry ChatChannelPrefix markers. Parcel writing and ParcelCreator must keep the same field
 * order: channelId, primaryKey, then isParent as an int.
 */
package com.pridalor.core.model.chat.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLChannelMessage(
    val channelId: String,
    val primaryKey: String,
    val isParent: Boolean = false,
) : Parcelable {
    /**
     * Computed on each read, so it always follows the current channelId.
     */
    val channelIdWithoutScope: String
        get() = removeScopes(channelId)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeString(primaryKey)
        // A Parcel has no boolean here, so the flag is stored as 1 or 0, and any nonzero int reads
        // back as true.
        out.writeInt(if (isParent) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRLChannelMessage> = ParcelCreator()

        fun isFilteredChannel(channelId: String): Boolean {
            return ChatChannelPrefix.isPromptChannel(channelId) ||
                    ChatChannelPrefix.isThreadChannel(channelId)
        }

        /**
         * The filter's prefix string is added after the channel id, not before it.
         */
        fun withFilterSuffix(channelId: String, filter: ChatChannelPrefix): String {
            return channelId + filter.prefix
        }

        /**
         * Each marker is removed wherever it appears in the id, one after another; an id with none
         * of them comes back unchanged.
         */
        fun removeScopes(channelId: String): String {
            return channelId.replace(ChatChannelPrefix.ThreadChannel.prefix, "")
                .replace(ChatChannelPrefix.PromptChannel.prefix, "")
                .replace(ChatChannelPrefix.TrendingChannel.prefix, "")
                .replace(ChatChannelPrefix.TopChatChannel.prefix, "")
        }
    }

    class ParcelCreator : Parcelable.Creator<IRLChannelMessage> {
        /**
         * The !! throws if a null string was written for either id.
         */
        override fun createFromParcel(parcel: Parcel): IRLChannelMessage {
            return IRLChannelMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<IRLChannelMessage?> {
            return arrayOfNulls(size)
        }
    }
}
