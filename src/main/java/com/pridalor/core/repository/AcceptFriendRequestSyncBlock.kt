/*
 * Returns a suspend lambda that, only when invoked, asks usersApiV3 to accept the named user's
 * friend request.
 */
package com.pridalor.core.repository

import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

internal fun FriendActionRepository.acceptFriendRequestSyncBlock(
    userName: String,
): suspend () -> Response<RawResponse<Map<String, Any>>> {
    return { usersApiV3.acceptFriendRequest(userName) }
}
