/*
 * Sends the stored params map to the chat API's deletePollOptions when invoked and returns that
 * response directly.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import http.ApiResponse

internal class EditPollOptionsDelete(
    private val repository: ChatRepository,
    private val params: Map<String, Any>,
) {
    suspend operator fun invoke(): ApiResponse<RawResponse<Map<String, Any>>> {
        return repository.getChatApi().deletePollOptions(params)
    }
}
