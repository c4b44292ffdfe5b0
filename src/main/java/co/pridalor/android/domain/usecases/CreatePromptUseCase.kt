/*
 * Creates a prompt for a channel through the repository on the injected dispatcher, then stores
 * the new prompt's primary key against that channel.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.ResponseType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreatePromptUseCase(
    private val repository: ChatRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendingWorkUseCase<CreatePromptUseCase.Params, Unit>() {

    data class Params(
        val channelId: String,
        val title: String,
        val types: List<ResponseType>,
        val recurring: Boolean,
        val templateId: String?,
    )

    /**
     * Suspends the caller until both repository calls finish and returns Unit from the withContext
     * block.
     */
    override suspend fun doWork(params: Params) {
        return withContext(dispatcher) {
            // ResponseType is a Java class here, not sealed: another subtype throws, as the
            // compiled exhaustive when does.
            val typeStrings = params.types.map {
                // Each type maps to one lowercase string and keeps its order and duplicates, so
                // [Text, Image, Text] becomes ["text", "image", "text"].
                when (it) {
                    is ResponseType.Image -> "image"
                    is ResponseType.Audio -> "audio"
                    is ResponseType.Text -> "text"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            val newPrompt = repository.createPrompt(
                params.channelId,
                params.title,
                typeStrings,
                params.recurring,
                params.templateId
            )
            // This runs only after createPrompt returns, so if createPrompt throws, the channel's
            // stored key is left unchanged.
            repository.updatePrimaryKey(params.channelId, newPrompt.primaryKey)
        }
    }

}
