package app.chat.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import app.chat.model2.UnreadMessage
import app.user.db.boolAt
import app.user.db.doubleAt
import app.user.db.flowOf
import app.user.db.inRoom
import app.user.db.intAt
import app.user.db.liveDataOf
import app.user.db.longAt
import app.user.db.queryFirst
import app.user.db.queryRows
import app.user.db.readIrlUser
import app.user.db.stringAt
import app.user.db.write
import app.user.db.writeInRoom
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.chat.ChatChannelDao
import com.pridalor.core.model.chat.IRLChannelLastSeen
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity
import com.pridalor.core.model.chat.user.IRLChatUserTyping
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of ChatChannelDao. The DAO's queries run on the tables of IRLDatabase:
 * channelLastSeen, chatChannel, chatUserTyping, channelUserRef, lastSentTime, the unread messages
 * in unreadMessage and the message rows in message.
 */
class ChatChannelDaoImpl(private val database: IRLDatabase) : ChatChannelDao(database) {

    override fun getChannelLastSeenTime(channelId: String): Long? = queryFirst(
        database, "SELECT timestamp FROM channelLastSeen WHERE channelId LIKE ?", arrayOf<Any?>(channelId),
    ) { it.longAt("timestamp") }

    override suspend fun insertLastSeen(lastSeen: IRLChannelLastSeen) = writeInRoom(
        database,
        "INSERT OR REPLACE INTO `channelLastSeen` (`channelId`,`userId`,`timestamp`) VALUES (?,?,?)",
        arrayOf<Any?>(lastSeen.channelId, lastSeen.userId, lastSeen.timestamp),
    )

    /** The stored userId is read first and written back, as the DAO keeps the row's other column. */
    override suspend fun saveLastSeenTimestamp(channelId: String, timestamp: Double) = writeInRoom(
        database,
        "INSERT OR REPLACE INTO channelLastSeen (channelId, userId, timestamp) VALUES (?, " +
            "COALESCE((SELECT userId FROM channelLastSeen WHERE channelId LIKE ?), 0), ?)",
        arrayOf<Any?>(channelId, channelId, timestamp),
    )

    override suspend fun updateLastSeenTimestamp(channelId: String, timestamp: Double) = writeInRoom(
        database, "UPDATE channelLastSeen SET timestamp = ? WHERE channelId LIKE ?", arrayOf<Any?>(timestamp, channelId),
    )

    override suspend fun updateLastSeenTimestamps(timestamps: Map<String, Double>) =
        database.withTransaction { super.updateLastSeenTimestamps(timestamps) }

    override suspend fun insertChannel(channel: IRLChatChannel) = with(channel) {
        writeInRoom(
            database,
            "INSERT OR REPLACE INTO `chatChannel` (`channelId`,`objectId`,`channelType`,`latestSeenTimestamp`,`seenStatus`," +
                "`latestSeenPrimaryKey`,`firstChatKey`,`threadId`,`latestSeenThreadTab`,`latestMessageTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(
                channelId, objectId, channelType, latestSeenTimestamp, seenStatus, latestSeenPrimaryKey, firstChatKey,
                threadId, latestSeenThreadTab, latestMessageTimestamp,
            ),
        )
    }

    override suspend fun updateLastMessage(channelId: String, timestamp: Double?, messageKey: String) = writeInRoom(
        database,
        "UPDATE chatChannel SET latestMessageTimestamp = ?, lastMessageKey = ? WHERE channelId LIKE ?",
        arrayOf<Any?>(timestamp, messageKey, channelId),
    )

    override suspend fun getChannel(channelId: String): IRLChatChannel? = inRoom(database, false) {
        queryFirst(database, "SELECT * FROM chatChannel WHERE channelId = ? LIMIT 1", arrayOf<Any?>(channelId)) { c ->
            IRLChatChannel(
                c.stringAt("channelId") ?: "", c.longAt("objectId") ?: 0, c.intAt("channelType") ?: 0,
                c.doubleAt("latestSeenTimestamp"), c.stringAt("seenStatus"), c.stringAt("latestSeenPrimaryKey"),
                c.stringAt("firstChatKey"), c.stringAt("threadId"), c.doubleAt("latestSeenThreadTab"),
                c.doubleAt("latestMessageTimestamp"),
            )
        }
    }

    override suspend fun getUserTyping(channelId: String, userId: Long): IRLChatUserTyping? = inRoom(database, false) {
        queryFirst(
            database, "SELECT * FROM chatUserTyping WHERE channelId = ? AND userId = ? LIMIT 1", arrayOf<Any?>(channelId, userId),
        ) { IRLChatUserTyping(it.stringAt("channelId") ?: "", it.longAt("userId") ?: 0) }
    }

    override suspend fun getLastMessage(messageId: String): UnreadMessage? = inRoom(database, false) {
        queryFirst(database, "SELECT * FROM unreadMessage WHERE messageKey = ? LIMIT 1", arrayOf<Any?>(messageId), ::readUnread)
    }

    /** IGNORE: a channel that has a last-sent row keeps it; a later insert for it writes nothing. */
    override suspend fun insertLastSentTime(lastSentTime: LastSentTimeEntity) = writeInRoom(
        database,
        "INSERT OR IGNORE INTO `lastSentTime` (`channelId`,`timestamp`,`isSync`) VALUES (?,?,?)",
        arrayOf<Any?>(lastSentTime.channelId, lastSentTime.timestamp, lastSentTime.isSync),
    )

    override suspend fun insertMessages(messages: List<UnreadMessage>) =
        inRoom(database, true) { messages.forEach { insertUnread(it) } }

    override suspend fun insertMessage(message: UnreadMessage) = inRoom(database, true) { insertUnread(message); Unit }

    override fun getMessageCount(messageId: String): Int = queryFirst(
        database, "SELECT COUNT(*) FROM unreadMessage WHERE channelId = ?", arrayOf<Any?>(messageId),
    ) { it.getInt(0) } ?: 0

    override suspend fun getChannelUsers(messageId: String): List<User> = inRoom(database, false) {
        queryRows(
            database,
            "SELECT user.* FROM user INNER JOIN channelUserRef WHERE channelUserRef.userId = user.userId AND channelUserRef.channelId = ?",
            arrayOf<Any?>(messageId),
        ) { User(readIrlUser(it)) }
    }

    override suspend fun insertUserTyping(userTyping: IRLChatUserTyping) = writeInRoom(
        database, "INSERT OR REPLACE INTO `chatUserTyping` (`channelId`,`userId`) VALUES (?,?)",
        arrayOf<Any?>(userTyping.channelId, userTyping.userId),
    )

    override fun observeMessages(messageId: String): Flow<List<UnreadMessage>> = flowOf(database, arrayOf("unreadMessage")) {
        queryRows(database, "SELECT * FROM unreadMessage WHERE channelId = ?", arrayOf<Any?>(messageId), ::readUnread)
    }

    override fun getUnreadCount(channelId: String): Int = queryFirst(
        database, "SELECT COUNT(*) FROM message WHERE status = 'unread' AND channelId LIKE ?", arrayOf<Any?>(channelId),
    ) { it.getInt(0) } ?: 0

    override suspend fun deleteUserTyping(channelId: String, userId: Long) = writeInRoom(
        database, "DELETE FROM chatUserTyping WHERE channelId = ? AND userId = ?", arrayOf<Any?>(channelId, userId),
    )

    override suspend fun deleteChannelLastSeen(channelId: String) =
        writeInRoom(database, "DELETE FROM channelLastSeen WHERE channelId = ?", arrayOf<Any?>(channelId))

    override suspend fun deleteChannelUsers(channelId: String) =
        writeInRoom(database, "DELETE FROM channelUserRef WHERE channelId = ?", arrayOf<Any?>(channelId))

    override suspend fun deleteChannel(channelId: String) =
        writeInRoom(database, "DELETE FROM chatChannel WHERE channelId = ?", arrayOf<Any?>(channelId))

    override suspend fun deleteChannelMessages(channelId: String) =
        writeInRoom(database, "DELETE FROM unreadMessage WHERE channelId = ?", arrayOf<Any?>(channelId))

    override suspend fun getRecentUsers(channelId: String, timestamp: Double, limit: Long): List<IRLUser> =
        inRoom(database, false) {
            queryRows(
                database,
                "SELECT user.* FROM user INNER JOIN chatUserTyping ON chatUserTyping.userId = user.userId " +
                    "WHERE chatUserTyping.channelId = ? AND chatUserTyping.lastActivity LIKE ? LIMIT ?",
                arrayOf<Any?>(channelId, timestamp, limit),
                ::readIrlUser,
            )
        }

    override fun observeUsers(channelId: String, timestamp: Double): LiveData<List<IRLUser>> =
        liveDataOf(database, arrayOf("user", "chatUserTyping")) {
            queryRows(
                database,
                "SELECT user.* FROM user INNER JOIN chatUserTyping ON chatUserTyping.userId = user.userId " +
                    "WHERE chatUserTyping.channelId = ? AND chatUserTyping.lastActivity > ? LIMIT 10",
                arrayOf<Any?>(channelId, timestamp),
                ::readIrlUser,
            )
        }

    override suspend fun updateMessageStatus(channelId: String, status: String) = writeInRoom(
        database, "UPDATE message SET status = ? WHERE channelId = ? AND channelType = 'both'", arrayOf<Any?>(status, channelId),
    )

    override fun observeLastSentTime(channelId: String): Flow<LastSentTimeEntity?> = flowOf(database, arrayOf("lastSentTime")) {
        queryFirst(database, "SELECT * FROM lastSentTime WHERE channelId LIKE ? LIMIT 1", arrayOf<Any?>(channelId)) {
            LastSentTimeEntity(it.stringAt("channelId") ?: "", it.longAt("timestamp") ?: 0, it.boolAt("isSync"))
        }
    }

    override suspend fun clearAllChat(channelId: String) = database.withTransaction { super.clearAllChat(channelId) }

    private fun insertUnread(message: UnreadMessage) = write(
        database,
        "INSERT OR REPLACE INTO `unreadMessage` (`messageKey`,`primaryKey`,`channelId`,`timestamp`) VALUES (?,?,?,?)",
        arrayOf<Any?>(message.messageKey, message.primaryKey, message.channelId, message.timestamp),
    )

    private fun readUnread(c: Cursor) =
        UnreadMessage(c.stringAt("messageKey"), c.stringAt("primaryKey"), c.stringAt("channelId"), c.doubleAt("timestamp") ?: 0.0)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
