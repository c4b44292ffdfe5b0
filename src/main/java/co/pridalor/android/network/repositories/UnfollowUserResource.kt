/*
 * Unfollows a user: the unfollow API call for userId runs through NetworkBoundResourceV2, and the
 * cached friend is read and changed through the friend DAO around it.
 */
package co.pridalor.android.network.repositories

import app.chat.sendFriendUpdated
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UnfollowUserResource(
    private val repository: UserRepository,
    private val userId: Long
) : NetworkBoundResourceV2<Friend?, RawResponse<Map<String, Any>>>() {

    /**
     * Returns the cached Friend, and removes the cached user only when a Friend was found, so a
     * missing row yields null with nothing deleted.
     */
    override suspend fun loadFromDbSuspend(): Friend? {
        return repository.getFriendDao().findFriend(userId)?.also {
            repository.getFriendDao().removeCachedUser(userId)
        }
    }

    /**
     * On failure, refreshes the cached user for userId after the base handling.
     */
    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        repository.getFriendDao().refreshUser(userId)
    }

    /**
     * After the base save, broadcasts a friend update for userId.
     */
    override suspend fun saveCallResult(response: RawResponse<Map<String, Any>>?) {
        super.saveCallResult(response)
        LocalBroadcastManager.getInstance(repository.context).sendFriendUpdated(userId)
    }

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>> {
        return repository.getUserApi().unfollowUser(userId)
    }

    /**
     * The result is read from the DAO, not from the response body, so it is null if no row exists.
     */
    override suspend fun processResponseSuspend(
        response: ApiSuccessResponse<RawResponse<Map<String, Any>>>
    ): Friend? {
        return repository.getFriendDao().findFriend(userId)
    }
}
