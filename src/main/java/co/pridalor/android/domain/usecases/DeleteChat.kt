/*
 * Removes a chat's poll and then the chat itself via the repository on the IO dispatcher. Each
 * removal is gated by its own check on the ChatOptionsData carried in Params.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.UseCase
import com.pridalor.core.extensions.isValidCharSequence
import app.chatoptions.ChatOptionsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeleteChat(
    private val repository: ChatRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : UseCase<DeleteChat.Params>() {

    override suspend fun doWork(params: Params) {
        return withContext(ioDispatcher) {
            val data = params.data
            // Poll deletion and the message delete are independent; if deleteChatPoll throws, the
            // delete is skipped.
            if (data.pollKey != null) {
                repository.deleteChatPoll(data.channelId, data.pollKey)
            }
            // A chat whose primaryKey fails isValidCharSequence is not deleted, even though its
            // poll may already have been.
            if (data.chat.primaryKey.isValidCharSequence()) {
                repository.deleteChat(data.channelId, data.chat.primaryKey)
            }
        }
    }

    data class Params(
        val data: ChatOptionsData
    )

}
