/*
 * Adds one incoming message to a channel: it stores the bundle's emoji data and the message, moves
 * the channel's latest time to that message's timestamp, and sets the channel unmuted as of now.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.chat.message.IRLChannelMessage
import messages.MessageBundle

internal class AddNewMessageToChannelSuspendLambda(
    private val dataSourceImpl: ChatDataSourceImpl,
    private val data: MessageBundle,
    private val message: IRLChannelMessage,
    private val key: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dataSourceImpl.messageDao.insertEmojiUser(data)
        dataSourceImpl.messageDao.insertChannelMessage(message)
        dataSourceImpl.messageDao.updateLatestMessageTime(key, data.message.irlMessage.timestamp)
        // Uses the current time, not the message timestamp, as the moment the mute is set to
        // false.
        dataSourceImpl.setChannelMuted(key, DateBaseHelper.currentTimestamp(), false)
    }
}
