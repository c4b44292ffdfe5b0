package co.pridalor.android.network.repositories

import app.chat3.ChatRequestData
import com.pridalor.core.model.chat.message.Message
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @details Sends a prompt to a chat and suspends until the resulting [Message] arrives or the
 * request fails
 */
internal suspend fun ChatRepository.createPrompt(
    prompt: String,
    data: ChatRequestData
): Message = coroutineScope {
    // The send runs as a child of this scope, so cancelling the caller also cancels the launched
    // request.
    return@coroutineScope suspendCancellableCoroutine { coroutine ->
        launch {
            sendPrompt(this@createPrompt, prompt, data, coroutine)
        }
    }
}
