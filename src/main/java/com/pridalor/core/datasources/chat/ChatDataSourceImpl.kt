/*
 * Keeps chat channels, messages, read marks, last-sent times and the Chats-tab activity rows in
 * the Room database reached through `database`. A locally created message is stored under its
 * nonce and linked to its channel, with a time placed after the channel's newest message.
 * `saveResponseMessage` then swaps in the server key and time, and `markSendFailed` records
 * another state. Firestore pages pass through the lazily built parser and become messages and
 * channel links. Where a DAO has no matching query, raw SQL runs through the `writeInRoom`,
 * `inRoom`, `queryRows`, `queryFirst` and `pagingOf` helpers. A channel that is not stored yet is
 * built from the parts of its key by `channelFromKey`.
 */
package com.pridalor.core.datasources.chat

import android.content.Context
import app.chat.model2.LastChatActivity
import app.chat3.ChatRequestData
import app.prefs.AppPreferences
import chatsync.MessageUpdate
import com.pridalor.android.core.data.entities.json.chat.MessageResponseJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.chat.ChatChannelDao
import com.pridalor.core.model.chat.IRLLinkMetadata
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.items.ChatChannelItem
import com.pridalor.core.model.poll.PollDao
import androidx.lifecycle.LiveData
import app.chat.model.ChatDataSnapshot
import app.user.db.writeInRoom
import app.user.db.inRoom
import app.user.db.pagingOf
import app.user.db.queryFirst
import app.user.db.queryRows
import app.user.db.readIRLGroup
import app.user.db.readTopChatEntity
import com.pridalor.core.model.chat.message.ChatChannelPrefix
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.message.MessageParser
import com.pridalor.core.model.people.IRLUser
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingSource
import java.util.Date
import com.pridalor.core.model.chat.message.IRLUpdatedMessage

/**
 * The chat channels and messages kept in the app's database: messages made on this device wait
 * here (send status 0) until the server's answer gives them their key (status 2) or fails them
 * (status 1).
 */
class ChatDataSourceImpl(
    val context: Context,
    val database: IRLDatabase,
    val groupDataSource: GroupDataSource,
    private val appPreferences: AppPreferences,
) : ChatDataSource {

    /**
     * These getters read the DAO from `database` on every access instead of keeping their own
     * reference.
     */
    override val messageDao: MessageDao get() = database.messageDao

    val chatChannelDao: ChatChannelDao get() = database.chatChannelDao

    override val pollDao: PollDao get() = database.pollDao

    override val userDao: UserDao get() = database.userDao

    /**
     * Only stored channels are found here, and an unknown id gives null; `findChannelItemById` is
     * the variant that never returns null.
     */
    override suspend fun findChannelItem(channelId: String): ChatChannelItem? =
        chatChannelDao.getChannel(channelId)?.let { ChatChannelItem.Companion.fromChannel(it, false, null) }

    /**
     * A channel that is not stored yet is read from its key ("group_12", "dm_7_t1"): type, object
     * and thread; an unknown kind gives channel type -1, for which no Firestore path exists.
     */
    override suspend fun findChannelItemById(channelId: String): ChatChannelItem =
        findChannelItem(channelId) ?: channelFromKey(channelId)

    /**
     * The name goes to the same `getChannel` lookup as an id, so it must be the channel's key.
     */
    override suspend fun findChannelByName(channelName: String): IRLChatChannel? =
        chatChannelDao.getChannel(channelName)

    /**
     * The pair is the channel's object id and its channel type, also for an unstored key:
     * "group_12" gives (12, GROUP_CHANNEL).
     */
    override suspend fun getChannelCounts(channelId: String): Pair<Long, Int> =
        findChannelItemById(channelId).let { it.objectId to it.channelType }

    override suspend fun getMessagesByChannel(channelId: String): List<Message> =
        messageDao.getMessagesByChannelId(channelId)

    /**
     * The lookup is by chat key first, then by the primary key of what it found. When no full
     * `Message` row exists under that primary key, the bare `IRLMessage` is wrapped instead.
     */
    override suspend fun findMessageByKey(chatKey: String): Message? =
        messageDao.getIrlMessageByKey(chatKey)?.let { irlMessage ->
            messageDao.getMessageById(irlMessage.primaryKey) ?: Message(irlMessage)
        }

    /** The time of the newest message of the channel; a new message is placed after it. */
    override suspend fun getRankScore(channelId: String): Double? = messageDao.getLatestMessageTime(channelId)

    /**
     * Writes a new outgoing message in this order: the message row, its link to the channel, the
     * channel's latest time, then the unconfirmed last-sent time. The primary key defaults to the
     * nonce, and the chat key is always the nonce until the server answers.
     */
    override suspend fun createMessageAndAddToChannel(
        channelId: String,
        nonce: String,
        rankScore: Double?,
        data: ChatRequestData,
        primaryKey: String?
    ): Message {
        // An unstored channel still yields an item from its key, so `threadId` is taken from the
        // key's third part when it has one.
        val channel = findChannelItemById(channelId)
        // The current time in seconds, with a fraction, which is the same unit as the message
        // timestamps and `rankScore`.
        val now = System.currentTimeMillis() / 1000.0
        // The timestamp keeps the new message after the newest stored one even when clocks
        // disagree. With now 1000.0 and `rankScore` 1000.5 the result is 1000.501. With
        // `rankScore` 999.0 or null it is 1000.0.
        val irlMessage = IRLMessage(
            primaryKey = primaryKey ?: nonce,
            chatKey = nonce,
            timestamp = if (rankScore != null && rankScore >= now) rankScore + 0.001 else now,
            message = data.message,
            messageType = data.messageType,
            sendStatus = 0,
            userId = appPreferences.getCurrentUserId(),
            replyChatKey = data.replyChatKey,
            imageUrl = data.picture,
            videoUrl = data.video,
            videoMillisecondsDuration = data.videoDuration,
            audioUrl = data.audio,
            audioMillisecondsDuration = data.audioDuration,
            mediaWidth = data.mediaWidth,
            mediaHeight = data.mediaHeight,
            thumbnail = data.thumbnail,
            parentMessageKey = channel.threadId,
        )
        val message = Message(irlMessage)
        messageDao.insertMessage(MessageUpdate(message))
        messageDao.insertChannelMessage(IRLChannelMessage(channelId, irlMessage.primaryKey))
        messageDao.updateLatestMessage(channelId, irlMessage.timestamp)
        // `toLong` drops the fraction, so 1000.501 is stored as 1000. Passing false takes the
        // DAO-insert branch, which marks the time as unconfirmed.
        setChannelMuted(channelId, irlMessage.timestamp.toLong(), false)
        return message
    }

    /**
     * Gives null, and writes nothing, when the response has no message. The server key falls back
     * to the local key, and a missing server timestamp leaves the stored one as it is.
     */
    override suspend fun saveResponseMessage(
        channelId: String,
        json: MessageResponseJson,
        messageKey: String
    ): IRLMessage? {
        val sent = json.message ?: return null
        return saveMessageReceivedFromApi(messageKey, sent.key ?: messageKey, sent.postChatData?.timestamp, channelId)
    }

    /**
     * When no message is stored under the key, nothing is recorded.
     */
    override suspend fun markSendFailed(messageKey: String, state: Int, error: Throwable?) {
        messageDao.getIrlMessageByKey(messageKey)?.let { recordMessageError(it, state, error) }
    }

    /**
     * Records when the channel was last posted to, and whether the server has confirmed it: a confirmed
     * time replaces the unconfirmed one that the message's creation stored (the DAO's insert keeps a row that stands).
     */
    override suspend fun setChannelMuted(channelId: String, timestamp: Long, muted: Boolean) {
        // The `muted` argument acts as the confirmation flag. True replaces any row for the
        // channel with isSync 1, while false hands an entity with false in that field to the DAO.
        if (muted) writeInRoom(database, "INSERT OR REPLACE INTO lastSentTime (channelId, timestamp, isSync) VALUES (?, ?, 1)", arrayOf<Any?>(channelId, timestamp))
        else chatChannelDao.insertLastSentTime(LastSentTimeEntity(channelId, timestamp, muted))
    }

    /**
     * A channel with no messages returns here, so its last-seen time stays unchanged.
     */
    override suspend fun markChannelAsRead(channelId: String) {
        val latest = messageDao.getLatestMessageTime(channelId) ?: return
        chatChannelDao.saveLastSeenTimestamp(channelId, latest)
    }

    /**
     * Finds the newest message by scanning every message of the channel in memory, and returns
     * early for an empty channel.
     */
    override suspend fun updateChannelLastChatActivity(channelId: String, sync: Boolean) {
        val latest = messageDao.getMessagesByChannelId(channelId).maxByOrNull { it.irlMessage.timestamp } ?: return
        chatChannelDao.updateLastMessage(channelId, latest.irlMessage.timestamp, latest.primaryKey)
        // The chat's row in the Chats tab shows its last message and when it was sent (a thread's leave it); a direct message's row is made with its first.
        val type = channelId.substringBefore('_')
        // The key is rebuilt from its parsed parts: "group_12" matches and continues.
        // "group_12_t1" (a thread) and "group_abc" (object id 0, giving "group_0") do not match,
        // so they return.
        val objectId = channelFromKey(channelId).objectId
        if (channelId != "${type}_$objectId") return
        // A missing row is created only for a direct message, titled from its stored direct
        // message or left empty. Any other type without a row is skipped.
        val row = database.mediaDao.findActivity(type, objectId)
            ?: if (type == "dm") LastChatActivity.Companion.createDm(objectId, database.reportDao.getDirectMessage(objectId)?.title.orEmpty(), null) else return
        row.description = latest.irlMessage.message.orEmpty()
        row.userId = latest.irlMessage.userId
        // Seconds become milliseconds for `Date`: 1000.5 gives 1000500.
        row.date = Date((latest.irlMessage.timestamp * 1000).toLong())
        database.mediaDao.insertActivity(row)
    }

    /** Makes [primaryKey] the channel's first message key when it has none yet. */
    override suspend fun updateMemberRole(channelId: String, primaryKey: String) {
        val channel = chatChannelDao.getChannel(channelId) ?: return
        // `EMPTY_CHAT_KEY` counts the same as no key, and a real first key that is already set is
        // never overwritten.
        if (channel.firstChatKey == null || channel.firstChatKey == IRLChatChannel.EMPTY_CHAT_KEY) {
            channel.firstChatKey = primaryKey
            // The whole channel object is written back with the changed field.
            chatChannelDao.insertChannel(channel)
        }
    }

    override suspend fun updateMessage(lastChatActivity: LastChatActivity) {
        updateLastChatActivityEntry(lastChatActivity)
    }

    /**
     * Reads the activity with content type "invite" and this object id.
     */
    override suspend fun getMessageById(objectId: Long): LastChatActivity? = database.mediaDao.getInviteActivity("invite", objectId)

    /**
     * Clears the channel keyed "group_<groupId>"; `clearUnread` below does the same for
     * "invite_<inviteId>".
     */
    override suspend fun deleteChannel(groupId: Long) = chatChannelDao.clearAllChat("group_$groupId")

    override suspend fun clearUnread(inviteId: Long) = chatChannelDao.clearAllChat("invite_$inviteId")

    /**
     * True exactly when `pollDao` holds a poll under this key.
     */
    override suspend fun isChannelMuted(pollKey: String): Boolean = pollDao.hasPoll(pollKey)

    /**
     * Marks the metadata of `itemId` as FETCHED and processed, going through `groupDataSource`.
     */
    override suspend fun setChannelNickname(channelKey: String, itemId: String) =
        groupDataSource.setChatMetadataStatus(itemId, IRLMessageMetadata.ObjectFetchingStatus.FETCHED, true)

    override suspend fun saveLinkMetadata(itemId: String, metadata: IRLLinkMetadata) =
        database.followDao.insertLinkMetadata(metadata)

    /** Stores the send state of a message (0 sending, 1 failed, 2 sent) with its error. */
    suspend fun recordMessageError(message: IRLMessage, state: Int, error: Throwable?) {
        messageDao.updateSendStatus(message, state, error)
    }

    /**
     * With `limit` 3 the thread part keeps its own underscores: "group_12_top_chat" gives type
     * "group", id 12, thread "top_chat". A non-numeric id becomes 0, an unknown prefix gives type
     * -1, and a key without a third part has a null thread.
     */
    private fun channelFromKey(channelId: String): ChatChannelItem {
        val parts = channelId.split("_", limit = 3)
        val type = when (parts.firstOrNull()) {
            "invite" -> IRLChatChannel.INVITE_CHANNEL
            "group" -> IRLChatChannel.GROUP_CHANNEL
            "dm" -> IRLChatChannel.DIRECT_MESSAGE_CHANNEL
            else -> -1
        }
        val objectId = parts.getOrNull(1)?.toLongOrNull() ?: 0L
        return ChatChannelItem(channelId, objectId, type, parts.getOrNull(2), null, null, false, null)
    }

    /** Reads the messages of Firestore pages as the app's chat messages. */
    private val chatMessageParser by lazy {
        // Built on the first call to `saveChatMessages`, with the same DAOs this class reads.
        ChatMessageParserImpl(context, MessageParser(messageDao), messageDao, database.groupDao, database.eventDao, pollDao, appPreferences)
    }

    /**
     * Returns whether the page held any parsable message, not whether anything changed.
     */
    override suspend fun saveChatMessages(channelId: String, chatMessages: List<ChatDataSnapshot>, clearChannel: Boolean): Boolean {
        val messages = chatMessageParser.parseChatMessages(chatMessages)
        val channelKey = channelId
        val latestTimestamp = messages.maxOfOrNull { it.irlMessage.timestamp }
        // The clear runs after parsing and before the inserts, so the old rows go but the page
        // just parsed is kept.
        if (clearChannel) {
            chatChannelDao.clearAllChat(channelKey)
        }
        messageDao.insertAllMessages(messages.map { MessageUpdate(it) })
        messageDao.insertChannelMessages(messages.map { IRLChannelMessage(channelKey, it.primaryKey) })
        // An empty page leaves the channel's latest time untouched.
        if (latestTimestamp != null) {
            messageDao.updateLatestMessage(channelKey, latestTimestamp)
        }
        return messages.isNotEmpty()
    }

    override fun observeLastSentTime(channelId: String): Flow<LastSentTimeEntity?> = chatChannelDao.observeLastSentTime(channelId)

    // ChatChannelDao holds no delete of this table.
    override suspend fun deleteLastSentTime(channelId: String) =
        writeInRoom(database, "DELETE FROM lastSentTime WHERE channelId = ?", arrayOf(channelId))

    /**
     * Messages that have no full `Message` row are dropped, so the result can be shorter than
     * `limit`.
     */
    override suspend fun getRecentMessages(limit: Int): List<Message> =
        messageDao.getErrorChannelMessages(limit).mapNotNull { messageDao.getMessageById(it.primaryKey) }

    override suspend fun deleteMessage(messageKey: String) = messageDao.deleteMessageById(messageKey)

    override fun observeLastSeenUsers(channelId: String, before: Double): LiveData<List<IRLUser>> =
        chatChannelDao.observeUsers(channelId, before)

    /**
     * A second mark for the same channel and user replaces the first one.
     */
    override suspend fun saveReadMark(channelId: String, userId: Long, timestamp: Double) =
        writeInRoom(database, "INSERT OR REPLACE INTO chatUserTyping (channelId, userId, lastActivity) VALUES (?, ?, ?)", arrayOf<Any?>(channelId, userId, timestamp))

    override suspend fun getReadMarks(channelId: String): Map<Long, Double> = inRoom(database, false) {
        // Each row becomes a userId-to-time pair; if a userId repeats, `toMap` keeps the last one.
        queryRows(database, "SELECT userId, lastActivity FROM chatUserTyping WHERE channelId = ?", arrayOf<Any?>(channelId)) { it.getLong(0) to it.getDouble(1) }.toMap()
    }

    override suspend fun getEmojiUsers(messageKey: String, emoji: String): List<IRLMessageEmojiUser> =
        messageDao.getEmojiUsers(messageKey, emoji)

    override fun observeEmojiUsers(messageKey: String): Flow<List<IRLMessageEmojiUser>> = messageDao.observeEmojiUsers(messageKey)

    override suspend fun getEmojis(): List<app.emoji2.Emoji> = messageDao.getEmojisWithAliasesFrom(null)

    override suspend fun getUsersByIds(ids: List<Long>): List<IRLUser> = userDao.getUsersByIds(ids)

    override fun observeUsersByIds(ids: List<Long>): Flow<List<IRLUser>> = userDao.observeUsersByIds(ids)

    /**
     * Null when the message is linked to no channel.
     */
    override suspend fun getMessagesChannel(messageKey: String): String? = messageDao.getChannelMessage(messageKey)?.channelId

    /**
     * A stored channel is returned as it is. Otherwise a channel built from the key is inserted
     * and read back, and the read falls back to the key form if it misses.
     */
    override suspend fun saveChannel(channelId: String): ChatChannelItem {
        findChannelItem(channelId)?.let { return it }
        val item = channelFromKey(channelId)
        chatChannelDao.insertChannel(IRLChatChannel(channelId = channelId, objectId = item.objectId, channelType = item.channelType, threadId = item.threadId))
        return findChannelItemById(channelId)
    }

    /**
     * A non-blank query wins over `isArchived`. The query is passed both as given and wrapped in %
     * on both sides.
     */
    override fun getPagingSource(query: String?, isArchived: Boolean): PagingSource<Int, LastChatActivity> = when {
        !query.isNullOrBlank() -> database.mediaDao.filterActivitiesSource(query, "%$query%")
        isArchived -> database.mediaDao.allActivitiesSource
        else -> database.mediaDao.activitiesSource
    }

    /**
     * Activities are paged under the fixed content key "group_list", the same key that
     * `countActivities` counts.
     */
    override suspend fun getMessagesRange(limit: Int, offset: Int, isArchived: Boolean): List<LastChatActivity> =
        database.mediaDao.getPage("group_list", limit, offset, isArchived)

    override suspend fun countActivities(): Int = database.mediaDao.count("group_list")

    override suspend fun getLatestActivity(isArchived: Boolean): LastChatActivity? = database.mediaDao.getLatestActivity(isArchived)

    override suspend fun getActivitiesSince(date: Date): List<LastChatActivity> = database.mediaDao.getActivitiesByDate(date)

    /**
     * Each incoming activity is looked up by content type (null is read as "") and object id.
     * Found ones are updated and the rest are inserted, after the optional clear, which uses
     * `resetActivities` for the archived list.
     */
    override suspend fun saveActivities(activities: List<LastChatActivity>, clear: Boolean, isArchived: Boolean) {
        if (clear) {
            if (isArchived) database.mediaDao.resetActivities() else database.mediaDao.clearActivities()
        }
        val stored = activities.filter { database.mediaDao.findActivity(it.contentType ?: "", it.objectId) != null }
        // The subtraction removes by equality, so an activity that equals a stored one is never
        // inserted twice.
        replaceLastChatActivities(stored, activities - stored.toSet())
    }

    /**
     * An activity that is not stored is left alone, and none is created.
     */
    override suspend fun setActivityArchived(contentType: String, objectId: Long, isArchived: Boolean) {
        database.mediaDao.findActivity(contentType, objectId)?.let {
            it.isArchived = isArchived
            database.mediaDao.updateActivities(listOf(it))
        }
    }

    private suspend fun replaceLastChatActivities(
        toAdd: List<LastChatActivity>,
        toInsert: List<LastChatActivity>,
    ) {
        // Rows in toAdd are updated, never inserted; only toInsert is inserted.
        database.mediaDao.updateActivities(toAdd)
        database.mediaDao.insertActivities(toInsert)
    }

    /**
     * Saves a single activity without clearing the existing ones first.
     */
    private suspend fun updateLastChatActivityEntry(lastActivity: LastChatActivity) {
        database.mediaDao.insertActivity(lastActivity)
    }


    /**
     * Turns a locally created message into its sent form, keeping its primary key so the channel
     * link still points to it.
     */
    private suspend fun saveMessageReceivedFromApi(
        oldId: String,
        newId: String,
        timestamp: Double?,
        channelId: String,
    ): IRLMessage? {
        // Nothing is written when no message is stored under oldId.
        val message = messageDao.getIrlMessageByKey(oldId) ?: return null

        // Only the chat key changes to the server's; the primary key set at creation stays as it
        // was.
        message.chatKey = newId

        // Flag when the new timestamp is more than 10.0 ahead of the stored one
        val timestamp_stampWasOutdated = kotlin.jvm.internal.Ref.BooleanRef()
        if (timestamp != null) {
            // Compared before the overwrite below: stored 100.0, new 115.0 gives true; new 105.0 gives
            // false.
            timestamp_stampWasOutdated.element = timestamp - message.timestamp > 10.0
            message.timestamp = timestamp
        }

        // The state is stored as 2 (sent) with no error through the DAO before the changed key and
        // time are written.
        recordMessageError(message, 2, null)
        messageDao.updateMessage(message)

        // Record the update only when the timestamp moved forward by more than 10.0
        if (timestamp_stampWasOutdated.element) {
            // The flag is set only inside the null check above, so `timestamp` is never null here
            // and the fallback is not reached.
            val updatedMessage = IRLUpdatedMessage(
                channelId,
                timestamp ?: message.timestamp,
                2,
            )
            messageDao.insertUpdatedMessage(updatedMessage)
        }

        return message
    }

    /** The category's groups (exploreCategoriesGroup) joined to the message of their top chat channel ("group_<id>_top_chat"). */
    private fun topChatsArgs(categoryKey: String) = arrayOf<Any?>("group_", ChatChannelPrefix.TopChatChannel.prefix, categoryKey)

    /**
     * Rows come ordered by the category's index. Each row is read as a `TopChatEntity` whose group
     * is replaced by the group columns read from the same row.
     */
    override fun getTopChatsPagingSource(categoryKey: String): PagingSource<Int, TopChatEntity> =
        pagingOf(database, "SELECT `group`.*, channelMessage.channelId, channelMessage.primaryKey, exploreCategoriesGroup.`index` $SQL_TOP_CHATS ORDER BY exploreCategoriesGroup.`index`",
            topChatsArgs(categoryKey), arrayOf("exploreCategoriesGroup", "group", "channelMessage"), { readTopChatEntity(it).copy(group = readIRLGroup(it)) })

    /**
     * True when at least one group of the category has a linked top-chat message; a missing count
     * reads as 0.
     */
    override suspend fun isChannelSynced(categoryKey: String): Boolean =
        inRoom(database, false) { queryFirst(database, "SELECT COUNT(*) $SQL_TOP_CHATS", topChatsArgs(categoryKey)) { it.getInt(0) } ?: 0 } > 0

    /**
     * The SQL is shared by the paging query and the count, so both see the same join.
     */
    private companion object {
        /**
         * The three placeholders take, in order, the values of `topChatsArgs`. The channel id is
         * joined from the parts, so group 42 gives "group_42" followed by the top-chat prefix.
         */
        const val SQL_TOP_CHATS = "FROM exploreCategoriesGroup INNER JOIN `group` ON `group`.groupId = exploreCategoriesGroup.groupId " +
            "INNER JOIN channelMessage ON channelMessage.channelId = ? || exploreCategoriesGroup.groupId || ? WHERE exploreCategoriesGroup.categoryId = ?"
    }

    /** On sign-out: the stored chats go with the rest of the user's local data. */
    override suspend fun clearAllChannels() = database.clearAllTables()
}
