package com.pridalor.core.repository

import com.pridalor.core.model.response.RawResponse
import h80.z_2

internal fun FriendActionRepository.acceptFriendRequestSyncBlock(
    userName: String,
): suspend () -> z_2<RawResponse<Map<String, Any>>> {
    // Only builds the call; nothing is sent until the returned block runs.
    return { usersApiV3.acceptFriendRequest(userName) }
}
