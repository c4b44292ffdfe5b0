/*
 * Describes one chat channel: which object it belongs to, its numeric kind, an optional thread,
 * and the timestamps and keys of what was last seen. The companion builds string keys shaped like
 * prefix_objectId or prefix_objectId_threadId, where the prefix follows from the kind code.
 * Computed properties expose objectId under a per-kind name only when the kind matches. Parceling
 * writes fields in a fixed order with an int presence flag before each optional Double, and the
 * CREATOR reads them back in that same order.
 */
package com.pridalor.core.model.chat.channel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import chatchannel.ChatChannelTypes

@Keep
data class IRLChatChannel(
    var channelId: String = "",
    var objectId: Long = 0,
    var channelType: Int = 0,
    var latestSeenTimestamp: Double? = null,
    var seenStatus: String? = null,
    var latestSeenPrimaryKey: String? = null,
    var firstChatKey: String? = null,
    var threadId: String? = null,
    var latestSeenThreadTab: Double? = null,
    var latestMessageTimestamp: Double? = null
) : Parcelable {

    companion object {
        const val FIELD_CHANNEL_ID = "channelId"
        /**
         * Codes stored in channelType and accepted by keyForType and keyForTypeOrEmpty.
         */
        const val INVITE_CHANNEL: Int = 0
        const val GROUP_CHANNEL: Int = 1
        const val DIRECT_MESSAGE_CHANNEL: Int = 2
        const val EMPTY_CHAT_KEY: String = "000-000-000-000"

        /**
         * Picks the key builder by code, e.g. GROUP_CHANNEL, 42, "t1" gives "group_42_t1"; any
         * code other than 0, 1 or 2 gives null.
         */
        fun keyForType(type: Int, objectId: Long, threadId: String? = null): String? {
            return when (type) {
                INVITE_CHANNEL -> inviteKey(objectId, threadId)
                GROUP_CHANNEL -> groupKey(objectId, threadId)
                DIRECT_MESSAGE_CHANNEL -> dmKey(objectId, threadId)
                else -> null
            }
        }

        /**
         * Turns the name into a code through ChatChannelTypes and then applies keyForType, so a
         * resulting code outside 0 to 2 yields null.
         */
        fun keyForTypeName(name: String?, objectId: Long, threadId: String? = null): String? {
            return keyForType(ChatChannelTypes.channelTypeCode(name), objectId, threadId)
        }

        /**
         * With objectId 7 this gives "dm_7", or "dm_7_abc" for threadId "abc"; an empty threadId
         * still adds a trailing underscore.
         */
        fun dmKey(objectId: Long, threadId: String? = null): String {
            val dmKey = "dm_$objectId"
            return if (threadId != null) "${dmKey}_$threadId" else dmKey
        }

        /**
         * Uses the same mapping as keyForType, but takes objectId first and returns an empty
         * string instead of null for an unmatched code.
         */
        fun keyForTypeOrEmpty(objectId: Long, type: Int, threadId: String? = null): String {
            return when (type) {
                INVITE_CHANNEL -> inviteKey(objectId, threadId)
                GROUP_CHANNEL -> groupKey(objectId, threadId)
                DIRECT_MESSAGE_CHANNEL -> dmKey(objectId, threadId)
                else -> ""
            }
        }

        fun groupKey(objectId: Long, threadId: String? = null): String {
            val groupKey = "group_$objectId"
            return if (threadId != null) "${groupKey}_$threadId" else groupKey
        }


        fun inviteKey(objectId: Long, threadId: String? = null): String {
            val inviteKey = "invite_$objectId"
            return if (threadId != null) "${inviteKey}_$threadId" else inviteKey
        }

        /**
         * Adds the same suffix the key builders add, so threadKey(groupKey(5), "x") equals
         * groupKey(5, "x").
         */
        fun threadKey(channelId: String, threadId: String): String {
            return "${channelId}_$threadId"
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IRLChatChannel> = object : Parcelable.Creator<IRLChatChannel> {
            // Every nullable Double is preceded by an int flag: 0 means null, and any other value
            // means a double follows.
            override fun createFromParcel(parcel: Parcel): IRLChatChannel = IRLChatChannel(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(size: Int): Array<IRLChatChannel?> = arrayOfNulls(size)
        }
    }

    /**
     * Each is objectId when channelType is that kind, otherwise null.
     */
    val directMessageId get() = objectId.takeIf { isDirectMessageChannel }
    val groupId get() = objectId.takeIf { isGroupChannel }
    val inviteId get() = objectId.takeIf { isInviteChannel }

    val isDirectMessageChannel get() = channelType == DIRECT_MESSAGE_CHANNEL
    val isGroupChannel get() = channelType == GROUP_CHANNEL
    val isInviteChannel get() = channelType == INVITE_CHANNEL
    /**
     * Depends only on threadId being non-null, not on channelType.
     */
    val isThreadChannel get() = threadId != null

    override fun describeContents(): Int = 0

    /**
     * This order is the format createFromParcel depends on, so adding or moving a field means
     * changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channelId)
        out.writeLong(objectId)
        out.writeInt(channelType)

        // A null value writes only flag 0; a value such as 12.5 writes flag 1 and then 12.5.
        latestSeenTimestamp.let { timestamp: Double? ->
            val stampToWrite: Double = latestSeenTimestamp ?: return@let out.writeInt(0)
            out.writeInt(1)
            out.writeDouble(stampToWrite)
        }

        out.writeString(seenStatus)
        out.writeString(latestSeenPrimaryKey)
        out.writeString(firstChatKey)
        out.writeString(threadId)

        // The last two optional timestamps use the same flag-then-value encoding.
        latestSeenThreadTab.let { seenTimestamp: Double? ->
            val stampToWrite: Double = latestSeenThreadTab ?: return@let out.writeInt(0)
            out.writeInt(1)
            out.writeDouble(stampToWrite)
        }

        latestMessageTimestamp.let { seenTimestamp: Double? ->
            val stampToWrite: Double = this.latestMessageTimestamp ?: return@let out.writeInt(0)
            out.writeInt(1)
            out.writeDouble(stampToWrite)
        }
    }
}
