/*
 * Turns each MessageDao call into one SQL statement from the companion's constants, binding the
 * call's arguments in the order of the array passed along and mapping rows through read functions
 * or entities through bind functions. Reads are wrapped in inRoom with false, and writes go
 * through writeInRoom or inRoom with true. Calls that combine several steps run the interface's
 * own default body inside Room's withTransaction, so their reads and writes share one transaction.
 * Message results pass through withMessageRelations after the query, and emoji results pass
 * through withEmojiAliases. Flow and paging methods name the tables whose changes make them query
 * again.
 */
package com.pridalor.core.model.chat.message

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import androidx.room.withTransaction
import app.emoji2.Emoji
import app.user.db.*
import com.pridalor.core.cache.IRLDatabase
import chatsync.ChannelTimestamp
import chatsync.MessageUpdate
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.emoji.IRLEmoji
import com.pridalor.core.model.chat.emoji.IRLEmojiAlias
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.chat.prompt.IRLPromptTypes
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.core.model.chat.user.IRLRepliedUsers
import com.pridalor.core.model.chat.user.IRLSilencedUsers
import com.pridalor.core.model.chat.user.IRLSubscribedUsers
import com.pridalor.core.repository.BaseException
import com.pridalor.core.repository.InternalException
import dbutil.forEachBatch
import java.net.UnknownHostException
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Room's implementation of MessageDao, written by hand on Room's runtime: each query runs the SQL that the
 * DAO declares, bound to its arguments; inserts write the entity's columns; observable results re-run
 * when one of the query's tables changes.
 */
class MessageDaoImpl(private val __db: IRLDatabase) : MessageDao {
    /**
     * Reads latestMessageTimestamp as an integer and emits true when it is non-zero. A channel
     * with no chatChannel row gives null from queryFirst, which becomes false. Only changes to
     * chatChannel make it emit again.
     */
    override fun observeChannelRead(id: String): Flow<Boolean> = flowOf(__db, arrayOf("chatChannel")) { queryFirst(__db, SQL_OBSERVECHANNELREAD, arrayOf<Any?>(id), { it.getInt(0) != 0 }) ?: false }
    /**
     * Removes every reaction row whose chatPrimaryKey equals messageId exactly, including rows
     * already flagged isDeleted.
     */
    override suspend fun deleteMessageEmojis(messageId: String): Unit = writeInRoom(__db, SQL_DELETEMESSAGEEMOJIS, arrayOf<Any?>(messageId))
    /**
     * Runs the interface's default body inside withTransaction, so every query it makes reads one
     * consistent state of the database.
     */
    override suspend fun getChatEmojiReactions(messageId: String, channelId: String): List<IRLMessageEmojiUser> = __db.withTransaction { super.getChatEmojiReactions(messageId, channelId) }
    /**
     * channelId is matched with LIKE, so % and _ in it act as wildcards. COUNT always yields one
     * row, and the ?: 0 only covers a null from queryFirst.
     */
    override suspend fun getUnreadCount(channelId: String): Int = inRoom(__db, false) { queryFirst(__db, SQL_GETUNREADCOUNT, arrayOf<Any?>(channelId), { it.getInt(0) }) ?: 0 }
    /**
     * The array lists channelId before messageId because the SQL's SET placeholder comes before
     * its WHERE placeholder. The messageId is matched with LIKE.
     */
    override suspend fun updateMessageChannel(messageId: String, channelId: String): Unit = writeInRoom(__db, SQL_UPDATEMESSAGECHANNEL, arrayOf<Any?>(channelId, messageId))
    /**
     * INSERT OR REPLACE means a row with the same key is replaced rather than causing a conflict
     * error.
     */
    override suspend fun insertChannelMessage(channelMessage: IRLChannelMessage): Unit = inRoom(__db, true) { channelMessage.let { write(__db, SQL_INSERTCHANNELMESSAGE, bindIRLChannelMessage(it)) } }
    /**
     * Uses the same statement as insertChannelMessage, but writes every list entry inside one
     * inRoom call. An empty list writes nothing.
     */
    override suspend fun insertChannelMessages(channelMessage: List<IRLChannelMessage>): Unit = inRoom(__db, true) { channelMessage.forEach { write(__db, SQL_INSERTCHANNELMESSAGES, bindIRLChannelMessage(it)) } }
    /**
     * Returns the first matching row, or null when the key is not linked to any channel.
     */
    override suspend fun getChannelMessage(id: String): IRLChannelMessage? = inRoom(__db, false) { queryFirst(__db, SQL_GETCHANNELMESSAGE, arrayOf<Any?>(id), ::readIRLChannelMessage) }
    /**
     * Returns channel links of messages whose sendStatus is 1, newest message first. The limit
     * caps the number of rows, and the join drops links whose message row is gone.
     */
    override suspend fun getErrorChannelMessages(limit: Int): List<IRLChannelMessage> = inRoom(__db, false) { queryRows(__db, SQL_GETERRORCHANNELMESSAGES, arrayOf<Any?>(limit), ::readIRLChannelMessage) }
    /**
     * The SQL has no ORDER BY, so the rows come back in no defined order. Relations are attached
     * to the whole list after the query.
     */
    override suspend fun getMessagesByChannelId(channelId: String): List<Message> = inRoom(__db, false) { withMessageRelations(__db, queryRows(__db, SQL_GETMESSAGESBYCHANNELID, arrayOf<Any?>(channelId), ::readMessage)) }
    /**
     * EXISTS always returns one row holding 0 or 1, which is turned into a Boolean.
     */
    override suspend fun hasMessage(id: String): Boolean = inRoom(__db, false) { queryFirst(__db, SQL_HASMESSAGE, arrayOf<Any?>(id), { it.getInt(0) != 0 }) ?: false }
    /**
     * Is true only when the row exists and isDeleted is 1. A missing message gives false, just
     * like a message that is not deleted.
     */
    override suspend fun isMessageDeleted(id: String): Boolean = inRoom(__db, false) { queryFirst(__db, SQL_ISMESSAGEDELETED, arrayOf<Any?>(id), { it.getInt(0) != 0 }) ?: false }
    /**
     * This is neither a suspend function nor wrapped in inRoom, so the query and the relation
     * lookups run on the calling thread. With no ORDER BY in the SQL, which rows fill the limit is
     * not defined.
     */
    override fun getMessagesByLimit(limit: Int): List<Message> = withMessageRelations(__db, queryRows(__db, SQL_GETMESSAGESBYLIMIT, arrayOf<Any?>(limit), ::readMessage))
    /**
     * status is bound first to match the SET placeholder, and messageId second to match the WHERE
     * placeholder.
     */
    override suspend fun updateMessageStatusCode(messageId: String, status: Int): Unit = writeInRoom(__db, SQL_UPDATEMESSAGESTATUSCODE, arrayOf<Any?>(status, messageId))
    // Also its relations' tables, and the polls its pages are shown with (the Prompts page: a vote stores the poll again).
    override fun pageMessages(channelId: String, excludedIds: List<String>): PagingSource<Int, Message> = pagingOf(__db, SQL_PAGEMESSAGES, arrayOf<Any?>(channelId, excludedIds), arrayOf("message", "channelMessage", "messageEmojiUser", "messageMetadata", "poll", "pollOption", "pollVote"), ::readMessage) { withMessageRelations(__db, it) }
    /**
     * Only message and channelMessage are observed, so changes to reactions or metadata do not
     * invalidate these pages. Each loaded page makes one extra query per row to fetch that row's
     * replies.
     */
    override fun pageMessagesWithThreads(channelId: String): PagingSource<Int, MessageWithThreadsEntity> = pagingOf(__db, SQL_PAGEMESSAGESWITHTHREADS, arrayOf<Any?>(channelId), arrayOf("message", "channelMessage"), ::readMessageWithThreadsEntity) { rows ->
        // Each message with the replies of its thread, stored under the channel's thread key (as getThreadMessages reads them).
        val threadChannelId = IRLChannelMessage.withFilterSuffix(IRLChannelMessage.removeScopes(channelId), ChatChannelPrefix.ThreadChannel)
        // The parent key is the message's chatKey, or its primaryKey when chatKey is null. For
        // example, a row with chatKey "abc" gets every reply whose parentMessageKey is "abc",
        // newest first.
        rows.map { it.copy(threadMessages = queryRows(__db, SQL_THREADREPLIES, arrayOf<Any?>(threadChannelId, it.message.chatKey ?: it.message.primaryKey), ::readIRLMessage)) }
    }
    /**
     * A missing message makes error() throw IllegalStateException instead of returning null.
     * Callers must therefore know that the key exists.
     */
    override suspend fun getMessageWithThreads(id: String): MessageWithThreadsEntity = inRoom(__db, false) { queryFirst(__db, SQL_GETMESSAGEWITHTHREADS, arrayOf<Any?>(id), ::readMessageWithThreadsEntity) ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <MessageWithThreadsEntity>.") }
    /**
     * Replaces any metadata row that has the same key. All entries are written inside one inRoom
     * call.
     */
    override suspend fun insertMetadata(messageMetadata: List<IRLMessageMetadata>): Unit = inRoom(__db, true) { messageMetadata.forEach { write(__db, SQL_INSERTMETADATA, bindIRLMessageMetadata(it)) } }
    /**
     * The key is matched with LIKE, so wildcard characters in messageId can remove metadata of
     * several messages.
     */
    override suspend fun deleteMessageMetadata(messageId: String): Unit = writeInRoom(__db, SQL_DELETEMESSAGEMETADATA, arrayOf<Any?>(messageId))
    /**
     * Writes each reaction with the same statement as insertEmojiUser, inside one inRoom call.
     */
    override suspend fun insertEmojiUsers(users: List<IRLMessageEmojiUser>): Unit = inRoom(__db, true) { users.forEach { write(__db, SQL_INSERTEMOJIUSERS, bindIRLMessageEmojiUser(it)) } }
    override suspend fun insertEmojiUser(emojiUser: IRLMessageEmojiUser): Unit = inRoom(__db, true) { emojiUser.let { write(__db, SQL_INSERTEMOJIUSER, bindIRLMessageEmojiUser(it)) } }
    /**
     * Returns only rows whose isDeleted is 0, newest reaction first. The emoji is matched with
     * LIKE and the message key exactly.
     */
    override suspend fun getEmojiUsers(messageId: String, emoji: String): List<IRLMessageEmojiUser> = inRoom(__db, false) { queryRows(__db, SQL_GETEMOJIUSERS, arrayOf<Any?>(messageId, emoji), ::readIRLMessageEmojiUser) }
    /**
     * Unlike getEmojiUsers, this includes rows flagged isDeleted and every emoji. It emits again
     * whenever messageEmojiUser changes.
     */
    override fun observeEmojiUsers(id: String): Flow<List<IRLMessageEmojiUser>> = flowOf(__db, arrayOf("messageEmojiUser")) { queryRows(__db, SQL_OBSERVEEMOJIUSERS, arrayOf<Any?>(id), ::readIRLMessageEmojiUser) }
    /**
     * maxTime is bound last because its placeholder comes last in the SQL. The query keeps rows
     * whose firstReactedTimeStamp is strictly below maxTime and returns the one with the oldest
     * reactedTimeStamp.
     */
    override suspend fun getEmojiUserByTime(maxTime: Long, messageId: String, emoji: String): IRLMessageEmojiUser? = inRoom(__db, false) { queryFirst(__db, SQL_GETEMOJIUSERBYTIME, arrayOf<Any?>(messageId, emoji, maxTime), ::readIRLMessageEmojiUser) }
    /**
     * Returns the reaction with the highest reactedTimeStamp, whatever its emoji, including rows
     * flagged isDeleted.
     */
    override suspend fun getLatestEmojiUser(messageId: String): IRLMessageEmojiUser? = inRoom(__db, false) { queryFirst(__db, SQL_GETLATESTEMOJIUSER, arrayOf<Any?>(messageId), ::readIRLMessageEmojiUser) }
    /**
     * chatId is compared with the metadata's primaryKey using LIKE. When several rows match, the
     * first one is returned.
     */
    override suspend fun getMessageMetadata(chatId: String): IRLMessageMetadata? = inRoom(__db, false) { queryFirst(__db, SQL_GETMESSAGEMETADATA, arrayOf<Any?>(chatId), ::readIRLMessageMetadata) }
    /**
     * Uses the same INSERT OR REPLACE as insertMetadata, so updating a row that does not exist
     * inserts it.
     */
    override suspend fun updateMetadata(metadata: IRLMessageMetadata): Unit = inRoom(__db, true) { metadata.let { write(__db, SQL_UPDATEMETADATA, bindIRLMessageMetadata(it)) } }
    /**
     * Runs the same DELETE as deleteMessageMetadata.
     */
    override suspend fun clearMessageMetadataById(messageId: String): Unit = writeInRoom(__db, SQL_CLEARMESSAGEMETADATABYID, arrayOf<Any?>(messageId))
    override suspend fun setChatMetadataStatus(chatId: String, status: IRLMessageMetadata.ObjectFetchingStatus, clearGroupAndEvent: Boolean): Unit = __db.withTransaction { super.setChatMetadataStatus(chatId, status, clearGroupAndEvent) }
    /**
     * Stores status.code rather than the enum. Only metadata of a message linked to exactly this
     * channelId is changed, and the message key is matched with LIKE.
     */
    override suspend fun updateMetadataFetchingStatusForChannel(channelId: String, messageId: String, status: IRLMessageMetadata.ObjectFetchingStatus): Unit = writeInRoom(__db, SQL_UPDATEMETADATAFETCHINGSTATUSFORCHANNEL, arrayOf<Any?>(status.code, messageId, channelId))
    /**
     * The message must be in the channel, must match messageId with LIKE, and must have a metadata
     * row whose type is among the labels. At most one row is read, and relations are attached
     * before it is returned.
     */
    override suspend fun findPollMessage(chatId: String, messageId: String, pollMetadataLabels: List<String>): Message? = inRoom(__db, false) { withMessageRelations(__db, listOfNotNull(queryFirst(__db, SQL_FINDPOLLMESSAGE, arrayOf<Any?>(chatId, messageId, pollMetadataLabels), ::readMessage))).firstOrNull() }
    /**
     * Runs the default body in one transaction, so its lookups cannot see a write made halfway
     * through by another transaction.
     */
    override suspend fun findMessage(messageId: String, uniqueId: String): Message? = __db.withTransaction { super.findMessage(messageId, uniqueId) }
    /**
     * The id is matched with LIKE, and only the first matching row is returned with its relations.
     */
    override suspend fun getMessageById(id: String): Message? = inRoom(__db, false) { withMessageRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETMESSAGEBYID, arrayOf<Any?>(id), ::readMessage))).firstOrNull() }
    override suspend fun getMessageByChannel(channelId: String, id: String): Message? = inRoom(__db, false) { withMessageRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETMESSAGEBYCHANNEL, arrayOf<Any?>(channelId, id), ::readMessage))).firstOrNull() }
    /**
     * Re-runs on changes to any of the four listed tables. When the query finds no row, error()
     * throws IllegalStateException inside the flow, which reaches the collector.
     */
    override fun observeMessage(id: String, channelId: List<String>): Flow<Message> = flowOf(__db, arrayOf("message", "channelMessage", "messageEmojiUser", "messageMetadata")) { withMessageRelations(__db, listOfNotNull(queryFirst(__db, SQL_OBSERVEMESSAGE, arrayOf<Any?>(id, channelId), ::readMessage))).firstOrNull() ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <Message>.") }
    /**
     * uniqueId is compared with the message's chatKey using LIKE, not with its primaryKey.
     */
    override suspend fun getMessageByUniqueId(uniqueId: String): Message? = inRoom(__db, false) { withMessageRelations(__db, listOfNotNull(queryFirst(__db, SQL_GETMESSAGEBYUNIQUEID, arrayOf<Any?>(uniqueId), ::readMessage))).firstOrNull() }
    override suspend fun getMessagesByChannel(channelId: String, ids: List<String>): List<Message> = inRoom(__db, false) { withMessageRelations(__db, queryRows(__db, SQL_GETMESSAGESBYCHANNEL, arrayOf<Any?>(ids, channelId), ::readMessage)) }
    /**
     * Returns the rows the IN clause matches, each with its relations attached, in no defined
     * order.
     */
    override suspend fun getMessagesByIds(ids: List<String>): List<Message> = inRoom(__db, false) { withMessageRelations(__db, queryRows(__db, SQL_GETMESSAGESBYIDS, arrayOf<Any?>(ids), ::readMessage)) }
    override suspend fun getMessagesByIdsInChannel(channelId: String, ids: List<String>): List<Message> = inRoom(__db, false) { withMessageRelations(__db, queryRows(__db, SQL_GETMESSAGESBYIDSINCHANNEL, arrayOf<Any?>(ids, channelId), ::readMessage)) }
    /**
     * The key is bound twice, so a row matches when either its primaryKey or its chatKey equals
     * it. Only the first row is returned.
     */
    override suspend fun getIrlMessageByKey(key: String): IRLMessage? = inRoom(__db, false) { queryFirst(__db, SQL_GETIRLMESSAGEBYKEY, arrayOf<Any?>(key, key), ::readIRLMessage) }
    /**
     * Returns the message only when it is linked to exactly this channelId.
     */
    override suspend fun getIrlMessage(id: String, channelId: String): IRLMessage? = inRoom(__db, false) { queryFirst(__db, SQL_GETIRLMESSAGE, arrayOf<Any?>(id, channelId), ::readIRLMessage) }
    /**
     * Runs the same query as getIrlMessageOrNull except for the LIMIT. Both return only the first
     * row.
     */
    override suspend fun getIrlMessageById(id: String): IRLMessage? = inRoom(__db, false) { queryFirst(__db, SQL_GETIRLMESSAGEBYID, arrayOf<Any?>(id), ::readIRLMessage) }
    override suspend fun getIrlMessageOrNull(id: String): IRLMessage? = inRoom(__db, false) { queryFirst(__db, SQL_GETIRLMESSAGEORNULL, arrayOf<Any?>(id), ::readIRLMessage) }
    /**
     * Pages only parent messages (isParentMessage = 1) of exactly this channel and reads just two
     * columns, with no relations attached.
     */
    override fun pageTopChats(chatID: String): PagingSource<Int, TopChatEntity> = pagingOf(__db, SQL_PAGETOPCHATS, arrayOf<Any?>(chatID), arrayOf("message", "channelMessage"), ::readTopChatEntity)
    /**
     * Not a suspend function: runInTransaction blocks the caller until the write commits.
     */
    override fun insertEmoji(irlEmoji: IRLEmoji): Unit { __db.runInTransaction(Runnable { irlEmoji.let { write(__db, SQL_INSERTEMOJI, bindIRLEmoji(it)) } }) }
    override fun insertEmojiAlias(irlEmojiAlias: IRLEmojiAlias): Unit { __db.runInTransaction(Runnable { irlEmojiAlias.let { write(__db, SQL_INSERTEMOJIALIAS, bindIRLEmojiAlias(it)) } }) }
    /**
     * The default body writes the emoji and its aliases. Running it in one transaction stores them
     * together or not at all.
     */
    override suspend fun insertEmojiWithAliases(emoji: Emoji): Unit = __db.withTransaction { super.insertEmojiWithAliases(emoji) }
    /**
     * The argument is matched with LIKE against the emoji column of emojiAlias.
     */
    override suspend fun deleteEmojiAliases(messageId: String): Unit = writeInRoom(__db, SQL_DELETEEMOJIALIASES, arrayOf<Any?>(messageId))
    /**
     * The >= keeps emojis whose updatedAt equals since. Aliases are attached to each returned
     * emoji.
     */
    override suspend fun getEmojisSince(since: Long): List<Emoji> = inRoom(__db, false) { withEmojiAliases(__db, queryRows(__db, SQL_GETEMOJISSINCE, arrayOf<Any?>(since), ::readEmoji)) }
    /**
     * since may be null. What that selects is decided by the default body, which here runs in one
     * transaction.
     */
    override suspend fun getEmojisWithAliasesFrom(since: Long?): List<Emoji> = __db.withTransaction { super.getEmojisWithAliasesFrom(since) }
    /**
     * Reads every emoji and its aliases on the calling thread, with no suspend and no inRoom.
     */
    override fun getAllEmojisWithAliases(): List<Emoji> = withEmojiAliases(__db, queryRows(__db, SQL_GETALLEMOJISWITHALIASES, arrayOf<Any?>(), ::readEmoji))
    /**
     * channelId is matched with LIKE. Each row's channelId and updatedAt become one
     * ChannelTimestamp.
     */
    override fun observeThreadReadStates(channelId: String): Flow<List<ChannelTimestamp>> = flowOf(__db, arrayOf("threads_reads")) { queryRows(__db, SQL_OBSERVETHREADREADSTATES, arrayOf<Any?>(channelId), ::readChannelTimestamp) }
    /**
     * The array follows the SQL's placeholder order: creation_date for SET, then channelId, userId
     * and messageId for WHERE. When no row matches, nothing changes.
     */
    override suspend fun updateMessageReadState(messageId: String, userId: Long, channelId: String, creation_date: Double): Unit = writeInRoom(__db, SQL_UPDATEMESSAGEREADSTATE, arrayOf<Any?>(creation_date, channelId, userId, messageId))
    /**
     * Replaces the prompt type stored for any key that is already present.
     */
    override suspend fun insertPromptTypes(promptTypes: List<IRLPromptTypes>): Unit = inRoom(__db, true) { promptTypes.forEach { write(__db, SQL_INSERTPROMPTTYPES, bindIRLPromptTypes(it)) } }
    /**
     * Deletes the silencedUser rows whose primaryKey matches messageId with LIKE.
     */
    override suspend fun deleteSilencedUsersForMessage(messageId: String): Unit = writeInRoom(__db, SQL_DELETESILENCEDUSERSFORMESSAGE, arrayOf<Any?>(messageId))
    /**
     * An entry with the same key as a stored row replaces it.
     */
    override suspend fun insertSubscribedUsers(subscribedUser: List<IRLSubscribedUsers>): Unit = inRoom(__db, true) { subscribedUser.forEach { write(__db, SQL_INSERTSUBSCRIBEDUSERS, bindIRLSubscribedUsers(it)) } }
    override suspend fun insertSilencedUsers(silencedUsers: List<IRLSilencedUsers>): Unit = inRoom(__db, true) { silencedUsers.forEach { write(__db, SQL_INSERTSILENCEDUSERS, bindIRLSilencedUsers(it)) } }
    /**
     * Writes all 32 columns. With REPLACE, a stored row with the same key is deleted and the new
     * row inserted, so every column takes the entity's value.
     */
    override suspend fun updateMessage(message: IRLMessage): Unit = inRoom(__db, true) { message.let { write(__db, SQL_UPDATEMESSAGE, bindIRLMessage(it)) } }
    override suspend fun insertRepliedUsers(repliedUsers: List<IRLRepliedUsers>): Unit = inRoom(__db, true) { repliedUsers.forEach { write(__db, SQL_INSERTREPLIEDUSERS, bindIRLRepliedUsers(it)) } }
    /**
     * The default body handles one MessageUpdate. The transaction makes its writes commit
     * together.
     */
    override suspend fun insertMessage(update: MessageUpdate): Unit = __db.withTransaction { super.insertMessage(update) }
    /**
     * The default body gets the message, status and throwable, and the transaction makes its steps
     * commit together.
     */
    override suspend fun updateSendStatus(message: IRLMessage, status: Int, throwable: Throwable?): Unit = __db.withTransaction { super.updateSendStatus(message, status, throwable) }
    /**
     * The whole list is applied in one transaction, so a failure on any update rolls back the
     * updates written before it.
     */
    override suspend fun insertAllMessages(update: List<MessageUpdate>): Unit = __db.withTransaction { super.insertAllMessages(update) }
    /**
     * Matches getMessagesSince exactly: non-deleted messages of the channel with a timestamp
     * strictly after time, newest first.
     */
    override suspend fun getMessagesAfter(channelId: String, time: Double): List<Message> = inRoom(__db, false) { withMessageRelations(__db, queryRows(__db, SQL_GETMESSAGESAFTER, arrayOf<Any?>(channelId, time), ::readMessage)) }
    override suspend fun getMessagesSince(channelId: String, since: Double): List<Message> = inRoom(__db, false) { withMessageRelations(__db, queryRows(__db, SQL_GETMESSAGESSINCE, arrayOf<Any?>(channelId, since), ::readMessage)) }
    /**
     * The default body runs in one transaction, so reading and setting the channel's latest time
     * cannot interleave with another transaction.
     */
    override suspend fun updateLatestMessage(chatId: String, time: Double): Unit = __db.withTransaction { super.updateLatestMessage(chatId, time) }
    /**
     * A NULL column and a missing channel row both return null.
     */
    override suspend fun getLatestMessageTime(chatId: String): Double? = inRoom(__db, false) { queryFirst(__db, SQL_GETLATESTMESSAGETIME, arrayOf<Any?>(chatId), { if (it.isNull(0)) null else it.getDouble(0) }) }
    override suspend fun setLatestMessageTime(chatId: String, time: Double): Unit = writeInRoom(__db, SQL_SETLATESTMESSAGETIME, arrayOf<Any?>(time, chatId))
    /**
     * Emits the channel's latestMessageTimestamp, or null, each time chatChannel changes.
     */
    override fun observeLatestMessageTime(channelId: String): Flow<Double?> = flowOf(__db, arrayOf("chatChannel")) { queryFirst(__db, SQL_OBSERVELATESTMESSAGETIME, arrayOf<Any?>(channelId), { if (it.isNull(0)) null else it.getDouble(0) }) }
    /**
     * Builds a map from threadId to lastOpenedAt. If two rows share a threadId, toMap keeps the
     * later row's value.
     */
    override fun observeUnreadThreads(channelId: String): Flow<Map<String, Double>> = flowOf(__db, arrayOf("channel_reads")) { queryRows(__db, SQL_OBSERVEUNREADTHREADS, arrayOf<Any?>(channelId)) { it.getString(0) to it.getDouble(1) }.toMap() }
    /**
     * Removes only the channel links, which are matched with LIKE. The message rows themselves
     * stay.
     */
    override suspend fun deleteChannelMessages(channelId: String): Unit = writeInRoom(__db, SQL_DELETECHANNELMESSAGES, arrayOf<Any?>(channelId))
    /**
     * status is written to isRemovedFromServer of every chats_list row whose channelId matches
     * with LIKE.
     */
    override suspend fun updateChannelStatus(channelId: String, status: Int): Unit = writeInRoom(__db, SQL_UPDATECHANNELSTATUS, arrayOf<Any?>(status, channelId))
    /**
     * Deletes the message rows whose primaryKey matches with LIKE, which with wildcards can be
     * more than one.
     */
    override suspend fun deleteMessageById(id: String): Unit = writeInRoom(__db, SQL_DELETEMESSAGEBYID, arrayOf<Any?>(id))
    /**
     * Sets threadMessagesCount to 0 but leaves the reply rows in place.
     */
    override suspend fun clearMessageReplies(messageId: String): Unit = writeInRoom(__db, SQL_CLEARMESSAGEREPLIES, arrayOf<Any?>(messageId))
    /**
     * Returns distinct keys with a timestamp strictly after since, for channels matched with LIKE.
     */
    override suspend fun getMessageIdsSince(since: Long, channelId: String): List<String> = inRoom(__db, false) { queryRows(__db, SQL_GETMESSAGEIDSSINCE, arrayOf<Any?>(since, channelId), { it.getString(0) }) }
    /**
     * Counts channel links whose key is not among messageIds. COUNT always gives one row, and ?: 0
     * only covers a null result.
     */
    override suspend fun countUnreadMessages(channelId: String, messageIds: List<String>): Int = inRoom(__db, false) { queryFirst(__db, SQL_COUNTUNREADMESSAGES, arrayOf<Any?>(channelId, messageIds), { it.getInt(0) }) ?: 0 }
    /**
     * Unlike hasMessage, this emits again each time the message table changes.
     */
    override fun observeMessageExists(id: String): Flow<Boolean> = flowOf(__db, arrayOf("message")) { queryFirst(__db, SQL_OBSERVEMESSAGEEXISTS, arrayOf<Any?>(id), { it.getInt(0) != 0 }) ?: false }
    /**
     * Emits the newest updatedMessage row of the channel. An empty table for that channel makes
     * error() throw inside the flow.
     */
    override fun observeUpdatedMessage(id: String): Flow<IRLUpdatedMessage> = flowOf(__db, arrayOf("updatedMessage")) { queryFirst(__db, SQL_OBSERVEUPDATEDMESSAGE, arrayOf<Any?>(id), ::readIRLUpdatedMessage) ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <IRLUpdatedMessage>.") }
    /**
     * A row with the same key is replaced.
     */
    override suspend fun insertUpdatedMessage(updatedMessage: IRLUpdatedMessage): Unit = inRoom(__db, true) { updatedMessage.let { write(__db, SQL_INSERTUPDATEDMESSAGE, bindIRLUpdatedMessage(it)) } }

    /**
     * Holds the SQL text for each method above. Each array in those methods binds its values to
     * the placeholders in the order they appear here.
     */
    companion object {
        private const val SQL_OBSERVECHANNELREAD = "SELECT latestMessageTimestamp FROM chatChannel WHERE channelId = ?"
        private const val SQL_DELETEMESSAGEEMOJIS = "DELETE FROM messageEmojiUser WHERE chatPrimaryKey = ?"
        private const val SQL_GETUNREADCOUNT = "SELECT COUNT(primaryKey) FROM channelMessage WHERE channelId LIKE ?"
        private const val SQL_UPDATEMESSAGECHANNEL = "UPDATE channelMessage SET channelId = ? WHERE primaryKey LIKE ?"
        private const val SQL_INSERTCHANNELMESSAGE = "INSERT OR REPLACE INTO `channelMessage` (`channelId`, `primaryKey`, `isParent`) VALUES (?,?,?)"
        /**
         * This is the same statement as SQL_INSERTCHANNELMESSAGE. The two constants can change
         * independently.
         */
        private const val SQL_INSERTCHANNELMESSAGES = "INSERT OR REPLACE INTO `channelMessage` (`channelId`, `primaryKey`, `isParent`) VALUES (?,?,?)"
        private const val SQL_GETCHANNELMESSAGE = "SELECT * FROM channelMessage WHERE primaryKey = ? LIMIT 1"
        private const val SQL_GETERRORCHANNELMESSAGES = "SELECT channelMessage.* FROM channelMessage INNER JOIN message ON message.primaryKey = channelMessage.primaryKey WHERE message.sendStatus = 1 ORDER BY message.timestamp DESC LIMIT ?"
        private const val SQL_GETMESSAGESBYCHANNELID = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?)"
        private const val SQL_HASMESSAGE = "SELECT EXISTS(SELECT 1 FROM message WHERE primaryKey = ?)"
        private const val SQL_ISMESSAGEDELETED = "SELECT EXISTS(SELECT 1 FROM message WHERE primaryKey = ? AND isDeleted = 1)"
        private const val SQL_GETMESSAGESBYLIMIT = "SELECT * FROM message LIMIT ?"
        private const val SQL_UPDATEMESSAGESTATUSCODE = "UPDATE message SET sendStatus = ? WHERE primaryKey = ?"
        private const val SQL_PAGEMESSAGES = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId LIKE ?) AND messageType IN (?) ORDER BY timestamp DESC"
        private const val SQL_THREADREPLIES = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?) AND parentMessageKey = ? ORDER BY timestamp DESC"
        private const val SQL_PAGEMESSAGESWITHTHREADS = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId LIKE ?) ORDER BY timestamp DESC"
        private const val SQL_GETMESSAGEWITHTHREADS = "SELECT * FROM message WHERE primaryKey = ?"
        private const val SQL_INSERTMETADATA = "INSERT OR REPLACE INTO `messageMetadata` (`metadataId`, `primaryKey`, `type`, `key`, `groupId`, `eventId`, `status`) VALUES (?,?,?,?,?,?,?)"
        private const val SQL_DELETEMESSAGEMETADATA = "DELETE FROM messageMetadata WHERE primaryKey LIKE ?"
        private const val SQL_INSERTEMOJIUSERS = "INSERT OR REPLACE INTO `messageEmojiUser` (`chatEmojiUserPrimaryKey`, `chatPrimaryKey`, `emojiPrimaryKey`, `userId`, `reactedTimeStamp`, `firstReactedTimeStamp`, `isDeleted`) VALUES (?,?,?,?,?,?,?)"
        /**
         * This is the same statement as SQL_INSERTEMOJIUSERS.
         */
        private const val SQL_INSERTEMOJIUSER = "INSERT OR REPLACE INTO `messageEmojiUser` (`chatEmojiUserPrimaryKey`, `chatPrimaryKey`, `emojiPrimaryKey`, `userId`, `reactedTimeStamp`, `firstReactedTimeStamp`, `isDeleted`) VALUES (?,?,?,?,?,?,?)"
        private const val SQL_GETEMOJIUSERS = "SELECT * FROM messageEmojiUser WHERE chatPrimaryKey = ? AND emojiPrimaryKey LIKE ? AND isDeleted = 0 ORDER BY reactedTimeStamp DESC"
        private const val SQL_OBSERVEEMOJIUSERS = "SELECT * FROM messageEmojiUser WHERE chatPrimaryKey = ? ORDER BY reactedTimeStamp DESC"
        private const val SQL_GETEMOJIUSERBYTIME = "SELECT * FROM messageEmojiUser WHERE chatPrimaryKey = ? AND emojiPrimaryKey LIKE ? AND firstReactedTimeStamp < ? ORDER BY reactedTimeStamp ASC LIMIT 1"
        private const val SQL_GETLATESTEMOJIUSER = "SELECT * FROM messageEmojiUser WHERE chatPrimaryKey = ? ORDER BY reactedTimeStamp DESC LIMIT 1"
        private const val SQL_GETMESSAGEMETADATA = "SELECT * FROM messageMetadata WHERE primaryKey LIKE ? LIMIT 1"
        /**
         * This is the same INSERT OR REPLACE as SQL_INSERTMETADATA, so updateMetadata inserts when
         * no row exists.
         */
        private const val SQL_UPDATEMETADATA = "INSERT OR REPLACE INTO `messageMetadata` (`metadataId`, `primaryKey`, `type`, `key`, `groupId`, `eventId`, `status`) VALUES (?,?,?,?,?,?,?)"
        private const val SQL_CLEARMESSAGEMETADATABYID = "DELETE FROM messageMetadata WHERE primaryKey LIKE ?"
        private const val SQL_UPDATEMETADATAFETCHINGSTATUSFORCHANNEL = "UPDATE messageMetadata SET status = ? WHERE primaryKey LIKE ? AND primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?)"
        private const val SQL_FINDPOLLMESSAGE = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?) AND primaryKey LIKE ? AND primaryKey IN (SELECT primaryKey FROM messageMetadata WHERE type IN (?)) LIMIT 1"
        private const val SQL_GETMESSAGEBYID = "SELECT * FROM message WHERE primaryKey LIKE ? LIMIT 1"
        private const val SQL_GETMESSAGEBYCHANNEL = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?) AND primaryKey LIKE ?"
        private const val SQL_OBSERVEMESSAGE = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId LIKE ?) AND messageType IN (?) LIMIT 1"
        private const val SQL_GETMESSAGEBYUNIQUEID = "SELECT * FROM message WHERE chatKey LIKE ? LIMIT 1"
        private const val SQL_GETMESSAGESBYCHANNEL = "SELECT * FROM message WHERE messageType IN (?) AND primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?)"
        private const val SQL_GETMESSAGESBYIDS = "SELECT * FROM message WHERE primaryKey IN (?)"
        private const val SQL_GETMESSAGESBYIDSINCHANNEL = "SELECT * FROM message WHERE primaryKey IN (?) AND primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId LIKE ?)"
        private const val SQL_GETIRLMESSAGEBYKEY = "SELECT * FROM message WHERE primaryKey = ? OR chatKey = ?"
        private const val SQL_GETIRLMESSAGE = "SELECT * FROM message WHERE primaryKey = ? AND primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?)"
        private const val SQL_GETIRLMESSAGEBYID = "SELECT * FROM message WHERE primaryKey IN (?)"
        private const val SQL_GETIRLMESSAGEORNULL = "SELECT * FROM message WHERE primaryKey IN (?) LIMIT 1"
        private const val SQL_PAGETOPCHATS = "SELECT channelMessage.channelId, message.primaryKey FROM message INNER JOIN channelMessage ON channelMessage.primaryKey = message.primaryKey WHERE channelMessage.channelId = ? AND message.isParentMessage = 1"
        private const val SQL_INSERTEMOJI = "INSERT OR REPLACE INTO `emoji` (`emoji`, `emojiDescription`, `category`, `tags`, `priority`) VALUES (?,?,?,?,?)"
        private const val SQL_INSERTEMOJIALIAS = "INSERT OR REPLACE INTO `emojiAlias` (`emoji`, `alias`) VALUES (?,?)"
        private const val SQL_DELETEEMOJIALIASES = "DELETE FROM emojiAlias WHERE emoji LIKE ?"
        private const val SQL_GETEMOJISSINCE = "SELECT * FROM emoji WHERE updatedAt >= ?"
        private const val SQL_GETALLEMOJISWITHALIASES = "SELECT * FROM emoji"
        private const val SQL_OBSERVETHREADREADSTATES = "SELECT channelId, updatedAt FROM threads_reads WHERE channelId LIKE ?"
        private const val SQL_UPDATEMESSAGEREADSTATE = "UPDATE channel_reads SET lastOpenedAt = ? WHERE channelId = ? and userId = ? and messageId = ?"
        private const val SQL_INSERTPROMPTTYPES = "INSERT OR REPLACE INTO `messagePromptType` (`primaryKey`, `promptType`) VALUES (?,?)"
        private const val SQL_DELETESILENCEDUSERSFORMESSAGE = "DELETE FROM silencedUser WHERE primaryKey LIKE ?"
        private const val SQL_INSERTSUBSCRIBEDUSERS = "INSERT OR REPLACE INTO `subscribedUser` (`primaryKey`, `userId`) VALUES (?,?)"
        private const val SQL_INSERTSILENCEDUSERS = "INSERT OR REPLACE INTO `silencedUser` (`primaryKey`, `userId`) VALUES (?,?)"
        private const val SQL_UPDATEMESSAGE = "INSERT OR REPLACE INTO `message` (`primaryKey`, `chatKey`, `timestamp`, `message`, `messageType`, `url`, `sendStatus`, `isDeleted`, `modifiedAt`, `isTrendingChat`, `userId`, `contactId`, `replyChatKey`, `imageUrl`, `videoUrl`, `videoMillisecondsDuration`, `audioUrl`, `audioMillisecondsDuration`, `mediaWidth`, `mediaHeight`, `thumbnail`, `parentMessageKey`, `isParentMessage`, `threadMessagesCount`, `threadEntityId`, `threadEntityName`, `welnovelTemplate`, `welnovelText`, `welnovelId`, `promptTitle`, `pollKey`, `canRetry`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        private const val SQL_INSERTREPLIEDUSERS = "INSERT OR REPLACE INTO `repliedUser` (`primaryKey`, `userId`) VALUES (?,?)"
        private const val SQL_GETMESSAGESAFTER = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?) AND isDeleted = 0 AND timestamp > ? ORDER BY timestamp DESC"
        /**
         * This is the same text as SQL_GETMESSAGESAFTER, so the two methods return the same rows.
         */
        private const val SQL_GETMESSAGESSINCE = "SELECT * FROM message WHERE primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId = ?) AND isDeleted = 0 AND timestamp > ? ORDER BY timestamp DESC"
        private const val SQL_GETLATESTMESSAGETIME = "SELECT latestMessageTimestamp FROM chatChannel WHERE channelId = ?"
        private const val SQL_SETLATESTMESSAGETIME = "UPDATE chatChannel SET latestMessageTimestamp = ? WHERE channelId = ?"
        /**
         * This is the same query as SQL_GETLATESTMESSAGETIME. It is used by the observing method.
         */
        private const val SQL_OBSERVELATESTMESSAGETIME = "SELECT latestMessageTimestamp FROM chatChannel WHERE channelId = ?"
        private const val SQL_OBSERVEUNREADTHREADS = "SELECT threadId, lastOpenedAt FROM channel_reads WHERE channelId = ?"
        private const val SQL_DELETECHANNELMESSAGES = "DELETE FROM channelMessage WHERE channelId LIKE ?"
        private const val SQL_UPDATECHANNELSTATUS = "UPDATE chats_list SET isRemovedFromServer = ? WHERE channelId LIKE ?"
        private const val SQL_DELETEMESSAGEBYID = "DELETE FROM message WHERE primaryKey LIKE ?"
        private const val SQL_CLEARMESSAGEREPLIES = "UPDATE message SET threadMessagesCount = 0 WHERE primaryKey LIKE ?"
        private const val SQL_GETMESSAGEIDSSINCE = "SELECT DISTINCT primaryKey FROM message WHERE timestamp > ? AND primaryKey IN (SELECT primaryKey FROM channelMessage WHERE channelId LIKE ?)"
        private const val SQL_COUNTUNREADMESSAGES = "SELECT COUNT(primaryKey) FROM channelMessage WHERE channelId LIKE ? AND primaryKey NOT IN (?)"
        private const val SQL_OBSERVEMESSAGEEXISTS = "SELECT EXISTS(SELECT * FROM message WHERE primaryKey = ?)"
        private const val SQL_OBSERVEUPDATEDMESSAGE = "SELECT * FROM updatedMessage WHERE channelId = ? ORDER BY timeStamp DESC LIMIT 1"
        private const val SQL_INSERTUPDATEDMESSAGE = "INSERT OR REPLACE INTO `updatedMessage` (`channelId`, `timeStamp`, `type`) VALUES (?,?,?)"

        /**
         * No type converters are listed; the read and bind functions convert the values
         * themselves.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
