/*
 * Carries out friend actions against the friends service and keeps the cached user status and the
 * local friend rows in step with them. It also exposes and fills the local friend lists. The
 * LiveData methods each wrap one network call in a NetworkOnlyResource, or hand this repository to
 * AddFriendResource or CancelFriendRequestResource. The Sync methods change local state before the
 * call through Api.call, send sendFriendUpdated when a response comes back, and on any throwable
 * put local state back and rethrow. The fetch methods run on ioDispatcher, save each page through
 * friendRoomDataSource and, for friend lists, move SearchState.pending on to the next page marker.
 */
package com.pridalor.core.repository

import api.FriendsService
import app.chat.sendFriendUpdated
import app.people.UserDataSource
import app.prefs.AppPreferences
import app.search2.SearchState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pridalor.android.core.data.entities.json.user.FriendsJson
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.friends.FriendRequestResponse
import com.pridalor.core.model.friends.GetFriendRequestsResponse
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.network.Api
import friends.state.FriendRequests
import friends.state.MutualFriendsState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * usersApiV3, userDataSource and broadcaster are internal, so other code in the module can read
 * them; the friend room data source and the preferences stay private.
 */
class FriendActionRepository(
    internal val usersApiV3: FriendsService,
    private val ioDispatcher: CoroutineDispatcher,
    internal val userDataSource: UserDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val cacheManager: AppPreferences,
    internal val broadcaster: LocalBroadcastManager
) {
    /**
     * The returned value and any local updates are decided by AddFriendResource.load, which gets
     * this repository and both identifiers.
     */
    fun addFriend(userId: Long, userKey: String) =
        AddFriendResource(this, userId, userKey).load()

    fun acceptFriendRequest(userId: Long, userKey: String) =
        object : NetworkOnlyResource<Map<*, *>>() {
            // Nothing local changes before the call, so a null or unsuccessful response needs no
            // rollback and leaves the rows as they were.
            override suspend fun createCall() =
                usersApiV3.acceptFriendRequest(userKey)
                    // Accepted, the local rows follow (as acceptFriendRequestSync), so the profile shows the friendship.
                    .also { if (it?.isSuccessful == true) friendRoomDataSource.acceptFriendRequest(cacheManager.getCurrentUserKey() ?: "", userKey) }
        }.asLiveData()

    fun cancelFriendRequest(userId: Long, userKey: String) =
        CancelFriendRequestResource(this, userId, userKey).load()

    fun removeFriend(userId: Long, userKey: String) =
        object : NetworkOnlyResource<List<*>>() {
            override suspend fun createCall() =
                usersApiV3.removeFriend(userKey)
                    // Removed, the local rows follow (as removeFriendSync), so the profile and the friends lists show it.
                    .also {
                        if (it?.isSuccessful == true) {
                            userDataSource.updateFriendStatusByName(userKey, FriendStatus.None)
                            friendRoomDataSource.declineFriendRequest(cacheManager.getCurrentUserKey() ?: "", userKey)
                        }
                    }
        }.asLiveData()

    /**
     * Only the network call is made here. Unlike ignoreFriendRequestSync, no status or friend row
     * is touched.
     */
    fun ignoreFriendRequest(userKey: String) =
        object : NetworkOnlyResource<Unit>() {
            override suspend fun createCall() =
                usersApiV3.ignoreFriendRequest(userKey)
        }.asLiveData()

    fun getBroadcaster(): LocalBroadcastManager = broadcaster

    /**
     * The previous status falls back to None when the user is not cached or has no status. For
     * example, if a cached user with RequestReceived is set to RequestSent and the call throws,
     * RequestReceived is written back. A null response without an exception keeps RequestSent and
     * sends no broadcast.
     */
    suspend fun addFriendSync(userId: Long, userKey: String) {
        val response: FriendRequestResponse?
        var status = FriendStatus.None
        try {
            val user = userDataSource.getCachedUser(userId)
            if (user != null) {
                status = user.friendStatus ?: FriendStatus.None
            }
            userDataSource.updateFriendStatusByName(userKey, FriendStatus.RequestSent)
            response = Api.call { usersApiV3.sendFriendRequest(userKey) }
            if (response != null) {
                broadcaster.sendFriendUpdated(userId)
            }
        } catch (exception: Throwable) {
            userDataSource.updateFriendStatusByName(userKey, status)
            throw exception
        }
    }

    /**
     * The fallback status here is RequestReceived, the state a user is in before an accept. It is
     * what revertFriendRequest writes back to the row if the call throws.
     */
    suspend fun acceptFriendRequestSync(userId: Long, userKey: String) {
        val response: Map<*, *>?
        var status = FriendStatus.RequestReceived
        try {
            val user = userDataSource.getCachedUser(userId)
            if (user != null) {
                status = user.friendStatus ?: FriendStatus.RequestReceived
            }
            val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
            friendRoomDataSource.acceptFriendRequest(currentUserKey, userKey)
            response = Api.call { usersApiV3.acceptFriendRequest(userKey) }
            if (response != null) {
                broadcaster.sendFriendUpdated(userId)
            }
        } catch (exception: Throwable) {
            // The key is read again because the one from the try block is not in scope in the
            // catch block.
            val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
            friendRoomDataSource.revertFriendRequest(currentUserKey, userKey, status)
            throw exception
        }
    }

    /**
     * This works like addFriendSync, but the fallback status is RequestSent and the optimistic
     * status is None. Only the cached user status is changed, not the friend rows.
     */
    suspend fun cancelFriendRequestSync(userId: Long, userKey: String) {
        val response: Map<*, *>?
        var status = FriendStatus.RequestSent
        try {
            val user = userDataSource.getCachedUser(userId)
            if (user != null) {
                status = user.friendStatus ?: FriendStatus.RequestSent
            }
            userDataSource.updateFriendStatusByName(userKey, FriendStatus.None)
            response = Api.call { usersApiV3.deleteFriendRequest(userKey) }
            if (response != null) {
                broadcaster.sendFriendUpdated(userId)
            }
        } catch (exception: Throwable) {
            userDataSource.updateFriendStatusByName(userKey, status)
            throw exception
        }
    }

    /**
     * The fallback status is Friends, the state a user is in before a remove.
     */
    suspend fun removeFriendSync(userId: Long, userKey: String) {
        val response: List<*>?
        var status = FriendStatus.Friends
        try {
            val user = userDataSource.getCachedUser(userId)
            if (user != null) {
                status = user.friendStatus ?: FriendStatus.Friends
            }
            // Both the cached user and the friend row are changed before the call. On failure, the
            // catch block puts the friend row and the earlier status back.
            userDataSource.updateFriendStatusByName(userKey, FriendStatus.None)
            val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
            friendRoomDataSource.declineFriendRequest(currentUserKey, userKey)
            response = Api.call { usersApiV3.removeFriend(userKey) }
            if (response != null) {
                broadcaster.sendFriendUpdated(userId)
            }
        } catch (exception: Throwable) {
            val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
            // The row is restored first, then the cached status goes back to what was read before
            // the call.
            friendRoomDataSource.restoreFriendship(currentUserKey, userKey)
            userDataSource.updateFriendStatusByName(userKey, status)
            throw exception
        }
    }

    /**
     * No earlier status is saved. On failure only the friend row is removed, and the cached status
     * stays None. No broadcast is sent, even on success.
     */
    suspend fun ignoreFriendRequestSync(userKey: String) {
        try {
            userDataSource.updateFriendStatusByName(userKey, FriendStatus.None)
            val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
            friendRoomDataSource.cancelFriendRequest(currentUserKey, userKey)
            Api.call { usersApiV3.ignoreFriendRequest(userKey) }
        } catch (exception: Throwable) {
            val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
            friendRoomDataSource.removeFriendship(currentUserKey, userKey)
            throw exception
        }
    }

    fun observeFriendRequests(): Flow<MutualFriendsState> {
        // The key is read once, when this is called, so the returned flow stays bound to that key.
        val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
        return friendRoomDataSource.getMutualFriendsStateFlow(currentUserKey)
    }

    /**
     * Any user key can be given. The default limit of Int.MAX_VALUE sets no cap from this side.
     * Unlike the observe methods, repeated equal states are dropped and the upstream runs on
     * ioDispatcher.
     */
    fun searchFriends(userKey: String, limit: Int = Int.MAX_VALUE): Flow<MutualFriendsState> =
        friendRoomDataSource.getMutualFriendsStateFlow(userKey, limit).distinctUntilChanged()
            .flowOn(ioDispatcher)

    fun observeFriends(): Flow<FriendRequests> {
        val currentUserKey = cacheManager.getCurrentUserKey() ?: ""
        return friendRoomDataSource.getFriendRequestsFlow(currentUserKey)
    }

    /**
     * Without a search state, no page marker is sent and the saved rows are not flagged as
     * loading.
     */
    suspend fun fetchFriendRequests(searchState: SearchState? = null): GetFriendRequestsResponse? =
        withContext(ioDispatcher) {

            val response: GetFriendRequestsResponse? = Api.callWithCustomResponse({
                usersApiV3.getFriendRequests(searchState?.pending)
            }, { })

            // A null response means the call failed. It is returned as null and nothing is saved.
            if (response == null) {
                null
            } else {
                val currentUserKey = cacheManager.getCurrentUserKey()
                // Entries without a requester are dropped. If data is null, nothing is saved, but
                // the response is still returned.
                response.data?.mapNotNull { it.requester }?.let { requesters ->
                    friendRoomDataSource.saveFriendRequests(
                        currentUserKey ?: "",
                        requesters,
                        response.total,
                        searchState?.isLoading() == true
                    )
                }
                response
            }
        }

    /**
     * Results are stored under the given user key, not the current user's key. The method returns
     * the saved list, or an empty list when there was no response or nothing was returned.
     */
    suspend fun fetchMutualFriends(userKey: String, searchState: SearchState): List<IRLUser> =
        withContext(ioDispatcher) {
            val response: FriendsJson? = Api.callWithCustomResponse({
                usersApiV3.getUserFriends(userKey, searchState.pending)
            }, { })

            if (response == null) {
                emptyList()
            } else {
                val mutualFriends = friendRoomDataSource.saveMutualFriends(
                    userKey,
                    response.data,
                    response.total,
                    searchState.isLoading(),
                    nextId = response.nextPageMarker
                )

                // Storing the next page marker makes the next call with this SearchState fetch the
                // following page.
                searchState.pending = response.nextPageMarker
                mutualFriends ?: emptyList()
            }
        }

    /**
     * This uses the same saving path as fetchMutualFriends, but stores the rows under the current
     * user's key. The result is null when there was no response, and otherwise whatever
     * saveMutualFriends returns, which may also be null.
     */
    suspend fun fetchMyFriends(searchState: SearchState): List<IRLUser>? =
        withContext(ioDispatcher) {
            val response: FriendsJson? = Api.callWithCustomResponse({
                usersApiV3.getFriends(null, searchState.pending)
            }, { })

            if (response == null) {
                null
            } else {
                // Unlike fetchMutualFriends, the marker is moved on before the rows are saved.
                searchState.pending = response.nextPageMarker
                val currentUserKey = cacheManager.getCurrentUserKey()
                friendRoomDataSource.saveMutualFriends(
                    currentUserKey ?: "",
                    response.data,
                    response.total,
                    searchState.isLoading(),
                    nextId = response.nextPageMarker
                )
            }
        }

}
