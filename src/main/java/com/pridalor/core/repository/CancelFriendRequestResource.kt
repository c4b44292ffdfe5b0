/*
 * Withdraws a sent friend request and shows the user as None in the local cache before the server
 * answers. The local read saves the cached user's friend status, looked up by userId, into
 * previousStatus and writes None by name; a failed fetch writes the saved status back. On success
 * the change is broadcast for userId and None is written again.
 */
package com.pridalor.core.repository

import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.response.RawResponse
import app.chat.sendFriendUpdated
import retrofit2.Response

internal class CancelFriendRequestResource(
    private val repository: FriendActionRepository,
    private val userId: Long,
    private val userName: String,
) : NetworkBoundResourceV2<Any, RawResponse<Map<String, Any>>>() {

    /**
     * Stays RequestSent if no cached user exists or the local read has not run, so rollback then
     * restores a sent request.
     */
    private var previousStatus: FriendStatus = FriendStatus.RequestSent

    override suspend fun loadFromDbSuspend(): Any? {
        // Cache previous status for rollback
        repository.userDataSource.getCachedUser(userId)?.friendStatus
            ?.let { previousStatus = it }
        // Optimistic: set to None
        repository.userDataSource.updateFriendStatusByName(userName, FriendStatus.None)
        return super.loadFromDb()
    }

    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        repository.userDataSource.updateFriendStatusByName(userName, previousStatus)
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any>>?) {
        repository.broadcaster.sendFriendUpdated(userId)
        // The server has it cancelled: a profile fetched meanwhile may have put the old status back.
        repository.userDataSource.updateFriendStatusByName(userName, FriendStatus.None)
        super.saveCallResult(response)
    }

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>> {
        return repository.usersApiV3.deleteFriendRequest(userName)
    }
}
