/*
 * Blocks a user and updates the local record before the server answers. Before the request, the
 * cached friend status is saved and set to Blocked. A failed request puts the saved status back. A
 * successful one marks the user private and broadcasts a friend update for that id.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiSuccessResponse
import app.chat.sendFriendUpdated
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BlockUserResource(
    private val repository: UserRepository,
    private val userId: Long
) : NetworkBoundResourceV2<Void?, RawResponse<Map<String, Any?>>>() {

    /**
     * Starts as None, so if no cached user or cached status was found, a failed request resets the
     * user to None rather than to a real prior status.
     */
    private var friendStatus: FriendStatus = FriendStatus.None

    override fun processResponse(response: ApiSuccessResponse<RawResponse<Map<String, Any?>>>): Void? {
        return null
    }

    override suspend fun loadFromDbSuspend(): Void? {
        val cachedUser =
            repository.getFriendDao().getCachedUser(userId)
        // Remember the current status so it can be restored if the request fails
        cachedUser?.apply {
            // A null cached status leaves the field unchanged instead of overwriting it with null.
            this@BlockUserResource.friendStatus = friendStatus ?: this@BlockUserResource.friendStatus
        }

        repository.getFriendDao().updateFriendStatus(userId, FriendStatus.Blocked)
        return super.loadFromDb()
    }

    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        // Restores only what loadFromDbSuspend captured; if that step never ran, this writes None.
        repository.getFriendDao().updateFriendStatus(userId, friendStatus)
    }

    override suspend fun saveCallResult(item: RawResponse<Map<String, Any?>>?) {
        super.saveCallResult(item)

        repository.getFriendDao().setPrivate(userId, true)
        LocalBroadcastManager.getInstance(repository.context).sendFriendUpdated(userId)
    }

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any?>>> {
        return repository.userApi.blockFriend(userId)
    }
}
