package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.IRLLinkMetadata

import app.chat.model2.LastChatActivity
import app.chat3.ChatRequestData
import com.pridalor.android.core.data.entities.json.chat.MessageResponseJson
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.items.ChatChannelItem

/**
 * The local store of chat channels and their messages, as the repositories and the Firestore
 * data source call it.
 */
interface ChatDataSource {

    suspend fun findChannelItem(channelId: String): ChatChannelItem?

    suspend fun findChannelItemById(channelId: String): ChatChannelItem

    suspend fun findChannelByName(channelName: String): IRLChatChannel?

    /** The object id and the channel type of a channel. */
    suspend fun getChannelCounts(channelId: String): Pair<Long, Int>

    suspend fun getMessagesByChannel(channelId: String): List<Message>

    suspend fun findMessageByKey(chatKey: String): Message?

    suspend fun getRankScore(channelId: String): Double?

    suspend fun createMessageAndAddToChannel(
        channelId: String,
        nonce: String,
        rankScore: Double?,
        data: ChatRequestData,
        primaryKey: String? = null
    ): Message

    suspend fun saveResponseMessage(channelId: String, json: MessageResponseJson, messageKey: String): IRLMessage?

    suspend fun markSendFailed(messageKey: String, state: Int, error: Throwable?)

    suspend fun setChannelMuted(channelId: String, timestamp: Long, muted: Boolean)

    suspend fun markChannelAsRead(channelId: String)

    suspend fun updateChannelLastChatActivity(channelId: String, sync: Boolean = true)

    suspend fun updateMemberRole(channelId: String, primaryKey: String)

    suspend fun updateMessage(lastChatActivity: LastChatActivity)

    suspend fun clearAllChannels()

    /** Removes the group's chat (channel, messages, members, last seen) from the device. */
    suspend fun deleteChannel(groupId: Long)

    /** Whether the poll with this key is stored already, so its metadata needs no fetch. */
    suspend fun isChannelMuted(pollKey: String): Boolean

    /** Marks the metadata item of a message as fetched (its object is stored already). */
    suspend fun setChannelNickname(channelKey: String, itemId: String)

    /** Stores the preview of a link that a message holds. */
    suspend fun saveLinkMetadata(itemId: String, metadata: IRLLinkMetadata)

    /** Removes the chat of an invite (channel, messages, members, last seen) from the device. */
    suspend fun clearUnread(inviteId: Long)
}
