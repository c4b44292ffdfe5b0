/*
 * Posts an emoji reaction to a poll message, found by channel ID and chat key, through the chat
 * repository on the IO dispatcher.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Add reaction to poll
 */
class AddReactionToPoll(
    private val repository: ChatRepository,
    private val ioDispatcher: CoroutineDispatcher
) : UseCase<AddReactionToPoll.Params>() {

    data class Params(val channelId: String, val chatPK: String, val emoji: String)

    override suspend fun doWork(params: Params) {
        withContext(ioDispatcher) {
            // Repository failures are not caught here and reach whoever calls doWork.
            repository.addReactionToPoll(params.channelId, params.chatPK, params.emoji)
        }
    }
}
