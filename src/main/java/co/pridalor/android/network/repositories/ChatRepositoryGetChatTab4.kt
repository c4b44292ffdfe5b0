package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.user.ChatTabsResponseJson
import com.pridalor.core.model.response.RawResponse
import http.ApiResponse

suspend fun ChatRepository.updateChatTab(
        tab: Boolean,
        ircKey: String
): ApiResponse<RawResponse<ChatTabsResponseJson?>?> {
        // This goes through the user profile API, not the chat API.
        return userProfileApi().updateChatTab(tab, ircKey)
}
