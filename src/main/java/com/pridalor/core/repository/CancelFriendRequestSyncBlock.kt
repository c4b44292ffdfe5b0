package com.pridalor.core.repository

import com.pridalor.core.model.response.RawResponse
import h80.z_2

internal fun FriendActionRepository.cancelFriendRequestSyncBlock(
    userName: String,
): suspend () -> z_2<RawResponse<Map<String, Any>>> {
    // Deferred cancel request with no cached status change and no rollback.
    return { usersApiV3.deleteFriendRequest(userName) }
}
