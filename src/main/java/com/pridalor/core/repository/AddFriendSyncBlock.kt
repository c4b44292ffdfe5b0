/*
 * Returns a suspend lambda that sends a friend request to the named user through usersApiV3 only
 * when invoked.
 */
package com.pridalor.core.repository

import com.pridalor.core.model.friends.FriendRequestResponse
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

internal fun FriendActionRepository.addFriendSyncBlock(
    userName: String,
): suspend () -> Response<RawResponse<FriendRequestResponse>> {
    return { usersApiV3.sendFriendRequest(userName) }
}
