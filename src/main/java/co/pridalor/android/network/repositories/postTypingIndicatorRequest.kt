package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

/**
 * The reply body is an untyped map, not a model class.
 */
internal suspend fun postTypingIndicatorRequest(
  repository: ChatRepository,
  params: Map<String, Any>
): Response<RawResponse<Map<String, Any>>> {
  return repository.chatApi.sendTypingIndicator(params)
}
