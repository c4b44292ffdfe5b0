package co.pridalor.android.network.repositories

import com.pridalor.core.model.chat.ChatMuteResponse
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.model.response.RawResponse
import h80.z_2

/**
 * Sends the mute params to the direct-message endpoint and returns its response wrapper.
 */
private suspend fun ChatRepository.muteDirectMessageItemRequest(params: HashMap<String, Any?>): z_2<RawResponse<ChatMuteResponse<IRLDirectMessage>>> =
    chatApi.muteChatDirect(params)
