/*
 * Requests close friend suggestions from userApi through safeApiCall and returns the raw
 * suggestions response wrapped in ApiResponse.
 */
package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.users.CloseFriendSuggestionsJson
import com.pridalor.core.model.response.RawResponse
import http.ApiResponse

suspend fun GroupRepository.fetchSuggestions(): ApiResponse<RawResponse<CloseFriendSuggestionsJson>> =
    safeApiCall {
        userApi.getCloseFriendSuggestions()
    }
