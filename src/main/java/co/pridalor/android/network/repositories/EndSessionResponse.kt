/*
 * Passes the user API's end-session response through unchanged, leaving status checks to callers.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import retrofit2.Response as ApiResponse

internal suspend fun UserRepository.endSessionResponse(): ApiResponse<RawResponse<Map<String, Any>>> {
    return userApi.endSession()
}
