/*
 * Maps each ChatChannelDao call onto one SQL statement over the chat tables, binding the call's
 * arguments to the placeholders in the order they appear in the SQL, so an array's order must
 * follow its statement's placeholders. Suspend reads and writes go through inRoom or writeInRoom,
 * while the non-suspend getters call queryFirst with no wrapper. updateLastSeenTimestamps and
 * clearAllChat hand their work to the superclass inside withTransaction. All statement texts are
 * constants in the companion object.
 */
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
    /**
     * Null both when no row matches and when the timestamp column holds NULL. The id is matched
     * with LIKE, so SQL wildcard characters in channelId can match other ids.
     */
    override fun getChannelLastSeenTime(channelId: String): Long? = queryFirst(__db, SQL_GETCHANNELLASTSEENTIME, arrayOf<Any?>(channelId), { if (it.isNull(0)) null else it.getLong(0) })
    override suspend fun insertLastSeen(lastSeen: IRLChannelLastSeen): Unit = inRoom(__db, true) { lastSeen.let { write(__db, SQL_INSERTLASTSEEN, bindIRLChannelLastSeen(it)) } }
    /**
     * channelId is bound twice: once as the new row's id and once for the subquery that carries
     * the existing userId over. With a row (c1, 42, 10.0), saving (c1, 20.0) writes (c1, 42,
     * 20.0); with no row it writes (c1, 0, 20.0).
     */
    override suspend fun saveLastSeenTimestamp(channelId: String, timestamp: Double): Unit = writeInRoom(__db, SQL_SAVELASTSEENTIMESTAMP, arrayOf<Any?>(channelId, channelId, timestamp))
    /**
     * Unlike saveLastSeenTimestamp, this changes nothing when the channel has no channelLastSeen
     * row yet. The timestamp comes first because its placeholder precedes the id's.
     */
    override suspend fun updateLastSeenTimestamp(channelId: String, timestamp: Double): Unit = writeInRoom(__db, SQL_UPDATELASTSEENTIMESTAMP, arrayOf<Any?>(timestamp, channelId))
    /**
     * withTransaction commits every update the superclass makes together, and rolls all of them
     * back if the block throws.
     */
    override suspend fun updateLastSeenTimestamps(timestamps: Map<String, Double>): Unit = __db.withTransaction { super.updateLastSeenTimestamps(timestamps) }
    override suspend fun insertChannel(channel: IRLChatChannel): Unit = inRoom(__db, true) { channel.let { write(__db, SQL_INSERTCHANNEL, bindIRLChatChannel(it)) } }
    /**
     * A null timestamp is written as SQL NULL. The binding order is timestamp, messageKey, then
     * channelId, following the SET clause before the WHERE clause.
     */
    override suspend fun updateLastMessage(channelId: String, timestamp: Double?, messageKey: String): Unit = writeInRoom(__db, SQL_UPDATELASTMESSAGE, arrayOf<Any?>(timestamp, messageKey, channelId))
    override suspend fun getChannel(channelId: String): IRLChatChannel? = inRoom(__db, false) { queryFirst(__db, SQL_GETCHANNEL, arrayOf<Any?>(channelId), ::readIRLChatChannel) }
    override suspend fun getUserTyping(channelId: String, userId: Long): IRLChatUserTyping? = inRoom(__db, false) { queryFirst(__db, SQL_GETUSERTYPING, arrayOf<Any?>(channelId, userId), ::readIRLChatUserTyping) }
    override suspend fun getLastMessage(messageId: String): UnreadMessage? = inRoom(__db, false) { queryFirst(__db, SQL_GETLASTMESSAGE, arrayOf<Any?>(messageId), ::readUnreadMessage) }
    /**
     * INSERT OR IGNORE keeps an existing row's values when the key already exists, where the other
     * inserts here replace the row.
     */
    override suspend fun insertLastSentTime(lastSentTime: LastSentTimeEntity): Unit = inRoom(__db, true) { lastSentTime.let { write(__db, SQL_INSERTLASTSENTTIME, bindLastSentTimeEntity(it)) } }
    /**
     * Runs one statement per message, in list order, inside a single inRoom block. An empty list
     * writes nothing.
     */
    override suspend fun insertMessages(messages: List<UnreadMessage>): Unit = inRoom(__db, true) { messages.forEach { write(__db, SQL_INSERTMESSAGES, bindUnreadMessage(it)) } }
    override suspend fun insertMessage(message: UnreadMessage): Unit = inRoom(__db, true) { message.let { write(__db, SQL_INSERTMESSAGE, bindUnreadMessage(it)) } }
    /**
     * The argument is compared with the channelId column. The 0 fallback covers queryFirst
     * yielding null.
     */
    override fun getMessageCount(messageId: String): Int = queryFirst(__db, SQL_GETMESSAGECOUNT, arrayOf<Any?>(messageId), { it.getInt(0) }) ?: 0
    /**
     * The argument is compared with channelUserRef.channelId, so this returns the users linked to
     * that channel.
     */
    override suspend fun getChannelUsers(messageId: String): List<User> = inRoom(__db, false) { queryRows(__db, SQL_GETCHANNELUSERS, arrayOf<Any?>(messageId), ::readUser) }
    override suspend fun insertUserTyping(userTyping: IRLChatUserTyping): Unit = inRoom(__db, true) { userTyping.let { write(__db, SQL_INSERTUSERTYPING, bindIRLChatUserTyping(it)) } }
    /**
     * Only changes to the unreadMessage table re-run the query.
     */
    override fun observeMessages(messageId: String): Flow<List<UnreadMessage>> = flowOf(__db, arrayOf("unreadMessage")) { queryRows(__db, SQL_OBSERVEMESSAGES, arrayOf<Any?>(messageId), ::readUnreadMessage) }
    /**
     * Same count as getMessageCount, except that the id is matched with LIKE rather than =.
     */
    override fun getUnreadCount(channelId: String): Int = queryFirst(__db, SQL_GETUNREADCOUNT, arrayOf<Any?>(channelId), { it.getInt(0) }) ?: 0
    override suspend fun deleteUserTyping(channelId: String, userId: Long): Unit = writeInRoom(__db, SQL_DELETEUSERTYPING, arrayOf<Any?>(channelId, userId))
    override suspend fun deleteChannelLastSeen(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNELLASTSEEN, arrayOf<Any?>(channelId))
    override suspend fun deleteChannelUsers(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNELUSERS, arrayOf<Any?>(channelId))
    override suspend fun deleteChannel(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNEL, arrayOf<Any?>(channelId))
    override suspend fun deleteChannelMessages(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNELMESSAGES, arrayOf<Any?>(channelId))
    /**
     * Returns users whose chatUserTyping row in the channel has lastActivity strictly after
     * timestamp, at most limit of them. The query has no ORDER BY, so it does not fix which rows
     * are kept under the limit.
     */
    override suspend fun getRecentUsers(channelId: String, timestamp: Double, limit: Long): List<IRLUser> = inRoom(__db, false) { queryRows(__db, SQL_GETRECENTUSERS, arrayOf<Any?>(channelId, timestamp, limit), ::readIRLUser) }
    /**
     * Same filter as getRecentUsers with a fixed limit of 10. It is re-run on changes to either
     * the user or the chatUserTyping table.
     */
    override fun observeUsers(channelId: String, timestamp: Double): LiveData<List<IRLUser>> = liveDataOf(__db, arrayOf("user", "chatUserTyping")) { queryRows(__db, SQL_OBSERVEUSERS, arrayOf<Any?>(channelId, timestamp), ::readIRLUser) }
    /**
     * Touches only rows of the message table whose channelType is 'both'. The status is bound
     * first, following the SET clause.
     */
    override suspend fun updateMessageStatus(channelId: String, status: String): Unit = writeInRoom(__db, SQL_UPDATEMESSAGESTATUS, arrayOf<Any?>(status, channelId))
    /**
     * Emits null while the channel has no lastSentTime row, and again whenever that table changes.
     */
    override fun observeLastSentTime(channelId: String): Flow<LastSentTimeEntity?> = flowOf(__db, arrayOf("lastSentTime")) { queryFirst(__db, SQL_OBSERVELASTSENTTIME, arrayOf<Any?>(channelId), ::readLastSentTimeEntity) }
    /**
     * The superclass's deletions share one transaction, so a failure partway through leaves none
     * of them applied.
     */
    override suspend fun clearAllChat(channelId: String): Unit = __db.withTransaction { super.clearAllChat(channelId) }

    companion object {
        private const val SQL_GETCHANNELLASTSEENTIME = "SELECT timestamp FROM channelLastSeen WHERE channelId LIKE ?"
        private const val SQL_INSERTLASTSEEN = "INSERT OR REPLACE INTO `channelLastSeen` (`channelId`, `userId`, `timestamp`) VALUES (?,?,?)"
        private const val SQL_SAVELASTSEENTIMESTAMP = "INSERT OR REPLACE INTO channelLastSeen (channelId, userId, timestamp) VALUES (?, COALESCE((SELECT userId FROM channelLastSeen WHERE channelId LIKE ?), 0), ?)"
        private const val SQL_UPDATELASTSEENTIMESTAMP = "UPDATE channelLastSeen SET timestamp = ? WHERE channelId LIKE ?"
        /**
         * bindIRLChatChannel must supply its ten values in exactly this column order.
         */
        private const val SQL_INSERTCHANNEL = "INSERT OR REPLACE INTO `chatChannel` (`channelId`, `objectId`, `channelType`, `latestSeenTimestamp`, `seenStatus`, `latestSeenPrimaryKey`, `firstChatKey`, `threadId`, `latestSeenThreadTab`, `latestMessageTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_UPDATELASTMESSAGE = "UPDATE chatChannel SET latestMessageTimestamp = ?, lastMessageKey = ? WHERE channelId LIKE ?"
        private const val SQL_GETCHANNEL = "SELECT * FROM chatChannel WHERE channelId = ? LIMIT 1"
        private const val SQL_GETUSERTYPING = "SELECT * FROM chatUserTyping WHERE channelId = ? AND userId = ? LIMIT 1"
        private const val SQL_GETLASTMESSAGE = "SELECT * FROM unreadMessage WHERE messageKey = ? LIMIT 1"
        private const val SQL_INSERTLASTSENTTIME = "INSERT OR IGNORE INTO `lastSentTime` (`channelId`, `timestamp`, `isSync`) VALUES (?,?,?)"
        /**
         * Same text as SQL_INSERTMESSAGE, so insertMessages and insertMessage write rows
         * identically.
         */
        private const val SQL_INSERTMESSAGES = "INSERT OR REPLACE INTO `unreadMessage` (`messageKey`, `primaryKey`, `channelId`, `timestamp`) VALUES (?,?,?,?)"
        private const val SQL_INSERTMESSAGE = "INSERT OR REPLACE INTO `unreadMessage` (`messageKey`, `primaryKey`, `channelId`, `timestamp`) VALUES (?,?,?,?)"
        private const val SQL_GETMESSAGECOUNT = "SELECT COUNT(*) FROM unreadMessage WHERE channelId = ?"
        private const val SQL_GETCHANNELUSERS = "SELECT * FROM user INNER JOIN channelUserRef WHERE channelUserRef.userId = user.userId AND channelUserRef.channelId = ?"
        private const val SQL_INSERTUSERTYPING = "INSERT OR REPLACE INTO `chatUserTyping` (`channelId`, `userId`) VALUES (?,?)"
        private const val SQL_OBSERVEMESSAGES = "SELECT * FROM unreadMessage WHERE channelId = ?"
        private const val SQL_GETUNREADCOUNT = "SELECT COUNT(*) FROM unreadMessage WHERE channelId LIKE ?"
        private const val SQL_DELETEUSERTYPING = "DELETE FROM chatUserTyping WHERE channelId = ? AND userId = ?"
        private const val SQL_DELETECHANNELLASTSEEN = "DELETE FROM channelLastSeen WHERE channelId = ?"
        private const val SQL_DELETECHANNELUSERS = "DELETE FROM channelUserRef WHERE channelId = ?"
        private const val SQL_DELETECHANNEL = "DELETE FROM chatChannel WHERE channelId = ?"
        private const val SQL_DELETECHANNELMESSAGES = "DELETE FROM unreadMessage WHERE channelId = ?"
        /**
         * The strict > excludes a user whose lastActivity equals the passed timestamp.
         */
        private const val SQL_GETRECENTUSERS = "SELECT user.* FROM user INNER JOIN chatUserTyping ON chatUserTyping.userId = user.userId WHERE chatUserTyping.channelId = ? AND chatUserTyping.lastActivity > ? LIMIT ?"
        private const val SQL_OBSERVEUSERS = "SELECT user.* FROM user INNER JOIN chatUserTyping ON chatUserTyping.userId = user.userId WHERE chatUserTyping.channelId = ? AND chatUserTyping.lastActivity >  ? LIMIT 10"
        private const val SQL_UPDATEMESSAGESTATUS = "UPDATE message SET status = ? WHERE channelId = ? AND channelType = 'both'"
        private const val SQL_OBSERVELASTSENTTIME = "SELECT * FROM lastSentTime WHERE channelId LIKE ? LIMIT 1"

        /**
         * None of these statements uses a type converter, so the list is empty.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
