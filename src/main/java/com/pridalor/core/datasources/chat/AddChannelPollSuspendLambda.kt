/*
 * Stores a poll and links it to a channel, inserting the Poll row first and then an IRLChannelPoll
 * built from the key and time.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.channel.IRLChannelPoll
import com.pridalor.core.model.poll.Poll

internal class AddChannelPollSuspendLambda(
    private val dataSourceImpl: ChatDataSourceImpl,
    private val poll: Poll,
    private val key: String,
    private val time: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dataSourceImpl.pollDao.insertPoll(poll)
        // The link record holds only the key and time strings, not the Poll object.
        dataSourceImpl.pollDao.insertIrlChannelPoll(IRLChannelPoll(key, time))
    }
}
