/*
 * Inserts one already-built PollVote through pollDao, nothing more.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.model.poll.PollVote

internal class AddLocalVoteInnerSuspendLambda(
    private val dataSourceImpl: ChatDataSourceImpl,
    private val vote: PollVote,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dataSourceImpl.pollDao.insertPollVote(vote)
    }
}
