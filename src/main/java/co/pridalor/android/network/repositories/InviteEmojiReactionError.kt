/*
 * Handles a failed invite emoji reaction update by logging it, resetting the channel message time,
 * then notifying the sender's chat.
 */
package co.pridalor.android.network.repositories

import app.util.LogUtils

private suspend fun ChatRepository.handleInviteEmojiReactionError(
    e: Throwable,
    channelName: String,
    timeKey: String,
    unixTime: Long,
    senderId: String
) {
    LogUtils.error("updateInviteEmojiReactionApi", e.message, e)
    chatDataSource.updateChannelMessageTime(channelName, timeKey, unixTime)
    notifyUpdatedChat(senderId, timeKey)
}
