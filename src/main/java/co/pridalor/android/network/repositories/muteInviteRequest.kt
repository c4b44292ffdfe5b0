package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.user.MuteResponseJson
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response
import java.util.HashMap

/**
 * Returns the raw Retrofit response; muteInviteAndSync unwraps it through Api.call.
 */
internal suspend fun muteInviteRequest(
  repository: ChatRepository,
  params: HashMap<String, Any>
): Response<RawResponse<MuteResponseJson>> {
  return repository.chatApi.muteChat(params)
}
