/*
 * Records the current user's vote on a poll option locally, and returns the new vote's key or null
 * when the vote is not recorded.
 */
package com.pridalor.core.datasources.chat

import androidx.room.withTransaction
import com.pridalor.core.model.poll.Poll
import com.pridalor.core.model.poll.PollVote
import com.pridalor.core.model.user.User
import kotlinx.coroutines.CoroutineScope

internal class AddLocalVoteSuspendLambda(
    private val dataSourceImpl: ChatDataSourceImpl,
    private val key: String,
    private val optionKey: String,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        val pollByKey: Poll? = dataSourceImpl.pollDao.findPoll(key)
        // Votes already cast on the chosen option; the option must exist in the poll.
        val size = pollByKey?.pollOptions?.first { it.optionKey == optionKey }?.votes?.size ?: 0
        // Voting proceeds only below three existing votes: with 2 votes it continues, and with 3
        // it returns null. An unknown poll counts as 0, so it also continues.
        if (size < 3) {
            val currentUserId = dataSourceImpl.getChatMessageRepository().currentUserId()
            val user: User? = dataSourceImpl.userDao.findUserById(currentUserId)
            // With no stored row for the current user id, nothing is written.
            if (user == null) {
                return null
            }
            val pollVote: PollVote = dataSourceImpl.forwardFindPollVote(key, optionKey, user)
            // The insert runs inside a Room transaction on the data source's database.
            dataSourceImpl.getDatabase().withTransaction(AddLocalVoteInnerSuspendLambda(dataSourceImpl, pollVote))
            return pollVote.voteKey
        }
        return null
    }
}
