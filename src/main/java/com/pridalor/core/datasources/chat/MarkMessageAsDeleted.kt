/*
 * Overwrites a chat message with the localized deleted-message text, clears its type, media,
 * prompt and emoji data, drops its replies and emoji aliases, and saves it. It also reports
 * through isLastMessage whether it matched the message stored for the key, then forwards the
 * channel with that reloaded message.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.message.Message
import kotlin.jvm.internal.Ref
import co.pridalor.android.R

internal suspend fun markMessageAsDeleted(
    impl: ChatDataSourceImpl,
    key: String,
    isLastMessage: Ref.BooleanRef,
    message: Message,
) {
    val channel = impl.chatChannelDao.getChannel(key)
    val lastMessage = impl.messageDao.getIrlMessageById(key)
    // This check runs before updateMessageChannel, so it compares against whatever was stored for
    // the key beforehand.
    isLastMessage.element = (lastMessage?.primaryKey == message.primaryKey)
    impl.messageDao.updateMessageChannel(key, message.primaryKey)
    
    // Parent messages keep isDeleted false. Other messages are flagged as deleted.
    message.irlMessage.isDeleted = !message.irlMessage.isParentMessage
    message.irlMessage.message = impl.context.getString(R.string.deletedMessageText)
    message.irlMessage.messageType = null
    message.irlMessage.imageUrl = null
    message.irlMessage.videoUrl = null
    message.irlMessage.audioUrl = null
    message.irlMessage.clearWelnovel()
    message.irlMessage.promptTitle = null
    impl.messageDao.clearMessageReplies(message.irlMessage.primaryKey)
    impl.messageDao.deleteEmojiAliases(message.irlMessage.primaryKey)

    impl.messageDao.updateMessage(message.irlMessage)

    message.irlMessage.chatKey?.let { chatKey ->
        impl.database.chatDao().getMessageCount(chatKey)
    }

    // This read comes after updateMessage, so the forwarded message carries the edits above.
    val updatedChannel = impl.messageDao.getIrlMessageOrNull(key)
    impl.forwardNotifyChannelMessage(channel, updatedChannel)
}
