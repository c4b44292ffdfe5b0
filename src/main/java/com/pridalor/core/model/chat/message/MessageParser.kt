/*
 * MessageParser turns server chat JSON into Message objects and builds local outgoing IRLMessage
 * objects. parseMessage builds a base IRLMessage where each field takes the JSON value first and
 * the previously stored message's value second. parseAttachments then fills in media, prompt and
 * metadata details, and parseThreadInfo fills in the thread fields. Emoji reactions from the JSON
 * are reconciled through messageDao with the stored reactions of the given user. messageDao is the
 * only shared state, and any exception during parsing makes parseMessage log it and return null.
 */
package com.pridalor.core.model.chat.message

import app.chat.getDoubleOrNull
import app.chat.getIntOrNull
import app.chat.getStringList
import app.chat.getStringOrFallback
import app.chat.getStringOrNull
import app.chat.toEpochSecondsDouble
import app.emoji2.EmojiUsersKt
import app.chat3.ChatRequestData
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson
import com.pridalor.core.extensions.extractHttpUrl
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.MimeType
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import java.util.Date
import kotlin.math.roundToLong

/**
 * messageDao is read only for emoji reactions: the stored reactions of a message and the latest
 * stored reaction for a given emoji user key.
 */
class MessageParser(
    private val messageDao: MessageDao
) {
    /**
     * The emoji user key is built from the message key, user id and emoji, so each user gets one
     * key per emoji on a message. The constructor takes modifiedAt before timestamp, the reverse
     * of this method's parameter order, so keep that order when editing.
     */
    fun createEmojiUser(
        primaryKey: String,
        userId: Long,
        emoji: String,
        timestamp: Double,
        modifiedAt: Double
    ) =
        IRLMessageEmojiUser(
            IRLMessageEmojiUser.buildPrimaryKey(
                primaryKey,
                userId,
                emoji
            ),
            primaryKey,
            emoji,
            userId,
            modifiedAt,
            timestamp
        )

    /**
     * Outgoing messages copy media fields straight from the request data. replyChatKey comes from
     * the request while parentMessageKey comes from the separate replyMessageChatKey argument, so
     * the two can differ.
     */
    fun buildOutgoingMessage(
        chatPrimaryKey: String,
        timestamp: Double,
        data: ChatRequestData,
        ownerUserId: Long?,
        ownerContactId: Long?,
        replyMessageChatKey: String?
    ): IRLMessage {
        return IRLMessage(chatPrimaryKey).apply {
            // Same status value that parseMessage assigns to parsed incoming messages.
            sendStatus = 2
            this.timestamp = timestamp
            message = data.message
            url = extractHttpUrl(data.message)
            userId = ownerUserId
            contactId = ownerContactId
            replyChatKey = data.replyChatKey
            imageUrl = data.picture
            videoUrl = data.video
            videoMillisecondsDuration = data.videoDuration
            audioUrl = data.audio
            audioMillisecondsDuration = data.audioDuration
            mediaWidth = data.mediaWidth
            mediaHeight = data.mediaHeight
            thumbnail = data.thumbnail
            parentMessageKey = replyMessageChatKey
        }
    }

    /**
     * Here primaryKey is the chat key and previousPrimaryKey is the message's own key. message is
     * the stored copy used for fallbacks. userId is the user whose own emoji reactions are
     * reconciled against the database.
     */
    suspend fun parseMessage(
        chatMessageJson: ChatMessageJson,
        primaryKey: String,
        previousPrimaryKey: String?,
        previousUserId: Long?,
        previousContactId: Long?,
        message: Message?,
        userId: Long?
    ): Message? {
        return try {
            var attachments = emptyList<IRLMessageMetadata>()
            var pollResponseTypes = emptyList<String>()
            val existing = message?.irlMessage

            // A valid previous key is reused so a re-parsed message keeps its identity. Otherwise
            // a new key is generated on every call, so the same JSON parsed twice without a key
            // yields two different keys.
            val sanitizedPrimaryKey = if (previousPrimaryKey.isValidCharSequence()) {
                previousPrimaryKey!!
            } else {
                IRLMessage.generatePrimaryKey()
            }

            val messageText = chatMessageJson.message ?: existing?.message
            // Missing timestamps in both the JSON and the stored copy default to 0.0.
            val messageTimestamp = chatMessageJson.timestamp ?: existing?.timestamp ?: 0.0
            val modifiedAtTimestamp = chatMessageJson.modified_at ?: existing?.modifiedAt ?: 0.0

            val irlMessage = IRLMessage(
                primaryKey = sanitizedPrimaryKey,
                chatKey = primaryKey,
                timestamp = messageTimestamp,
                message = messageText,
                messageType = chatMessageJson.message_type ?: existing?.messageType,
                url = extractHttpUrl(messageText),
                sendStatus = 2,
                isDeleted = chatMessageJson.is_deleted ?: (existing?.isDeleted ?: false),
                modifiedAt = modifiedAtTimestamp,
                isTrendingChat = chatMessageJson.is_trending_chat
                    ?: (existing?.isTrendingChat ?: false)
            )
            // The user id falls back to previousUserId only after both the JSON and the stored
            // message lack one.
            irlMessage.userId = chatMessageJson.user_id ?: existing?.userId ?: previousUserId
            // contactId has no JSON source here and prefers the caller's previousContactId over
            // the stored value.
            irlMessage.contactId = previousContactId ?: existing?.contactId
            irlMessage.replyChatKey = chatMessageJson.reply_chat_key ?: existing?.replyChatKey
            irlMessage.imageUrl = chatMessageJson.picture ?: existing?.imageUrl
            irlMessage.videoUrl = chatMessageJson.video ?: existing?.videoUrl
            irlMessage.audioUrl = chatMessageJson.audio ?: existing?.audioUrl

            // Deleting clears only the media URLs. Sizes, durations and thumbnail set by the
            // constructor or later steps are left as they are.
            if (irlMessage.isDeleted) {
                irlMessage.imageUrl = null
                irlMessage.videoUrl = null
                irlMessage.audioUrl = null
            }

            // Deleted messages skip attachment parsing, so they return empty attachments and
            // response types.
            if (!irlMessage.isDeleted) {
                val attachmentResult = parseAttachments(irlMessage, chatMessageJson.metadata, message)
                attachments = attachmentResult.first
                pollResponseTypes = attachmentResult.second
            }

            // Thread fields are parsed even for deleted messages.
            val threadInfo = parseThreadInfo(irlMessage, chatMessageJson, message)
            val parsedSubscribedUserIDs = threadInfo.first
            val parsedRepliedUserIDs = threadInfo.second
            val parsedSilencedUserIDs = threadInfo.third

            // Reactions are rebuilt only when the JSON carries an emojis object. Without one the
            // result holds no emoji users, even if reactions are stored. Stored reactions are
            // loaded first, then JSON reactions are built, the given user's entries are
            // reconciled, and that user's very recent stored reactions are added.
            val newEmojiUsers = chatMessageJson.emojis?.let { json ->
                val sanitizedEmojis = messageDao.getChatEmojiReactions(
                    irlMessage.primaryKey,
                    irlMessage.chatKey.orEmpty()
                )
                val newReactors = buildEmojiUsers(irlMessage.primaryKey, json)
                val finalEmojis = syncNewEmojis(userId, newReactors, sanitizedEmojis)
                finalEmojis.recentReactors(sanitizedEmojis, userId)
            } ?: emptyList()

            return Message(
                irlMessage,
                newEmojiUsers,
                attachments,
                subscribedUserIDs = parsedSubscribedUserIDs,
                repliedUserIDs = parsedRepliedUserIDs,
                silencedUserIDs = parsedSilencedUserIDs,
                promptResponseTypes = pollResponseTypes
            )
        } catch (e: Exception) {
            // Any failure, including a non-numeric emoji user id or an unexpected JSON shape,
            // drops the whole message, so callers must handle null.
            LogUtils.error("Error parsing Chat data", e.message, e)
            return null
        }
    }

    /**
     * Parses attachments from chatMessageJson and adds them to the irlMessage.
     */
    private fun parseAttachments(
        irlMessage: IRLMessage,
        metadataCollectionJson: Any?,
        message: Message?
    ): Pair<List<IRLMessageMetadata>, List<String>> {

        // Only generic metadata entries end up in this list. Media and prompt entries just set
        // fields on irlMessage.
        val attachments = mutableListOf<IRLMessageMetadata>()
        // A set removes duplicate response types across entries, but the returned list has no
        // guaranteed order.
        val pollResponseTypes = HashSet<String>()
        val existing = message?.irlMessage

        // Metadata that is not a map is ignored, giving two empty lists.
        if (metadataCollectionJson is Map<*, *>) {
            val metadataEntries = metadataCollectionJson.values.map {
                // Non-map entries become null metadata with a null type, and the when below
                // handles that case.
                val metadata = it as? Map<String, Any?>
                var metaDataType = metadata?.getStringOrNull("type")
                // Every entry overwrites messageType, so with several entries the last one
                // iterated decides the type, possibly null.
                irlMessage.messageType = metaDataType

                when {
                    MimeType.run { isGif(metaDataType) or isImage(metaDataType) } -> {
                        val isAnimated = MimeType.run { isWebp(metaDataType) or isGif(metaDataType) }
                        // webp_url is tried first. The plain url, with the stored image as
                        // fallback, is used only when that lookup yields null.
                        irlMessage.imageUrl = metadata?.getStringOrFallback("webp_url")
                            ?: metadata?.getStringOrFallback("url", existing?.imageUrl)
                        irlMessage.mediaWidth = metadata?.getIntOrNull("width")
                            ?: existing?.mediaWidth
                        irlMessage.mediaHeight = metadata?.getIntOrNull("height")
                            ?: existing?.mediaHeight

                        // Welnovel fields are read only for animated types (webp or gif).
                        if (isAnimated) {
                            irlMessage.welnovelTemplate = metadata?.getStringOrFallback(
                                "welnovel_template", existing?.welnovelTemplate
                            )
                            irlMessage.welnovelText =
                                metadata?.getStringOrFallback("welnovel_text", existing?.welnovelText)
                            irlMessage.welnovelId =
                                metadata?.getStringOrFallback("id", existing?.welnovelId)
                        }
                        null // No attachment entry for simple images
                    }

                    // Video entries set the shared mediaWidth and mediaHeight fields, so a later
                    // image entry in the same map would overwrite them.
                    MimeType.isVideo(metaDataType) -> {
                        irlMessage.videoUrl =
                            metadata?.getStringOrFallback("url", existing?.videoUrl)
                        irlMessage.mediaWidth = metadata?.getIntOrNull("width")
                            ?: existing?.mediaWidth
                        irlMessage.mediaHeight = metadata?.getIntOrNull("height")
                            ?: existing?.mediaHeight
                        // Without a poster in the JSON or the stored message, the thumbnail
                        // becomes the video URL itself.
                        irlMessage.thumbnail =
                            metadata?.getStringOrFallback("poster", existing?.thumbnail)
                                ?: irlMessage.videoUrl
                        // Duration arrives in seconds and is stored in milliseconds, for example
                        // 2.5 becomes 2500 and 0.0004 rounds to 0.
                        irlMessage.videoMillisecondsDuration =
                            metadata?.getDoubleOrNull("duration")?.let { (it * 1000L).roundToLong() }
                                ?: existing?.videoMillisecondsDuration
                        null // No attachment entry for video
                    }

                    MimeType.isAudio(metaDataType) -> {
                        irlMessage.audioUrl =
                            metadata?.getStringOrFallback("url", existing?.audioUrl)
                        irlMessage.audioMillisecondsDuration =
                            metadata?.getDoubleOrNull("duration")?.let { (it * 1000L).roundToLong() }
                                ?: existing?.audioMillisecondsDuration
                        null // No attachment entry for audio
                    }

                    // A null type is passed as an empty string because isPrompt takes a non-null
                    // argument.
                    IRLMessageMetadata.isPrompt(metaDataType ?: "") -> {
                        irlMessage.promptTitle =
                            metadata?.getStringOrFallback("title", existing?.promptTitle)
                        // Without permitted_response_types in the JSON, the stored message's
                        // response types are reused.
                        val responseTypes = metadata?.getStringList("permitted_response_types")
                            ?: message?.promptResponseTypes.orEmpty()
                        pollResponseTypes.addAll(responseTypes)
                        null
                    }

                    // Any other non-null entry becomes an attachment. It is matched to the stored
                    // attachment with the same id so missing type and key can fall back to it.
                    metadata != null -> {
                        val metadataId =
                            metadata.getStringOrNull("id")

                        val oldMetaData = message?.metadata?.firstOrNull {
                            it.metadataId == metadataId
                        }

                        // An entry that cannot be parsed, for example one lacking an id, is
                        // skipped instead of failing the message.
                        val metadataAttachment = parseMetadata(irlMessage.primaryKey, metadata, oldMetaData)
                            ?: return@map null
                        // pollKey is the key of the last generic attachment processed.
                        irlMessage.pollKey = metadataAttachment.key
                        metadataAttachment
                    }

                    else -> null
                }
            }

            attachments.addAll(metadataEntries.filterNotNull())
        }

        return Pair(attachments, pollResponseTypes.toList())
    }

    /**
     * Parses thread-related information from chatMessageJson and prioritizes it,
     * falling back on existing values from message.
     * Returns a Triple of the final (subscribedUserIDs, repliedUserIDs, silencedUserIDs).
     */
    private fun parseThreadInfo(
        irlMessage: IRLMessage,
        chatMessageJson: ChatMessageJson,
        message: Message?
    ): Triple<List<Long>, List<Long>, List<Long>> {
        val existing = message?.irlMessage

        // JSON flags win, then stored values, then false and 0 below.
        val isParentMessage = chatMessageJson.is_parent_message ?: (existing?.isParentMessage ?: false)
        irlMessage.isParentMessage = isParentMessage

        // An empty parent_message string counts as absent, so it cannot clear a stored parent key.
        // entity_type below behaves the same way.
        val parentMessageKey = chatMessageJson.parent_message?.takeIf { it.isNotEmpty() } ?: existing?.parentMessageKey
        irlMessage.parentMessageKey = parentMessageKey

        val threadMessagesCount = chatMessageJson.thread_message_count ?: (existing?.threadMessagesCount ?: 0)
        irlMessage.threadMessagesCount = threadMessagesCount

        val threadEntityId = chatMessageJson.entity_id ?: existing?.threadEntityId
        irlMessage.threadEntityId = threadEntityId

        val threadEntityName = chatMessageJson.entity_type?.takeIf { it.isNotEmpty() } ?: existing?.threadEntityName
        irlMessage.threadEntityName = threadEntityName


        // Prioritize data from the server (chatMessageJson) first.
        // If it's null, check the existing data.
        // If that's also null, default to an empty list.

        val subscribedUserIDs = chatMessageJson.users_subscribed
            ?: message?.subscribedUserIDs
            ?: emptyList()

        val repliedUserIDs = chatMessageJson.users_replied
            ?: message?.repliedUserIDs
            ?: emptyList()

        val silencedUserIDs = chatMessageJson.users_silenced
            ?: message?.silencedUserIDs
            ?: emptyList()

        return Triple(subscribedUserIDs, repliedUserIDs, silencedUserIDs)
    }

    /**
     * JSON shape is emoji to user id string to a map of timestamp values. A user id that is not a
     * number makes toLong throw, which fails parseMessage.
     */
    private fun buildEmojiUsers(
        primaryKey: String,
        emojis: Map<String, Map<String, Any?>>
    ): List<IRLMessageEmojiUser> {
        return emojis.flatMap { (emoji, users) ->
            val emojiTimeStampRange = extractReactionRanges(users)

            // Every user of one emoji gets their own earliest start and latest end. Users "5" with
            // (10.0, 12.0) and "7" with (11.0, 15.0) get timestamps 10.0 and 11.0 and modifiedAt
            // 12.0 and 15.0.
            emojiTimeStampRange.keys
                .takeIf { it.isNotEmpty() }
                ?.map { userId ->
                    createEmojiUser(
                        primaryKey,
                        userId.toLong(),
                        emoji,
                        emojiTimeStampRange.getValue(userId).first,
                        emojiTimeStampRange.getValue(userId).second
                    )
                }
                ?: emptyList()
        }
    }

    /**
     * Maps each user id to the earliest and latest reaction time stamp found in its entry.
     */
    private fun extractReactionRanges(usersJson: Map<String, Any?>): Map<String, Pair<Double, Double>> {
        // Users whose value is not a map are dropped and get no emoji user.
        return usersJson.mapNotNull { (userId, value) ->
            if (value !is Map<*, *>) null else {
                var earliest = Double.MAX_VALUE
                // Double.MIN_VALUE is the smallest positive double, not the most negative. A user
                // whose map holds no Double values comes out as (Double.MAX_VALUE,
                // Double.MIN_VALUE).
                var latest = Double.MIN_VALUE
                value.entries.forEach { entry ->
                    val timeStamp = entry.value as? Double
                    if (timeStamp != null) {
                        if (timeStamp <= earliest) earliest = timeStamp
                        if (timeStamp >= latest) latest = timeStamp
                    }
                }
                userId to Pair(earliest, latest)
            }
        }.toMap(HashMap<String, Pair<Double, Double>>())
    }

    /**
     * chatKey here receives the message's primary key from parseAttachments.
     */
    private fun parseMetadata(
        chatKey: String,
        json: Map<String, Any?>?,
        existing: IRLMessageMetadata?
    ): IRLMessageMetadata? {
        if (json == null)
            return null

        var newMetadata: IRLMessageMetadata?
        try {
            // A missing id makes the !! throw, which the catch turns into a logged null. A missing
            // type or key falls back to the stored attachment, then to an empty string.
            newMetadata = IRLMessageMetadata(
                json.getStringOrNull("id")!!,
                chatKey,
                json.getStringOrFallback("type", existing?.type).orEmpty(),
                json.getStringOrFallback("key", existing?.key).orEmpty()
            )
        } catch (e: Exception) {
            LogUtils.error("Error parsing ChatMetaData data", e.message, e)
            newMetadata = null
        }

        return newMetadata
    }

    /**
     * For the given user's own reactions, prefers the stored reaction when it is newer,
     * and drops the reaction when that newer stored one is deleted.
     */
    private suspend fun syncNewEmojis(
        userId: Long?,
        emojis: List<IRLMessageEmojiUser>,
        sanitizedEmojis: List<IRLMessageEmojiUser>?
    ): ArrayList<IRLMessageEmojiUser> {
        // With no stored list the JSON reactions are returned as a copy and the DAO is not
        // queried.
        if (sanitizedEmojis == null) {
            return ArrayList(emojis)
        }

        val finalList = emojis.mapNotNull { newEmoji ->
            if (userId == null || newEmoji.userId != userId) {
                return@mapNotNull newEmoji
            } else {
                // One DAO lookup per reaction belonging to the given user. Other users' reactions
                // pass through untouched.
                val latestUserEmoji = messageDao.getLatestEmojiUser(newEmoji.chatEmojiUserPrimaryKey)

                // With nothing stored, latestTime is the smallest positive double, so the new
                // reaction is almost always kept.
                val latestTime = latestUserEmoji?.reactedTimeStamp ?: Double.MIN_VALUE
                val isValidUserEmoji = latestUserEmoji?.isDeleted == false

                // Stored 20.0 against new 15.0 keeps the stored reaction, or drops both if the
                // stored one is deleted. Equal or newer JSON times keep the JSON reaction.
                return@mapNotNull when {
                    latestTime > newEmoji.reactedTimeStamp && isValidUserEmoji -> latestUserEmoji
                    latestTime > newEmoji.reactedTimeStamp && !isValidUserEmoji -> null
                    else -> newEmoji
                }
            }
        }

        return ArrayList(finalList)
    }

    /**
     * Adds the given user's own non-deleted reactions made within the last 1.5 seconds.
     */
    private fun ArrayList<IRLMessageEmojiUser>.recentReactors(
        existing: List<IRLMessageEmojiUser>?,
        userId: Long?,
    ): ArrayList<IRLMessageEmojiUser> {
        // The receiver list is changed in place and also returned. A null existing list leaves it
        // unchanged.
        existing?.forEach { thisEmoji ->
            val now = Date().toEpochSecondsDouble()
            val emojiOwnerId =  thisEmoji.userId
            // With now at 100.0, a reaction at 99.0 (gap 1.0) is passed on, while one at 98.0 (gap
            // 2.0), a deleted one, or one by another user is skipped. A null userId skips
            // everything.
            if(userId == null || emojiOwnerId != userId ||
                thisEmoji.isDeleted || !(now - thisEmoji.reactedTimeStamp < 1.5)) {
                return@forEach
            } else {
                // Each qualifying stored reaction is handed to EmojiUsersKt.addIfAbsent together
                // with this list.
                EmojiUsersKt.addIfAbsent(this, thisEmoji)
            }
        }

        return this
    }

    companion object
}
