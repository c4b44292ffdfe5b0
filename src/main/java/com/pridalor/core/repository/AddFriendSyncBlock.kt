package com.pridalor.core.repository

import com.pridalor.core.model.friends.FriendRequestResponse
import com.pridalor.core.model.response.RawResponse
import h80.z_2

internal fun FriendActionRepository.addFriendSyncBlock(
    userName: String,
): suspend () -> z_2<RawResponse<FriendRequestResponse>> {
    // No optimistic RequestSent or rollback here; the request runs only when invoked.
    return { usersApiV3.sendFriendRequest(userName) }
}
