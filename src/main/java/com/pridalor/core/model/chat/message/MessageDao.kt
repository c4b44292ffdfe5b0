/*
 * Room DAO for a chat store that covers messages, their metadata, emoji reactions, the emoji
 * catalogue and its aliases, prompt types, and channel and thread read times. Most members are
 * annotated queries. Default-bodied methods compose those queries, and the ones marked
 * @Transaction make multi-step writes commit or roll back as one unit. For example, insertMessage
 * clears and refills a message's metadata, emojis and silenced users and then upserts the message.
 * Observers return Flow, and getUnreadThreadTab and getUnreadThreads combine two flows to derive
 * unread flags by comparing stored times. PagingSource queries feed lists that show pinned
 * messages first.
 */
package com.pridalor.core.model.chat.message

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import chatsync.ChannelTimestamp
import chatsync.MessageUpdate
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.emoji.IRLEmoji
import com.pridalor.core.model.chat.emoji.IRLEmojiAlias
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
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
import app.emoji2.Emoji
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Room generates the implementation, so every abstract member needs a Room annotation, while
 * members with bodies run as written.
 */
@Dao
interface MessageDao {

    /**
     * Like any Room Flow query, this re-emits whenever channel_read_on_chat_timestamps changes.
     */
    @Transaction
    @Query("SELECT lastMessageReadTime FROM channel_read_on_chat_timestamps WHERE channelId = :id")
    fun observeChannelRead(id: String): Flow<Boolean>

    /**
     * insertMessage calls this before inserting the update's emoji users.
     */
    @Query("DELETE FROM msg_emojis WHERE message_id = :messageId")
    suspend fun deleteMessageEmojis(messageId: String)

    /**
     * Loads the message by channel and id and keeps only reactions whose isDeleted is false. It
     * returns an empty list when the message is absent or has no emoji list.
     */
    @Transaction
    suspend fun getChatEmojiReactions(messageId: String, channelId: String): List<IRLMessageEmojiUser> {
        return getMessageByChannel(channelId, messageId)?.emojis?.filter { !it.isDeleted } ?: emptyList()
    }

    /**
     * LIKE treats % and _ in the argument as wildcards, and in SQLite it ignores case for ASCII
     * letters, so an id containing those characters can match other channels.
     */
    @Query("SELECT COUNT(messageID) FROM message_chat_timestamps WHERE channelID LIKE :channelId")
    suspend fun getUnreadCount(channelId: String): Int

    /**
     * The message is matched with LIKE on id, so a pattern-like id can move several rows.
     */
    @Transaction
    @Query("UPDATE message_chat_timestamps SET channelID = :channelId WHERE id LIKE :messageId")
    suspend fun updateMessageChannel(messageId: String, channelId: String)

    /**
     * REPLACE deletes a conflicting row and inserts the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannelMessage(channelMessage: IRLChannelMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannelMessages(channelMessage: List<IRLChannelMessage>)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM channels_messages WHERE id = :id LIMIT 1")
    suspend fun getChannelMessage(id: String): IRLChannelMessage?

    @Query("SELECT * FROM channels_messages WHERE status = 1 ORDER BY createdAt DESC LIMIT :limit")
    suspend fun getErrorChannelMessages(limit: Int = 1): List<IRLChannelMessage>

    /**
     * Rows with isPinned = 1 come first, ordered by pinnedAt ascending and then pinnedOrder
     * descending. Unpinned rows follow, ordered the same way.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE channelID = :channelId ORDER BY isPinned DESC, pinnedAt ASC, pinnedOrder DESC")
    suspend fun getMessagesByChannelId(channelId: String): List<Message>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM message_chat_timestamps WHERE messageID = :id)")
    suspend fun hasMessage(id: String): Boolean

    /**
     * Returns false both when the message is absent and when it exists but is not deleted.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM message_chat_timestamps WHERE messageID = :id AND isDeleted = 1)")
    suspend fun isMessageDeleted(id: String): Boolean

    /**
     * This is not a suspend function, so the caller must run it off the main thread, because Room
     * rejects main-thread queries by default. Without ORDER BY, which rows fill the limit is
     * unspecified.
     */
    @Query("SELECT * FROM message_chat_timestamps WHERE removedFromServer = 0 LIMIT :limit")
    fun getMessagesByLimit(limit: Int): List<Message>

    @Query("UPDATE message_chat_timestamps SET statusCode = :status WHERE messageID = :messageId")
    suspend fun updateMessageStatusCode(messageId: String, status: Int)

    /**
     * The CASE terms are NULL for unpinned rows, so pinnedAt and pinnedOrder only rank pinned
     * rows. Example: pinned A (pinnedAt 10) and B (pinnedAt 5), plus unpinned C (startDate 100)
     * and D (startDate 200), page as B, A, D, C.
     */
    @Query(
        """
        SELECT
            p.id as _id,
            p.* FROM message_chat_timestamps p
        WHERE removedFromServer = 0 AND p.channelID LIKE :channelId AND p.id NOT IN (:excludedIds)
        ORDER BY
            p.isPinned DESC,
            CASE WHEN p.isPinned = 1 then p.pinnedAt END ASC,
            CASE WHEN p.isPinned = 1 then p.pinnedOrder END DESC,
            p.startDate DESC
    """
    )
    fun pageMessages(channelId: String, excludedIds: List<String>): PagingSource<Int, Message>

    /**
     * The LEFT JOIN keeps messages that have no thread, with the thread columns left null. A
     * message matched by several chats_list rows appears once per match.
     */
    @Query(
        """
        SELECT
            p.id as _id,
            p.*,
            c.id as threadID,
            c.repliesCount,
            c.lastRepliedUsersString,
            c.senderID
        FROM message_chat_timestamps p
        LEFT JOIN chats_list c ON c.replyMessageID LIKE p.id
        WHERE p.removedFromServer = 0 AND p.channelID LIKE :channelId
        ORDER BY
            p.isPinned DESC,
            CASE WHEN p.isPinned = 1 then p.pinnedAt END ASC,
            CASE WHEN p.isPinned = 1 then p.pinnedOrder END DESC,
            p.startDate DESC
    """
    )
    fun pageMessagesWithThreads(channelId: String): PagingSource<Int, MessageWithThreadsEntity>

    /**
     * If the join yields several rows, Room maps only the first row for this single-object return.
     */
    @Transaction
    @Query(
        """
        SELECT
            p.id as _id,
            p.*,
            c.id as threadID,
            c.repliesCount,
            c.lastRepliedUsersString,
            c.senderID
        FROM message_chat_timestamps p
        LEFT JOIN chats_list c ON c.replyMessageID LIKE p.id
        WHERE p.removedFromServer = 0 AND p.id = :id
        ORDER BY
            p.isPinned DESC,
            CASE WHEN p.isPinned = 1 then p.pinnedAt END ASC,
            CASE WHEN p.isPinned = 1 then p.pinnedOrder END DESC,
            p.startDate DESC
        """
    )
    suspend fun getMessageWithThreads(id: String): MessageWithThreadsEntity

    /**
     * REPLACE overwrites metadata rows whose keys already exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMetadata(messageMetadata: List<IRLMessageMetadata>)

    /**
     * This runs the same statement as clearMessageMetadataById, and insertMessage calls both.
     */
    @Query("DELETE FROM message_chat_metadata WHERE messageID LIKE :messageId")
    suspend fun deleteMessageMetadata(messageId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmojiUsers(users: List<IRLMessageEmojiUser>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmojiUser(emojiUser: IRLMessageEmojiUser)

    /**
     * Soft-deleted reactions are excluded, and the newest updatedAt comes first.
     */
    @Transaction
    @Query("SELECT * FROM message_chat_emojis WHERE messageID = :messageId AND emoji LIKE :emoji AND isDeleted = 0 ORDER BY updatedAt DESC")
    suspend fun getEmojiUsers(messageId: String, emoji: String): List<IRLMessageEmojiUser>

    /**
     * Unlike getEmojiUsers, this includes rows with isDeleted set.
     */
    @Transaction
    @Query("SELECT * FROM message_chat_emojis WHERE messageID = :id ORDER BY updatedAt DESC")
    fun observeEmojiUsers(id: String): Flow<List<IRLMessageEmojiUser>>

    /**
     * Among rows with beginDate strictly below maxTime, returns the one with the oldest updatedAt.
     * Example: rows (beginDate 3, updatedAt 9) and (beginDate 4, updatedAt 6) with maxTime 5 give
     * the second row; maxTime 3 gives null.
     */
    @Transaction
    @Query("SELECT * FROM message_chat_emojis WHERE messageID = :messageId AND emoji LIKE :emoji AND beginDate < :maxTime ORDER BY updatedAt ASC LIMIT 1")
    suspend fun getEmojiUserByTime(
        maxTime: Long,
        messageId: String,
        emoji: String
    ): IRLMessageEmojiUser?

    @Query("SELECT * FROM message_chat_emojis WHERE messageID = :messageId ORDER BY updatedAt DESC LIMIT 1")
    suspend fun getLatestEmojiUser(messageId: String): IRLMessageEmojiUser?

    @Query("SELECT * FROM message_chat_metadata WHERE messageID LIKE :chatId LIMIT 1")
    suspend fun getMessageMetadata(chatId: String): IRLMessageMetadata?

    @Upsert
    suspend fun updateMetadata(metadata: IRLMessageMetadata)

    /**
     * This deletes by LIKE, so the match is case-insensitive for ASCII letters.
     */
    @Query("DELETE FROM message_chat_metadata WHERE messageID LIKE :messageId")
    suspend fun clearMessageMetadataById(messageId: String)

    /**
     * The transaction makes the read, change and upsert atomic. When no metadata row exists,
     * nothing is written.
     */
    @Transaction
    suspend fun setChatMetadataStatus(
        chatId: String,
        status: IRLMessageMetadata.ObjectFetchingStatus,
        clearGroupAndEvent: Boolean,
    ) {
        // The metadata row is mutated in memory and only persisted by updateMetadata below.
        getMessageMetadata(chatId)?.let {
            it.fetchingStatus = status
            if (clearGroupAndEvent) {
                it.groupId = null
                it.eventId = null
            }
            updateMetadata(it)
        }
    }

    /**
     * The subquery restricts the update to metadata of messages that belong to channelId in the
     * messages table.
     */
    @Query("UPDATE message_chat_metadata SET fetchingStatus = :status WHERE messageID LIKE :messageId AND messageID IN (SELECT id FROM messages WHERE channelID = :channelId)")
    suspend fun updateMetadataFetchingStatusForChannel(
        channelId: String,
        messageId: String,
        status: IRLMessageMetadata.ObjectFetchingStatus,
    )

    /**
     * A match requires the message to be in chatId and to have a metadata row whose type is in the
     * labels. The default list holds only the poll label.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE channelID = :chatId AND id LIKE :messageId AND id IN (SELECT messageID FROM message_chat_metadata WHERE type IN (:pollMetadataLabels)) LIMIT 1")
    suspend fun findPollMessage(
        chatId: String,
        messageId: String,
        pollMetadataLabels: List<String> = listOf(IRLMessageMetadata.MetaDataType.POLL.label)
    ): Message?

    @Transaction
    suspend fun findMessage(messageId: String, uniqueId: String): Message? {
        // messageId wins whenever it passes isValidCharSequence, even if no message has that id,
        // and then uniqueId is never tried. When neither argument passes, the result is null.
        return when {
            messageId.isValidCharSequence() -> getMessageById(id = messageId)
            uniqueId.isValidCharSequence() -> getMessageByUniqueId(uniqueId)
            else -> null
        }
    }

    /**
     * LIKE makes this match ignore ASCII case, and LIMIT 1 picks an unspecified row if several
     * match.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE id LIKE :id LIMIT 1")
    suspend fun getMessageById(id: String): Message?

    @Transaction
    @Query("SELECT * FROM messages WHERE channelID = :channelId AND id LIKE :id")
    suspend fun getMessageByChannel(channelId: String, id: String): Message?

    @Transaction
    @Query("SELECT * FROM messages WHERE id LIKE :id AND channelID IN (:channelId) LIMIT 1")
    fun observeMessage(id: String, channelId: List<String>): Flow<Message>

    /**
     * The lookup is by uniqueId with LIKE. findMessage uses it only after messageId fails
     * isValidCharSequence.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE uniqueId LIKE :uniqueId LIMIT 1")
    suspend fun getMessageByUniqueId(uniqueId: String): Message?

    @Transaction
    @Query("SELECT * FROM messages WHERE id IN (:ids) AND channelID = :channelId ORDER BY isPinned DESC, pinnedAt ASC, pinnedOrder DESC")
    suspend fun getMessagesByChannel(channelId: String, ids: List<String>): List<Message>

    /**
     * This uses the same pinned ordering as getMessagesByChannelId, but without a channel filter.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE id IN (:ids) ORDER BY isPinned DESC, pinnedAt ASC, pinnedOrder DESC")
    suspend fun getMessagesByIds(ids: List<String>): List<Message>

    /**
     * This matches the channel with LIKE, whereas getMessagesByChannel requires exact equality.
     */
    @Transaction
    @Query("SELECT * FROM messages WHERE id IN (:ids) AND channelID LIKE :channelId ORDER BY isPinned DESC, pinnedAt ASC, pinnedOrder DESC")
    suspend fun getMessagesByIdsInChannel(channelId: String, ids: List<String>): List<Message>

    /**
     * One key is tried against both id and uniqueId. If two rows match, Room returns the first
     * one.
     */
    @Query("SELECT * FROM message_chat_timestamps WHERE id = :key OR uniqueId = :key")
    suspend fun getIrlMessageByKey(key: String): IRLMessage?

    @Query("SELECT * FROM message_chat_timestamps WHERE id = :id AND channelID = :channelId")
    suspend fun getIrlMessage(id: String, channelId: String): IRLMessage?

    @Query("SELECT * FROM message_chat_timestamps WHERE id IN (:id)")
    suspend fun getIrlMessageById(id: String): IRLMessage?

    @Query("SELECT * FROM message_chat_timestamps WHERE id IN (:id) LIMIT 1")
    suspend fun getIrlMessageOrNull(id: String): IRLMessage?

    @Transaction
    @Query("SELECT * FROM message_chat_timestamps WHERE id IN (SELECT threadID FROM message_thread_timestamps WHERE channelID = :chatID)")
    fun pageTopChats(chatID: String): PagingSource<Int, TopChatEntity>

    /**
     * This is non-suspend and is called only from the transactional insertEmojiWithAliases.
     */
    @Upsert
    fun insertEmoji(irlEmoji: IRLEmoji)

    suspend fun insert(allEmojis: List<Emoji>) {
        allEmojis.forEach { insertEmojiWithAliases(it) }
    }

    /**
     * The alias rows are keyed by the emoji's text, as built in insertEmojiWithAliases.
     */
    @Upsert
    fun insertEmojiAlias(irlEmojiAlias: IRLEmojiAlias)

    /**
     * Aliases are only upserted. Stored aliases that are absent from emoji.aliases are not
     * removed.
     */
    @Transaction
    suspend fun insertEmojiWithAliases(emoji: Emoji) {
        // The emoji row is written before its aliases so that both commit in the same transaction.
        insertEmoji(emoji.irlEmoji)
        emoji.aliases.forEach { alias ->
            insertEmojiAlias(IRLEmojiAlias(emoji.irlEmoji.emoji, alias))
        }
    }

    /**
     * Despite the parameter name, this deletes aliases whose emoji column LIKE-matches the
     * argument.
     */
    @Query("DELETE FROM message_chat_emoji_aliases WHERE emoji LIKE :messageId")
    suspend fun deleteEmojiAliases(messageId: String)

    /**
     * The bound is inclusive, so rows updated exactly at since are returned.
     */
    @Transaction
    @Query("SELECT * FROM message_chat_emojis_map WHERE updatedAt >= :since")
    suspend fun getEmojisSince(since: Long): List<Emoji>

    /**
     * Any since that is null, zero or negative loads the whole catalogue. Example: since 0 loads
     * everything, while since 5000 loads rows with updatedAt of at least 5000.
     */
    @Transaction
    suspend fun getEmojisWithAliasesFrom(since: Long?): List<Emoji> {
        return if (since != null && since > 0) {
            getEmojisSince(since)
        } else {
            getAllEmojisWithAliases()
        }
    }

    /**
     * This is non-suspend, so it must be called off the main thread.
     */
    @Transaction
    @Query("SELECT * FROM message_chat_emojis_map")
    fun getAllEmojisWithAliases(): List<Emoji>

    // ================== channel_reads ================== //

    @Query("SELECT channelId, updatedAt FROM threads_reads WHERE channelId LIKE :channelId")
    fun observeThreadReadStates(channelId: String): Flow<List<ChannelTimestamp>>

    /**
     * Only an existing row with this exact channel, user and message triple is updated. Nothing is
     * inserted if that row is missing.
     */
    @Query("UPDATE channel_reads SET lastOpenedAt = :creation_date WHERE channelId = :channelId and userId = :userId and messageId = :messageId")
    suspend fun updateMessageReadState(
        messageId: String,
        userId: Long,
        channelId: String,
        creation_date: Double,
    )

    @Upsert
    suspend fun insertPromptTypes(promptTypes: List<IRLPromptTypes>)

    @Query("DELETE FROM message_silenced_users WHERE messageID LIKE :messageId")
    suspend fun deleteSilencedUsersForMessage(messageId: String)

    @Upsert
    suspend fun insertSubscribedUsers(subscribedUser: List<IRLSubscribedUsers>)

    @Upsert
    suspend fun insertSilencedUsers(silencedUsers: List<IRLSilencedUsers>)

    @Upsert
    suspend fun updateMessage(message: IRLMessage)

    @Upsert
    suspend fun insertRepliedUsers(repliedUsers: List<IRLRepliedUsers>)

    /**
     * All steps share one transaction, so a failure leaves the previous stored state unchanged.
     */
    @Transaction
    suspend fun insertMessage(update: MessageUpdate) {
        // Metadata, emojis and silenced users are deleted before being re-inserted, so entries
        // dropped from the update do not survive.
        clearMessageMetadataById(update.message.primaryKey)
        forEachBatch(update.subscribedUsers) { insertSubscribedUsers(it) }
        // This repeats the delete made by clearMessageMetadataById above, using the same
        // statement.
        deleteMessageMetadata(messageId = update.message.primaryKey)
        insertMetadata(update.message.metadata)
        deleteMessageEmojis(messageId = update.message.primaryKey)
        forEachBatch(update.message.emojis) { insertEmojiUsers(it) }
        deleteSilencedUsersForMessage(update.message.primaryKey)
        forEachBatch(update.silencedUsers) { insertSilencedUsers(it) }
        // Replied users, subscribed users and prompt types are only upserted and are never cleared
        // first.
        forEachBatch(update.repliedUsers) { insertRepliedUsers(it) }
        insertPromptTypes(update.promptTypes)
        // The replied-to message, when present, is upserted before the message itself.
        update.message.replyMessage?.let { updateMessage(it) }
        updateMessage(update.message.irlMessage)
    }

    /**
     * The passed message object is mutated in place and then upserted, so callers see the new
     * fields.
     */
    @Transaction
    suspend fun updateSendStatus(message: IRLMessage, status: Int, throwable: Throwable?) {
        message.sendStatus = status
        // status 1 marks a failed send
        if (status == 1) {
            // Only InternalException and UnknownHostException allow a retry. Any other error,
            // including a null throwable, sets canRetry to false.
            message.canRetry = throwable is InternalException || throwable is UnknownHostException
            when (throwable) {
                is BaseException -> {
                    // A BaseException whose code is missing or not an integer leaves
                    // error null, even though the send failed.
                    message.error = throwable.code?.toIntOrNull()?.let { statusCode ->
                        ChatError(statusCode, throwable.description)
                    }
                }

                is UnknownHostException -> {
                    // An unresolved host is stored as code 500 with no description.
                    message.error = ChatError(500, null)
                }

                else -> {
                    // A null throwable also lands here and gives ChatError(500, null).
                    message.error = ChatError(500, throwable?.message)
                }
            }
        } else {
            // Any status other than 1 clears the retry flag and the previous error.
            message.canRetry = false
            message.error = null
        }
        updateMessage(message)
    }

    /**
     * Each insertMessage joins this outer transaction, so one failing update rolls back the whole
     * list.
     */
    @Transaction
    suspend fun insertAllMessages(update: List<MessageUpdate>) {
        update.forEach { insertMessage(it) }
    }

    /**
     * Deleted messages are skipped, and creationDate must be strictly greater than time.
     */
    @Query("SELECT * FROM messages WHERE channelID = :channelId AND isDeleted = 0 AND creationDate > :time ORDER BY isPinned DESC, pinnedAt ASC, pinnedOrder DESC, creationDate DESC")
    suspend fun getMessagesAfter(channelId: String, time: Double): List<Message>

    /**
     * This filters on createdAt but orders by creationDate, so the two columns play different
     * roles.
     */
    @Query("SELECT * FROM messages WHERE channelID = :channelId AND isDeleted = 0 AND createdAt > :since ORDER BY isPinned DESC, pinnedAt ASC, pinnedOrder DESC, creationDate DESC")
    suspend fun getMessagesSince(channelId: String, since: Double): List<Message>

    /**
     * The stored time only moves forward. Example: with 10.0 stored, time 8.0 changes nothing and
     * 12.0 replaces it.
     */
    @Transaction
    suspend fun updateLatestMessage(chatId: String, time: Double) {
        val currentLatestTime = getLatestMessageTime(chatId)
        // A null time is overwritten. When no channel row exists, though, the UPDATE matches
        // nothing and nothing is stored.
        if (currentLatestTime == null || currentLatestTime < time) {
            setLatestMessageTime(chatId, time)
        }
    }

    @Query("SELECT lastMessageReadTime FROM channel_read_on_chat_timestamps WHERE channelId = :chatId")
    suspend fun getLatestMessageTime(chatId: String): Double?

    @Query("UPDATE channel_read_on_chat_timestamps SET lastMessageReadTime = :time WHERE channelId = :chatId")
    suspend fun setLatestMessageTime(chatId: String, time: Double)

    /**
     * This is the same column as getLatestMessageTime, observed as a Flow that emits null while
     * the value is absent.
     */
    @Query("SELECT lastMessageReadTime FROM channel_read_on_chat_timestamps WHERE channelId = :channelId")
    fun observeLatestMessageTime(channelId: String): Flow<Double?>

    /**
     * combine emits only after both flows have emitted once, and then again on every change to
     * either.
     */
    fun getUnreadThreadTab(
        channelId: String,
    ): Flow<Boolean> {
        return combine(
            observeLatestMessageTime(channelId),
            observeThreadReadStates(channelId),
        ) { latestMessageTime, readTimes ->
            val currentTime = latestMessageTime ?: 0.0
            // A null latest time or thread time counts as 0.0. Example: a latest time of 10.0 with
            // thread times 8.0 and 12.0 yields true.
            readTimes
                .associate { it.channelId to (currentTime < (it.time ?: 0.0)) }
                .containsValue(true)
        }
    }

    /**
     * The stored thread replies of the given parent messages. Replies are stored under the
     * channel's thread key (the channel id with the thread suffix).
     */
    suspend fun getThreadMessages(channelId: String, parentMessageKeys: List<String>): List<Message> =
        getMessagesByChannelId(threadChannelId(channelId)).filter { it.irlMessage.parentMessageKey in parentMessageKeys }

    /** Whether any thread reply of the channel is stored. */
    suspend fun hasChannelThreads(channelId: String): Boolean =
        getMessagesByChannelId(threadChannelId(channelId)).isNotEmpty()

    /** Whether any message is stored under the channel id (a trending channel's: the channel id with the trending suffix). */
    suspend fun hasChannelMessages(channelId: String): Boolean = getMessagesByChannelId(channelId).isNotEmpty()

    /**
     * Runs the channel id through IRLChannelMessage.removeScopes and then withFilterSuffix with
     * ChatChannelPrefix.ThreadChannel. getThreadMessages and hasChannelThreads both use it.
     */
    private fun threadChannelId(channelId: String): String =
        IRLChannelMessage.withFilterSuffix(IRLChannelMessage.removeScopes(channelId), ChatChannelPrefix.ThreadChannel)

    /**
     * Room builds the map from the first column, threadId, to the second, lastOpenedAt.
     */
    @Query("SELECT threadId, lastOpenedAt FROM channel_reads WHERE channelId = :channelId")
    fun observeUnreadThreads(channelId: String): Flow<Map<String, Double>>

    /**
     * The output has one key per server state. Threads present only in the user's reads are
     * dropped. Example: reads {t1: 5.0} with states t1 at 7.0 and t2 at 3.0 give t1 true and t2
     * true, because the unopened t2 counts as 0.0.
     */
    fun getUnreadThreads(
        channelId: String,
    ): Flow<Map<String, Boolean>> {
        return combine(
            observeUnreadThreads(channelId),
            observeThreadReadStates(channelId),
        ) { userReads, serverStates ->
            serverStates.associate { it.channelId to ((userReads[it.channelId] ?: 0.0) < (it.time ?: 0.0)) }
        }
    }

    @Query("DELETE FROM channels_messages WHERE channelId LIKE :channelId")
    suspend fun deleteChannelMessages(channelId: String)

    /**
     * Marks every chats_list row whose channelId LIKE-matches, with status written as given.
     */
    @Query("UPDATE chats_list SET isRemovedFromServer = :status WHERE channelId LIKE :channelId")
    suspend fun updateChannelStatus(channelId: String, status: Int)

    @Query("DELETE FROM messages WHERE id LIKE :id")
    suspend fun deleteMessageById(id: String)

    /**
     * Only the replies column is reset. Stored reply rows are untouched.
     */
    @Query("UPDATE message_chat_timestamps SET replies = 0 WHERE id LIKE :messageId")
    suspend fun clearMessageReplies(messageId: String)

    /**
     * DISTINCT collapses repeated messageIDs, and the lower bound on creationDate is exclusive.
     */
    @Query("SELECT DISTINCT messageID FROM message_chat_timestamps WHERE creationDate > :since AND channelID LIKE :channelId")
    suspend fun getMessageIdsSince(since: Long, channelId: String): List<String>

    /**
     * Example: a channel holding m1, m2 and m3 with messageIds [m1] counts 2.
     */
    @Query("SELECT COUNT(messageID) FROM message_chat_timestamps WHERE channelID LIKE :channelId AND messageID NOT IN (:messageIds)")
    suspend fun countUnreadMessages(channelId: String, messageIds: List<String>): Int

    @Query("SELECT EXISTS(SELECT * FROM messages WHERE id = :id)")
    fun observeMessageExists(id: String): Flow<Boolean>

    /**
     * The Flow re-emits whenever message_updates changes.
     */
    @Query("SELECT * FROM message_updates WHERE messageID = :id")
    fun observeUpdatedMessage(id: String): Flow<IRLUpdatedMessage>

    /**
     * This upserts on the entity's primary key.
     */
    @Upsert
    suspend fun insertUpdatedMessage(updatedMessage: IRLUpdatedMessage)
}
