/*
 * Adds text options to an existing poll in a channel by passing them to the chat repository on the
 * IO dispatcher. Nothing is returned.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Add options to poll
 */
class AddOptionsToPoll(
    private val repository: ChatRepository,
    private val ioDispatcher: CoroutineDispatcher
) : UseCase<AddOptionsToPoll.Params>() {

    data class Params(
        val channelId: String,
        val pollKey: String,
        val options: List<String>
    )

    override suspend fun doWork(params: Params) {
        withContext(ioDispatcher) {
            // The list is copied into an array in the same order because the repository call takes
            // an Array of String.
            repository.addOptionsToPoll(params.channelId, params.pollKey, params.options.toTypedArray())
        }
    }
}
