/*
 * Follows a user through the friend data source, user API and broadcast manager that implementers
 * supply. followUser wraps the steps in a NetworkBoundResourceV2 and exposes its load() result as
 * LiveData. followUserSync runs the same steps directly: set the local follow flag, call the API,
 * save the returned user, then broadcast the friend update. Both remove the cached user when the
 * request fails.
 */
package com.pridalor.core.repository

import androidx.lifecycle.LiveData
import api.UserApi
import app.chat.FeatureFlags
import app.chat.sendFriendUpdated
import app.people.UserDataSource
import app.repository.ApiSuccessResponse
import com.pridalor.android.core.data.entities.json.user.UserResponseJson
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import retrofit2.Response
import androidx.localbroadcastmanager.content.LocalBroadcastManager

interface IUserRepository {

    fun getCache(): LocalBroadcastManager
    fun getFriendDao(): UserDataSource
    fun getUserApi(): UserApi

    fun followUser(userId: Long): LiveData<Resource<Friend?>> {

        return object : NetworkBoundResourceV2<Friend?, RawResponse<UserResponseJson>>() {

            override suspend fun saveCallResult(response: RawResponse<UserResponseJson>?) {
                // Only a response carrying data updates the stored user, but the friend-updated
                // broadcast below is sent either way.
                response?.data?.let {
                    getFriendDao().saveUser(it.user)
                }

                getCache().sendFriendUpdated(userId)
            }


            override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<UserResponseJson>>): Friend? {
                // The result is read again from the data source instead of being built from the
                // response body, so it reflects what saveCallResult stored.
                return getFriendDao().findFriend(userId)
            }

            override suspend fun loadFromDbSuspend(): Friend? {
                val friend = getFriendDao().findFriend(userId)
                // The local follow flag is only set for a friend already stored; an unknown user
                // is returned as null unchanged.
                if (friend != null) {
                    getFriendDao().followUserLocal(userId, true)
                }
                return friend
            }

            override suspend fun fetchFromNetwork(): Response<RawResponse<UserResponseJson>> {
                // Passes "onboarding" as the flow only while the feature flag is on; otherwise the
                // API receives null.
                val flow =
                    if (FeatureFlags.instance.isEnabled()) "onboarding" else null
                return getUserApi().followUser(userId, flow)
            }


            override suspend fun onFetchFailed() {
                super.onFetchFailed()
                getFriendDao().removeCachedUser(userId)
            }

        }.load()
    }

    suspend fun followUserSync(userId: Long) {
        try {
            val friend = getFriendDao().findFriend(userId)
            if (friend != null) {
                getFriendDao().followUserLocal(userId, true)
            }

            val flow = if (FeatureFlags.instance.isEnabled()) "onboarding" else null
            val result = Api.call {
                 getUserApi().followUser(userId, flow)
            } ?: return
            getFriendDao().saveUser(result.user)
        } catch (e: Throwable) {
            // Undo the locally cached follow state when the request fails
            getFriendDao().removeCachedUser(userId)
            throw e
        }

        try {
            getCache().sendFriendUpdated(userId)
        } catch (e: Throwable) {
            // A broadcast failure removes the cached user but is not rethrown, so the caller still
            // returns normally.
            getFriendDao().removeCachedUser(userId)
        }
    }
}
