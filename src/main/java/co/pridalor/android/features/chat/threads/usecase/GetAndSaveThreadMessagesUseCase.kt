/*
 * Wraps ThreadMessagesRepository.saveThreadMessage as a suspending use case, passing the channel
 * id and parent message key straight through.
 */
package co.pridalor.android.features.chat.threads.usecase

import com.pridalor.core.SuspendingWorkUseCase
import threads.ThreadMessagesRepository

class GetAndSaveThreadMessagesUseCase(private val repository: ThreadMessagesRepository): SuspendingWorkUseCase<GetAndSaveThreadMessagesUseCase.Params, Any>() {

    /**
     * Both keys are non-null strings, passed unchanged.
     */
    data class Params(val channelId: String, val parentMessageKey: String)

    override suspend fun doWork(params: Params) {
        repository.saveThreadMessage(params.channelId, params.parentMessageKey)
    }
}
