/*
 * Returns a suspend lambda that, only when invoked, deletes the named user's friend request
 * through usersApiV3.
 */
package com.pridalor.core.repository

import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

internal fun FriendActionRepository.cancelFriendRequestSyncBlock(
    userName: String,
): suspend () -> Response<RawResponse<Map<String, Any>>> {
    return { usersApiV3.deleteFriendRequest(userName) }
}
