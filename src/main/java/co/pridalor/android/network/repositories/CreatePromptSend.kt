package co.pridalor.android.network.repositories

import app.chat3.ChatRequestData
import com.pridalor.core.model.chat.message.Message
import kotlinx.coroutines.CancellableContinuation

/**
 * @details Sends the prompt and resumes [continuation] with the outcome of the request
 */
internal suspend fun sendPrompt(
    repository: ChatRepository,
    prompt: String,
    data: ChatRequestData,
    continuation: CancellableContinuation<Message>
) {
    // Exactly one of these callbacks must fire, or createPrompt stays suspended until its scope is
    // cancelled.
    repository.sendMessage(
        prompt,
        data,
        completionFailure = { onPromptError(it, continuation) },
        completionSuccess = { onPromptSuccess(it, continuation) }
    )
}
