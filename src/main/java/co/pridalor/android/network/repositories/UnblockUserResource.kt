/*
 * Unblocks a user: the unblock API call for userId runs through NetworkBoundResourceV2, with local
 * friend-table edits around it.
 */
package co.pridalor.android.network.repositories

import app.chat.sendFriendUpdated
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UnblockUserResource(
    private val repository: UserRepository,
    private val userId: Long
) : NetworkBoundResourceV2<Any, RawResponse<Map<String, Any>>>() {

    /**
     * Drops the local friend row for userId, then returns the base loadFromDb result.
     */
    override suspend fun loadFromDbSuspend(): Any? {
        repository.getFriendDao().removeFriend(userId)
        return super.loadFromDb()
    }

    /**
     * After the base failure handling, clears the private flag for userId and broadcasts a friend
     * update for it.
     */
    override suspend fun onFetchFailed() {
        super.onFetchFailed()

        repository.getFriendDao().setPrivate(userId, false)
        LocalBroadcastManager.getInstance(repository.context).sendFriendUpdated(userId)
    }

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>> {
        return repository.getUserApi().unblockFriend(userId)
    }

    /**
     * A successful call carries no data.
     */
    override fun processResponse(response: ApiSuccessResponse<RawResponse<Map<String, Any>>>) = null
}
