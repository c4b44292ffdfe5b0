/*
 * Fetches join requests for the group id through groupApi inside safeApiCall, passing the search
 * state's pending value along.
 */
package co.pridalor.android.network.repositories

import app.search2.SearchState
import com.pridalor.core.model.group.RequestsUsersResponse
import com.pridalor.core.model.response.RawResponse
import http.ApiResponse

suspend fun GroupRepository.getPendingMemberFromNetwork(
    id: Long,
    searchState: SearchState
): ApiResponse<RawResponse<RequestsUsersResponse>> =
    safeApiCall { groupApi.getMembersRequests(id, searchState.pending) }
