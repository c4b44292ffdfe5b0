package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.IRLLinkMetadata

import app.chat.model2.LastChatActivity
import app.chat3.ChatRequestData
import com.pridalor.android.core.data.entities.json.chat.MessageResponseJson
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.items.ChatChannelItem
import androidx.lifecycle.LiveData
import app.chat.model.ChatDataSnapshot
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.people.IRLUser
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingSource
import java.util.Date
import com.pridalor.core.model.chat.threads.TopChatEntity

/**
 * The local store of chat channels and their messages, as the repositories and the Firestore
 * data source call it.
 */
interface ChatDataSource {

    val messageDao: MessageDao

    /** The polls of the chats' poll messages, and the users who made and voted in them. */
    val pollDao: com.pridalor.core.model.poll.PollDao

    val userDao: com.pridalor.core.db.UserDao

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

    /** The invite's chat activity by the invite's id, null when there is none. */
    suspend fun getMessageById(objectId: Long): LastChatActivity?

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

    /** Parses the messages of a Firestore page and stores them in the chat; [clearChannel] empties it first. */
    suspend fun saveChatMessages(channelId: String, chatMessages: List<ChatDataSnapshot>, clearChannel: Boolean): Boolean

    /** When the current user last posted in the channel (slow mode), as it changes. */
    fun observeLastSentTime(channelId: String): Flow<LastSentTimeEntity?>

    suspend fun deleteLastSentTime(channelId: String)

    /** The messages whose send failed (send state 1), newest first. */
    suspend fun getRecentMessages(limit: Int): List<Message>

    suspend fun deleteMessage(messageKey: String)

    /** The users who have seen the channel up to [before], as they change. */
    fun observeLastSeenUsers(channelId: String, before: Double): LiveData<List<IRLUser>>

    /** Stores a member's read mark of the channel: the time up to which [userId] has read it (what [observeLastSeenUsers] reads). */
    suspend fun saveReadMark(channelId: String, userId: Long, timestamp: Double)

    /** The members' read marks of the channel: each member's id and the time up to which they have read it. */
    suspend fun getReadMarks(channelId: String): Map<Long, Double>

    suspend fun getEmojiUsers(messageKey: String, emoji: String): List<IRLMessageEmojiUser>

    fun observeEmojiUsers(messageKey: String): Flow<List<IRLMessageEmojiUser>>

    /** The stored emoji catalogue, each emoji with its aliases. */
    suspend fun getEmojis(): List<app.emoji2.Emoji>

    suspend fun getUsersByIds(ids: List<Long>): List<IRLUser>

    fun observeUsersByIds(ids: List<Long>): Flow<List<IRLUser>>

    /** The chat that holds the message [messageKey]. */
    suspend fun getMessagesChannel(messageKey: String): String?

    /** The channel [channelId], stored from its key when the device holds none yet. */
    suspend fun saveChannel(channelId: String): ChatChannelItem

    /** The chat tab's chats, newest first: those matching [query], else the archived or the others. */
    fun getPagingSource(query: String?, isArchived: Boolean): PagingSource<Int, LastChatActivity>

    /** A page of the chat tab's chats as stored, newest first. */
    suspend fun getMessagesRange(limit: Int, offset: Int, isArchived: Boolean): List<LastChatActivity>

    suspend fun countActivities(): Int

    suspend fun getLatestActivity(isArchived: Boolean): LastChatActivity?

    suspend fun getActivitiesSince(date: Date): List<LastChatActivity>

    /** Stores a page of the chat tab; [clear] drops the stored chats of that kind (archived or not) first. */
    suspend fun saveActivities(activities: List<LastChatActivity>, clear: Boolean, isArchived: Boolean)

    /** Moves the stored chat of the tab ([contentType] "group", "invite" or "dm", [objectId]) into or out of the archive. */
    suspend fun setActivityArchived(contentType: String, objectId: Long, isArchived: Boolean)

    /** The top chats of an explore category key: its groups in order, each with its top chat channel's message. */
    fun getTopChatsPagingSource(categoryKey: String): PagingSource<Int, TopChatEntity>

    /** Whether any top chat of the category key is stored. */
    suspend fun isChannelSynced(categoryKey: String): Boolean
}
