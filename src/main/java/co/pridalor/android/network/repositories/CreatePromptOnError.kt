package co.pridalor.android.network.repositories

import com.pridalor.core.model.chat.message.Message
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * @details Resumes [continuation] with [throwable] when sending the prompt fails
 */
internal fun onPromptError(throwable: Throwable, continuation: CancellableContinuation<Message>) {
    // Resuming an already cancelled continuation is ignored, and a second resume throws
    // IllegalStateException.
    continuation.resumeWithException(throwable)
}
