package co.pridalor.android.network.repositories

import com.pridalor.core.model.chat.message.Message
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * @details Resumes [continuation] with [message] when sending the prompt succeeds
 */
internal fun onPromptSuccess(message: Message, continuation: CancellableContinuation<Message>) {
    // Only one of this and onPromptError may run, because a second resume throws.
    continuation.resume(message)
}
