/*
 * Turns chat JSON payloads into Message objects by looking up any stored message for the same
 * channel and key, passing both to the injected MessageParser with the current user id, and then
 * enriching the result. After parsing, a local broadcast is sent when the message carries emojis,
 * and each group, event or poll metadata entry is filled in from its DAO. parseChatMessages runs a
 * list of snapshots through the public entry point and keeps only non-null results. The id
 * "emojis" is skipped in both entry points.
 */
package com.pridalor.core.datasources.chat

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.model.ChatDataSnapshot
import app.chat.toMessageTriple
import app.prefs.AppPreferences
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.chat.message.MessageParser
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.poll.PollDao
import parsers.ChatMessageParser

class ChatMessageParserImpl(
    private val context: Context,
    private val messageParser: MessageParser,
    private val messageDao: MessageDao,
    private val groupDao: GroupDao,
    private val eventDao: EventDao,
    private val pollDao: PollDao,
    private val cacheManager: AppPreferences
) : ChatMessageParser {

    private suspend fun createOrUpdateMessage(
        json: ChatMessageJson?,
        channelKey: String,
        messageKey: String?,
        threadId: Long?,
        chatId: Long?,
        context: Context
    ): Message? {

        // The lookup runs before the null check so a stored row can be given to the parser; a null
        // messageKey is looked up as an empty string.
        val existingMessage = messageDao.getMessageByChannel(channelKey, messageKey.orEmpty())
        if (json == null) return null
        val messageParsed = messageParser.parseMessage(
            json,
            channelKey,
            messageKey,
            threadId,
            chatId,
            existingMessage,
            cacheManager.getCurrentUserId()
        )

        if (messageParsed == null) {
            return null
        } else {
            if (messageParsed.emojis.isNotEmpty()) {
                // The broadcast has no extras, so receivers only learn that some parsed message
                // had emojis.
                val emojiIntent = Intent("com.pridalor.irl.emojisAdded")
                LocalBroadcastManager.getInstance(context).sendBroadcast(emojiIntent)
            }
            updateMessageMetadata(messageParsed.metadata)
            return messageParsed
        }
    }

    /**
     * Mutates the metadata entries in place; an entry whose target is not stored locally keeps its
     * previous fetchingStatus and ids.
     */
    private fun updateMessageMetadata(messageMetadata: List<IRLMessageMetadata>) {
        messageMetadata.forEach {
            // Only the first matching type check applies to an entry, so a type recognised as a
            // group is never also handled as an event or poll.
            when {
                IRLMessageMetadata.isGroup(it.type) -> {
                    val group = groupDao.getGroupByKey(it.key)
                    if (group != null) {
                        it.groupId = group.groupId
                        it.fetchingStatus = IRLMessageMetadata.ObjectFetchingStatus.FETCHED
                    }
                }

                IRLMessageMetadata.isEvent(it.type) -> {
                    val event = eventDao.getEventByKey(it.key)
                    if (event != null) {
                        it.eventId = event.irlEvent.eventId
                        it.fetchingStatus = IRLMessageMetadata.ObjectFetchingStatus.FETCHED
                    }
                }

                IRLMessageMetadata.isPoll(it.type) -> {
                    val poll = pollDao.findIrlPoll(it.key)
                    if (poll != null) {
                        // For polls the key itself is replaced by the stored poll's key; no
                        // numeric id is set.
                        it.key = poll.pollKey
                        it.fetchingStatus = IRLMessageMetadata.ObjectFetchingStatus.FETCHED
                    }
                }
            }
        }
    }

    override suspend fun createOrUpdateMessage(
        channelKey: String,
        json: ChatMessageJson?,
        threadId: Long?,
        chatId: Long?,
        context: Context
    ): Message? {
        // Messages on the "emojis" channel are never parsed and yield null.
        if (channelKey == "emojis") return null
        // The message key comes from the JSON's primaryKey, so a null json gives a null key and
        // then a null result.
        return createOrUpdateMessage(json, channelKey, json?.primaryKey, chatId, threadId, context)
    }

    override suspend fun parseChatMessages(chatDataSnapshots: List<ChatDataSnapshot>): List<Message> {
        val messages = mutableListOf<Message>()
        chatDataSnapshots.forEach { chatDataSnapshot ->
            val message = chatDataSnapshot
                .takeIf { it.id != "emojis" }
                ?.toMessageTriple()
                ?.let {
                    val (channelKey, chatMessageJson, chatId) = it
                    chatMessageJson?.let {
                        createOrUpdateMessage(
                            channelKey,
                            chatMessageJson,
                            null,
                            chatId,
                            context
                        )
                    }
                }
            // Null results from skipped, unconvertible or unparseable snapshots are left out, so
            // the list can be shorter than the input while keeping its order.
            message?.run(messages::add)
        }
        return messages
    }

}
