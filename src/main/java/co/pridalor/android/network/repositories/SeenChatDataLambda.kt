/*
 * Fetches read-mark chat data for one chat through the repository and turns any failure into a
 * logged error and a null result. buildSeenChatState creates the wrapper and runs it in the
 * caller's scope.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import app.chat.model.DataChanged
import app.util.LogUtils
import kotlinx.coroutines.CoroutineScope

internal class SeenChatDataLambda (
    private val repository: ChatRepository,
    private val chatId: String,
    private val data: DataChanged
){
    suspend fun invoke(scope: CoroutineScope): ChatDataChanged? {
        return try {
            repository.fetchSeenChat(chatId, data)
        } catch (e: Throwable) {
            LogUtils.error(ChatRepository.TAG, "getSeenChatData", e)
            // Null stands for any failure, which is logged under ChatRepository.TAG with the label
            // getSeenChatData.
            return null
        }
    }

}

/** The state that [SeenChatDataCollector] tells for a change of the read marks: [SeenChatDataLambda]'s. */
internal suspend fun CoroutineScope.buildSeenChatState(repository: ChatRepository, chatId: String, data: DataChanged): ChatDataChanged? =
    SeenChatDataLambda(repository, chatId, data).invoke(this)
