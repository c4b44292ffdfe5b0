/*
 * Calls userApi.ignoreFriend for the user and returns the Retrofit response unchecked.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

suspend fun UserRepository.ignoreUserSync(userId: Long): Response<RawResponse<Map<String, Any?>>> {
    return userApi.ignoreFriend(userId)
}
