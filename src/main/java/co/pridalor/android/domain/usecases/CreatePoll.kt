/*
 * Creates a poll in a chat channel by passing every parameter straight to the chat repository on
 * the injected dispatcher. The repository's String result is returned as is. Exceptions propagate
 * to the caller and are not wrapped.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreatePoll(
    private val repository: ChatRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendingWorkUseCase<CreatePoll.CreatePollParams, String>() {

    data class CreatePollParams(
        val channelId: String,
        val title: String,
        val options: List<String>,
        val breakoutsAllowed: Boolean,
        val respondersCanAddOptions: Boolean,
    )

    /**
     * The options keep their list order when copied into the array.
     */
    override suspend fun doWork(params: CreatePollParams): String = withContext(dispatcher) {
        repository.createPoll(
            channelId = params.channelId,
            title = params.title,
            options = params.options.toTypedArray(),
            breakoutsAllowed = params.breakoutsAllowed,
            respondersCanAddOptions = params.respondersCanAddOptions,
        )
    }
}
