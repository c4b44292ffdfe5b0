package app.chat.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.withTransaction
import app.chat.model2.UnreadMessage
import app.user.db.*
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.chat.*
import com.pridalor.core.db.chat.ChatChannelDao
import com.pridalor.core.model.chat.IRLChannelLastSeen
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity
import com.pridalor.core.model.chat.user.IRLChatUserTyping
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of ChatChannelDao, written by hand on Room's runtime: each query runs the SQL that the
 * DAO declares, bound to its arguments; inserts write the entity's columns; observable results re-run
 * when one of the query's tables changes.
 */
class ChatChannelDaoImpl(private val __db: IRLDatabase) : ChatChannelDao(__db) {
    override fun getChannelLastSeenTime(channelId: String): Long? = queryFirst(__db, SQL_GETCHANNELLASTSEENTIME, arrayOf<Any?>(channelId), { if (it.isNull(0)) null else it.getLong(0) })
    override suspend fun insertLastSeen(lastSeen: IRLChannelLastSeen): Unit = inRoom(__db, true) { lastSeen.let { write(__db, SQL_INSERTLASTSEEN, bindIRLChannelLastSeen(it)) } }
    override suspend fun saveLastSeenTimestamp(channelId: String, timestamp: Double): Unit = writeInRoom(__db, SQL_SAVELASTSEENTIMESTAMP, arrayOf<Any?>(channelId, channelId, timestamp))
    override suspend fun updateLastSeenTimestamp(channelId: String, timestamp: Double): Unit = writeInRoom(__db, SQL_UPDATELASTSEENTIMESTAMP, arrayOf<Any?>(timestamp, channelId))
    override suspend fun updateLastSeenTimestamps(timestamps: Map<String, Double>): Unit = __db.withTransaction { super.updateLastSeenTimestamps(timestamps) }
    override suspend fun insertChannel(channel: IRLChatChannel): Unit = inRoom(__db, true) { channel.let { write(__db, SQL_INSERTCHANNEL, bindIRLChatChannel(it)) } }
    override suspend fun updateLastMessage(channelId: String, timestamp: Double?, messageKey: String): Unit = writeInRoom(__db, SQL_UPDATELASTMESSAGE, arrayOf<Any?>(timestamp, messageKey, channelId))
    override suspend fun getChannel(channelId: String): IRLChatChannel? = inRoom(__db, false) { queryFirst(__db, SQL_GETCHANNEL, arrayOf<Any?>(channelId), ::readIRLChatChannel) }
    override suspend fun getUserTyping(channelId: String, userId: Long): IRLChatUserTyping? = inRoom(__db, false) { queryFirst(__db, SQL_GETUSERTYPING, arrayOf<Any?>(channelId, userId), ::readIRLChatUserTyping) }
    override suspend fun getLastMessage(messageId: String): UnreadMessage? = inRoom(__db, false) { queryFirst(__db, SQL_GETLASTMESSAGE, arrayOf<Any?>(messageId), ::readUnreadMessage) }
    override suspend fun insertLastSentTime(lastSentTime: LastSentTimeEntity): Unit = inRoom(__db, true) { lastSentTime.let { write(__db, SQL_INSERTLASTSENTTIME, bindLastSentTimeEntity(it)) } }
    override suspend fun insertMessages(messages: List<UnreadMessage>): Unit = inRoom(__db, true) { messages.forEach { write(__db, SQL_INSERTMESSAGES, bindUnreadMessage(it)) } }
    override suspend fun insertMessage(message: UnreadMessage): Unit = inRoom(__db, true) { message.let { write(__db, SQL_INSERTMESSAGE, bindUnreadMessage(it)) } }
    override fun getMessageCount(messageId: String): Int = queryFirst(__db, SQL_GETMESSAGECOUNT, arrayOf<Any?>(messageId), { it.getInt(0) }) ?: 0
    override suspend fun getChannelUsers(messageId: String): List<User> = inRoom(__db, false) { queryRows(__db, SQL_GETCHANNELUSERS, arrayOf<Any?>(messageId), ::readUser) }
    override suspend fun insertUserTyping(userTyping: IRLChatUserTyping): Unit = inRoom(__db, true) { userTyping.let { write(__db, SQL_INSERTUSERTYPING, bindIRLChatUserTyping(it)) } }
    override fun observeMessages(messageId: String): Flow<List<UnreadMessage>> = flowOf(__db, arrayOf("message")) { queryRows(__db, SQL_OBSERVEMESSAGES, arrayOf<Any?>(messageId), ::readUnreadMessage) }
    override fun getUnreadCount(channelId: String): Int = queryFirst(__db, SQL_GETUNREADCOUNT, arrayOf<Any?>(channelId), { it.getInt(0) }) ?: 0
    override suspend fun deleteUserTyping(channelId: String, userId: Long): Unit = writeInRoom(__db, SQL_DELETEUSERTYPING, arrayOf<Any?>(channelId, userId))
    override suspend fun deleteChannelLastSeen(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNELLASTSEEN, arrayOf<Any?>(channelId))
    override suspend fun deleteChannelUsers(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNELUSERS, arrayOf<Any?>(channelId))
    override suspend fun deleteChannel(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNEL, arrayOf<Any?>(channelId))
    override suspend fun deleteChannelMessages(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNELMESSAGES, arrayOf<Any?>(channelId))
    override suspend fun getRecentUsers(channelId: String, timestamp: Double, limit: Long): List<IRLUser> = inRoom(__db, false) { queryRows(__db, SQL_GETRECENTUSERS, arrayOf<Any?>(channelId, timestamp, limit), ::readIRLUser) }
    override fun observeUsers(channelId: String, timestamp: Double): LiveData<List<IRLUser>> = liveDataOf(__db, arrayOf("irl_user", "irl_channel_user_typing")) { queryRows(__db, SQL_OBSERVEUSERS, arrayOf<Any?>(channelId, timestamp), ::readIRLUser) }
    override suspend fun updateMessageStatus(channelId: String, status: String): Unit = writeInRoom(__db, SQL_UPDATEMESSAGESTATUS, arrayOf<Any?>(status, channelId))
    override fun observeLastSentTime(channelId: String): Flow<LastSentTimeEntity?> = flowOf(__db, arrayOf("irl_chat_last_sent")) { queryFirst(__db, SQL_OBSERVELASTSENTTIME, arrayOf<Any?>(channelId), ::readLastSentTimeEntity) }
    override suspend fun clearAllChat(channelId: String): Unit = __db.withTransaction { super.clearAllChat(channelId) }

    companion object {
        private const val SQL_GETCHANNELLASTSEENTIME = "SELECT lastSeen FROM irl_channel_last_seen WHERE channelId LIKE ?"
        private const val SQL_INSERTLASTSEEN = "INSERT OR REPLACE INTO `irl_channel_last_seen` (`channelId`, `userId`, `lastSeen`) VALUES (?,?,?)"
        private const val SQL_SAVELASTSEENTIMESTAMP = "INSERT OR REPLACE INTO irl_channel_last_seen (channelId, lastKey, lastSeen) VALUES (?, COALESCE((SELECT lastKey FROM irl_channel_last_seen WHERE channelId LIKE ?), ''), ?)"
        private const val SQL_UPDATELASTSEENTIMESTAMP = "UPDATE irl_channel_last_seen SET lastSeen = ? WHERE channelId LIKE ?"
        private const val SQL_INSERTCHANNEL = "INSERT OR REPLACE INTO `irl_channel_chat_header` (`channelId`, `objectId`, `channelType`, `latestSeenTimestamp`, `seenStatus`, `latestSeenPrimaryKey`, `firstChatKey`, `threadId`, `latestSeenThreadTab`, `latestMessageTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_UPDATELASTMESSAGE = "UPDATE irl_channel SET lastMessageTimestamp = ?, lastMessageKey = ? WHERE channelId LIKE ?"
        private const val SQL_GETCHANNEL = "SELECT * FROM irl_channel_chat_header WHERE channelId = ? LIMIT 1"
        private const val SQL_GETUSERTYPING = "SELECT * FROM irl_chat_user_typing WHERE channelId = ? AND userId = ? LIMIT 1"
        private const val SQL_GETLASTMESSAGE = "SELECT * FROM message WHERE id = ? LIMIT 1"
        private const val SQL_INSERTLASTSENTTIME = "INSERT OR IGNORE INTO `irl_chat_last_sent` (`channelId`, `timestamp`, `isSync`) VALUES (?,?,?)"
        private const val SQL_INSERTMESSAGES = "INSERT OR REPLACE INTO `message` (`messageKey`, `primaryKey`, `channelId`, `timestamp`) VALUES (?,?,?,?)"
        private const val SQL_INSERTMESSAGE = "INSERT OR REPLACE INTO `message` (`messageKey`, `primaryKey`, `channelId`, `timestamp`) VALUES (?,?,?,?)"
        private const val SQL_GETMESSAGECOUNT = "SELECT COUNT(*) FROM message WHERE channelId = ?"
        private const val SQL_GETCHANNELUSERS = "SELECT * FROM irl_user INNER JOIN irl_channel_user_ref WHERE irl_channel_user_ref.userId = irl_user.userId AND irl_channel_user_ref.channelId = ?"
        private const val SQL_INSERTUSERTYPING = "INSERT OR REPLACE INTO `irl_chat_user_typing` (`channelId`, `userId`) VALUES (?,?)"
        private const val SQL_OBSERVEMESSAGES = "SELECT * FROM message WHERE channelId = ?"
        private const val SQL_GETUNREADCOUNT = "SELECT COUNT(*) FROM message WHERE status = 'unread' AND channelId LIKE ?"
        private const val SQL_DELETEUSERTYPING = "DELETE FROM irl_chat_user_typing WHERE channelId = ? AND userId = ?"
        private const val SQL_DELETECHANNELLASTSEEN = "DELETE FROM irl_channel_last_seen WHERE channelId = ?"
        private const val SQL_DELETECHANNELUSERS = "DELETE FROM irl_channel_user_ref WHERE channelId = ?"
        private const val SQL_DELETECHANNEL = "DELETE FROM irl_channel WHERE channelId = ?"
        private const val SQL_DELETECHANNELMESSAGES = "DELETE FROM message WHERE channelId = ?"
        private const val SQL_GETRECENTUSERS = "SELECT * FROM irl_user INNER JOIN irl_channel_user_typing ON irl_channel_user_typing.userId = irl_user.userId WHERE irl_channel_user_typing.channelId = ? AND irl_channel_user_typing.lastActivity LIKE ? LIMIT ?"
        private const val SQL_OBSERVEUSERS = "SELECT * FROM irl_user INNER JOIN irl_channel_user_typing ON irl_channel_user_typing.userId = irl_user.userId WHERE irl_channel_user_typing.channelId = ? AND irl_channel_user_typing.lastActivity >  ? LIMIT 10"
        private const val SQL_UPDATEMESSAGESTATUS = "UPDATE message SET status = ? WHERE channelId = ? AND channelType = 'both'"
        private const val SQL_OBSERVELASTSENTTIME = "SELECT * FROM irl_chat_last_sent WHERE channelId LIKE ? LIMIT 1"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
