/*
 * Removes a vote from one poll option in a chat channel by delegating to the chat repository on an
 * injected dispatcher.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoveVoteFromPoll constructor(
    private val repository: ChatRepository,
    private val ioDispatcher: CoroutineDispatcher
) : UseCase<RemoveVoteFromPoll.Params>() {

    /**
     * The channel id, poll key and option key pass to the repository in this order.
     */
    data class Params(val channelId: String, val pollKey: String, val optionKey: String)

    override suspend fun doWork(params: Params) = withContext(ioDispatcher) {
        repository.removeVoteFromPoll(params.channelId, params.pollKey, params.optionKey)
    }
}
