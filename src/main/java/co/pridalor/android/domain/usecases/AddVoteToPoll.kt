/*
 * Records a vote for one option of a poll in a channel by calling the chat repository on the IO
 * dispatcher. Nothing is returned.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case for add vote to poll option
 */
class AddVoteToPoll(
    val repository: ChatRepository,
    private val ioDispatcher: CoroutineDispatcher
) : UseCase<AddVoteToPoll.Params>() {

    data class Params(
        val channelId: String,
        val pollKey: String,
        val optionKey: String
    )

    override suspend fun doWork(params: Params) {
        withContext(ioDispatcher) {
            // All three arguments are plain Strings, so swapping pollKey and optionKey here would
            // still compile.
            repository.addVoteToPoll(params.channelId, params.pollKey, params.optionKey)
        }
    }
}
