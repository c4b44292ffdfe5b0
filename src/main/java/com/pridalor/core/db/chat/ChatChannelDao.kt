/*
 * Room data-access object for the local chat cache: per-channel last-seen markers, channel rows
 * and their last-message fields, cached messages, typing records and channel members. Nearly every
 * method is generated by Room from its SQL. The two hand-written transactional methods combine
 * generated ones so that a batch of timestamp updates, or a full channel wipe across several
 * tables, commits or rolls back as a whole. The database passed to the constructor lets
 * clearAllChat also reach the message DAO.
 */
package com.pridalor.core.db.chat

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.chat.IRLChannelLastSeen
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity
import com.pridalor.core.model.chat.user.IRLChatUserTyping
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User
import kotlinx.coroutines.flow.Flow
import app.chat.model2.UnreadMessage

@Dao
abstract class ChatChannelDao(
    private val database: IRLDatabase
) {

    //region Channel

    @Query("SELECT lastSeen FROM irl_channel_last_seen WHERE channelId LIKE :channelId")
    abstract fun getChannelLastSeenTime(channelId: String): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLastSeen(lastSeen: IRLChannelLastSeen)

    /**
     * Upsert that keeps the stored lastKey through the COALESCE subquery, while a new row gets an
     * empty lastKey. INSERT OR REPLACE rewrites the whole row, so lastSeen always takes the new
     * timestamp.
     */
    @Query(
        "INSERT OR REPLACE INTO irl_channel_last_seen (channelId, lastKey, lastSeen) VALUES (:channelId, " +
            "COALESCE((SELECT lastKey FROM irl_channel_last_seen WHERE channelId LIKE :channelId), ''), " +
            ":timestamp)"
    )
    abstract suspend fun saveLastSeenTimestamp(channelId: String, timestamp: Double)

    /**
     * Touches only rows that already exist; a channel with no last-seen row stays without one,
     * unlike saveLastSeenTimestamp.
     */
    @Query("UPDATE irl_channel_last_seen SET lastSeen = :timestamp WHERE channelId LIKE :channelId")
    abstract suspend fun updateLastSeenTimestamp(channelId: String, timestamp: Double)

    /**
     * All updates share one transaction, so a failure part-way rolls back the earlier ones. An
     * empty map does nothing, and channels without a row are skipped silently.
     */
    @Transaction
    open suspend fun updateLastSeenTimestamps(timestamps: Map<String, Double>) {
        timestamps.forEach { (channelId, timestamp) ->
            updateLastSeenTimestamp(channelId, timestamp)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChannel(channel: IRLChatChannel)

    /**
     * A null timestamp writes NULL into lastMessageTimestamp, while the key is always set.
     */
    @Query("UPDATE irl_channel SET lastMessageTimestamp = :timestamp, lastMessageKey = :messageKey WHERE channelId LIKE :channelId")
    abstract suspend fun updateLastMessage(
        channelId: String,
        timestamp: Double?,
        messageKey: String
    )

    /**
     * Returns null when no header row matches the id.
     */
    @Query("SELECT * FROM irl_channel_chat_header WHERE channelId = :channelId LIMIT 1")
    abstract suspend fun getChannel(channelId: String): IRLChatChannel?

    @Query("SELECT * FROM irl_chat_user_typing WHERE channelId = :channelId AND userId = :userId LIMIT 1")
    abstract suspend fun getUserTyping(channelId: String, userId: Long): IRLChatUserTyping?

    @Query("SELECT * FROM message WHERE id = :messageId LIMIT 1")
    abstract suspend fun getLastMessage(messageId: String): UnreadMessage?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertLastSentTime(lastSentTime: LastSentTimeEntity)

    /**
     * REPLACE overwrites any message whose primary key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMessages(messages: List<UnreadMessage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMessage(message: UnreadMessage)

    /**
     * Compares the argument with channelId, so it counts a channel's messages. Not suspending, so
     * it blocks the calling thread.
     */
    @Query("SELECT COUNT(*) FROM message WHERE channelId = :messageId")
    abstract fun getMessageCount(messageId: String): Int

    /**
     * The join condition sits in WHERE, so only users linked to the given channel are returned.
     */
    @Query("SELECT * FROM irl_user INNER JOIN irl_channel_user_ref WHERE irl_channel_user_ref.userId = irl_user.userId AND irl_channel_user_ref.channelId = :messageId")
    abstract suspend fun getChannelUsers(messageId: String): List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertUserTyping(userTyping: IRLChatUserTyping)

    /**
     * Room re-runs the query and emits a new list each time the message table changes.
     */
    @Query("SELECT * FROM message WHERE channelId = :messageId")
    abstract fun observeMessages(messageId: String): Flow<List<UnreadMessage>>

    /**
     * Counts only rows whose status is exactly 'unread'.
     */
    @Query("SELECT COUNT(*) FROM message WHERE status = 'unread' AND channelId LIKE :channelId")
    abstract fun getUnreadCount(channelId: String): Int

    @Query("DELETE FROM irl_chat_user_typing WHERE channelId = :channelId AND userId = :userId")
    abstract suspend fun deleteUserTyping(channelId: String, userId: Long)

    @Query("DELETE FROM irl_channel_last_seen WHERE channelId = :channelId")
    abstract suspend fun deleteChannelLastSeen(channelId: String)

    @Query("DELETE FROM irl_channel_user_ref WHERE channelId = :channelId")
    abstract suspend fun deleteChannelUsers(channelId: String)

    @Query("DELETE FROM irl_channel WHERE channelId = :channelId")
    abstract suspend fun deleteChannel(channelId: String)

    @Query("DELETE FROM message WHERE channelId = :channelId")
    abstract suspend fun deleteChannelMessages(channelId: String)

    /**
     * Only users whose lastActivity is strictly later than the timestamp, capped at limit rows.
     */
    @Query("SELECT * FROM irl_user INNER JOIN irl_channel_user_typing ON irl_channel_user_typing.userId = irl_user.userId WHERE irl_channel_user_typing.channelId = :channelId AND irl_channel_user_typing.lastActivity > :timestamp LIMIT :limit")
    abstract suspend fun getRecentUsers(channelId: String, timestamp: Double, limit: Long): List<IRLUser>

    /**
     * Same filter as getRecentUsers, but observed as LiveData with a fixed cap of 10 rows.
     */
    @Query("SELECT * FROM irl_user INNER JOIN irl_channel_user_typing ON irl_channel_user_typing.userId = irl_user.userId WHERE irl_channel_user_typing.channelId = :channelId AND irl_channel_user_typing.lastActivity >  :timestamp LIMIT 10")
    abstract fun observeUsers(channelId: String, timestamp: Double): LiveData<List<IRLUser>>

    /**
     * Rows whose channelType is anything other than 'both' keep their status.
     */
    @Query("UPDATE message SET status = :status WHERE channelId = :channelId AND channelType = 'both'")
    abstract suspend fun updateMessageStatus(channelId: String, status: String)

    @Query("SELECT * FROM irl_chat_last_sent WHERE channelId LIKE :channelId LIMIT 1")
    abstract fun observeLastSentTime(channelId: String): Flow<LastSentTimeEntity?>

    /**
     * REPLACE on insertUserTyping means calling this again for the same channel and user
     * overwrites the earlier record.
     */
    suspend fun setUserTyping(channelId: String, userId: Long) {
        insertUserTyping(IRLChatUserTyping(channelId, userId))
    }

    /**
     * All five deletes run in one transaction. The channel row goes last, after messages, member
     * links and the last-seen marker.
     */
    @Transaction
    open suspend fun clearAllChat(channelId: String) {
        database.getMessageDao().deleteMessageById(channelId)
        deleteChannelMessages(channelId)
        deleteChannelUsers(channelId)
        deleteChannelLastSeen(channelId)
        deleteChannel(channelId)
    }

    //endregion Channel
}
