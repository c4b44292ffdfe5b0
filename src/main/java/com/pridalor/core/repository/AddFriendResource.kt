/*
 * Sends a friend request to one user and shows it in the local cache before the server answers.
 * The local read saves the cached user's friend status, looked up by userId, into previousStatus
 * and marks the user RequestSent by name; a failed fetch writes the saved status back. On success
 * the change is broadcast for userId and RequestSent is written again.
 */
package com.pridalor.core.repository

import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.friends.FriendRequestResponse
import com.pridalor.core.model.response.RawResponse
import app.chat.sendFriendUpdated
import retrofit2.Response

internal class AddFriendResource(
    private val repository: FriendActionRepository,
    private val userId: Long,
    private val userName: String,
) : NetworkBoundResourceV2<FriendRequestResponse, RawResponse<FriendRequestResponse>>() {

    /**
     * Stays None if no cached user exists or the local read has not run, so rollback then writes
     * None.
     */
    private var previousStatus: FriendStatus = FriendStatus.None

    override suspend fun loadFromDbSuspend(): FriendRequestResponse? {
        // Cache previous status for rollback
        repository.userDataSource.getCachedUser(userId)?.friendStatus
            ?.let { previousStatus = it }
        // Set RequestSent
        repository.userDataSource.updateFriendStatusByName(userName, FriendStatus.RequestSent)
        return super.loadFromDb()
    }

    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        repository.userDataSource.updateFriendStatusByName(userName, previousStatus)
    }

    override suspend fun saveCallResult(response: RawResponse<FriendRequestResponse>?) {
        repository.broadcaster.sendFriendUpdated(userId)
        // The server has it sent: a profile fetched meanwhile may have put the old status back.
        repository.userDataSource.updateFriendStatusByName(userName, FriendStatus.RequestSent)
        super.saveCallResult(response)
    }

    override suspend fun fetchFromNetwork(): Response<RawResponse<FriendRequestResponse>> {
        return repository.usersApiV3.sendFriendRequest(userName)
    }
}
