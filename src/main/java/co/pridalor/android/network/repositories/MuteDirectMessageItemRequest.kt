package co.pridalor.android.network.repositories

import com.pridalor.core.model.chat.ChatMuteResponse
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

/**
 * Sends the mute params to the direct-message endpoint and returns its response wrapper.
 */
private suspend fun ChatRepository.muteDirectMessageItemRequest(params: HashMap<String, Any?>): Response<RawResponse<ChatMuteResponse<IRLDirectMessage>>> =
    chatApi.muteChatDirect(params)
