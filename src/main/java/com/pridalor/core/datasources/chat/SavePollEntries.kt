/*
 * Stores a poll, then a row linking the channel id to the message key as that poll's key.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.channel.IRLChannelPoll
import com.pridalor.core.model.poll.Poll

internal suspend fun ChatDataSourceImpl.savePollEntries(
    poll: Poll,
    channelId: String,
    messageKey: String
) {
    pollDao.insertPoll(poll, false)
    pollDao.insertIrlChannelPoll(
        IRLChannelPoll(
            id = channelId,
            pollKey = messageKey
        )
    )
}
