/*
 * Writes a batch of fetched messages into a channel, clearing it first when asked, and reports the
 * newest timestamp it applied.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.message.IRLChannelMessage
import messages.MessageBundle

internal class AddChatToChannelSuspendLambda(
    private val clearChannel: Boolean,
    private val dataSourceImpl: ChatDataSourceImpl,
    private val channelKey: String,
    private val bundles: List<MessageBundle>,
    private val messages: List<IRLChannelMessage>,
    private val latestTimestamp: Double?,
) : suspend () -> Double? {
    override suspend fun invoke(): Double? {
        // Clearing comes before the inserts so the new bundles and messages are not removed with
        // the old chat.
        if (clearChannel) {
            dataSourceImpl.chatChannelDao.clearAllChat(channelKey)
        }
        dataSourceImpl.messageDao.insertMessageBundles(bundles)
        dataSourceImpl.messageDao.insertChannelMessages(messages)
        // A null timestamp leaves the channel's stored latest time unchanged, and the lambda then
        // returns null.
        if (latestTimestamp != null) {
            dataSourceImpl.messageDao.updateLatestMessageTime(channelKey, latestTimestamp)
        }
        return latestTimestamp
    }
}
