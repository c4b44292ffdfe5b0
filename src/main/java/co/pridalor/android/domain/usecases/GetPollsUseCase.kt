/*
 * Turns a channel's paged prompt messages into display items. The repository's paging flow is
 * mapped page by page, and each message is converted by the chat repository with role retrieval
 * enabled. Every conversion runs on a private single-thread dispatcher.
 */
package co.pridalor.android.domain.usecases

import androidx.paging.PagingData
import androidx.paging.map
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.PromptChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.social.DataItem
import androidx.paging.PagingConfig
import java.util.concurrent.Executors

class GetPollsUseCase(
    private val repository: PromptChatRepository,
    private val chatRepository: ChatRepository
) {

    /**
     * The single-thread dispatcher belongs to this instance and is shared by every flow that
     * invoke returns, so message conversions from all of them run one at a time on that thread.
     */
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The scope and pagingConfig are handed to the repository unchanged; this method only adds the
     * per-item conversion on top.
     */
    operator fun invoke(channelId: String, scope: CoroutineScope, pagingConfig: PagingConfig): Flow<PagingData<DataItem>> {

        return repository.getPagedPromptsContent(
            channelId = channelId,
            scope = scope,
            pagingConfig = pagingConfig,
        ).map { pagingData ->
            pagingData.map { message ->
                withContext(dispatcher) {
                        chatRepository.mapMessageToChatItem(
                            chatMessage = message,
                            shouldRetrieveRoles = true,
                        )
                    }
            }
        }
    }

}
