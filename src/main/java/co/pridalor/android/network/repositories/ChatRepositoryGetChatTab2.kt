package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.user.SearchResponseJson
import com.pridalor.core.model.response.RawResponse
import http.ApiResponse

/**
 * Both payload levels are nullable, so callers must check the response body and the search result.
 */
suspend fun ChatRepository.searchChatMessages(
        ircKey: String,
        query: String
): ApiResponse<RawResponse<SearchResponseJson?>?> {
        return chatApi().searchMessages(ircKey, query)
}
