package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.user.MuteResponseJson
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response
import java.util.HashMap

/**
 * Uses the same muteChat endpoint as muteInviteRequest; only the params differ.
 */
internal suspend fun muteGroupItemRequest(
  repository: ChatRepository,
  params: HashMap<String, Any>
): Response<RawResponse<MuteResponseJson>> {
  return repository.chatApi.muteChat(params)
}
