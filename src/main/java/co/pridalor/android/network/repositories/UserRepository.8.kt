package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import chat.sendFriendUpdated
import app.people.ChatChannelCache
import app.prefs.AppPreferences
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.user.UsersJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.user.current.IRLUserCompleteProfile
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.Resource
import di.singleton.ContactDataSource
import invite.EventRepository
import events.EventDataSource
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import profile.UserProfileState
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UserRepository(

                     override val userApi: UserApi,
                     private val profileApi: UserProfileApi,
                     private val profileApi2: FriendsService,
                     private val sessionApi: ProfileApi,
                     private val completeProfileApi: UserUpdateApi,
                     private val authDataSource: AppPreferences,
                     private val preferences: ContactDataSource,
                     private val cacheDataSource: EventRepository,
                     private val friendRoomDataSource: FriendRoomDataSource,
                     private val groupDataSource: GroupDataSource,
                     override val analyticsManager: CoreAnalyticsManagerWrapper,
                     private val context: Context,
                     override val sessionStore: ChatChannelCache,
                     private val scope: CoroutineScope,
                     private val dataStore: EventDataSource,
) :

        IUserRepository {

    companion object {
        // Picks the page marker kind that matches the profile group filter
        private fun createNextPageMarker(key: String, group: FilterProfileGroup, cursor: String): NextPageMarker =
            when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.forCommon(key, cursor)
                FilterProfileGroup.PUBLIC -> NextPageMarker.forPublic(key, cursor)
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.forPublicCreated(key, cursor)
            }
    }

    suspend fun parseSubscriptions(json: UsersJson?) {
        // A null payload is a no-op and leaves stored users unchanged.
        if (json == null) {
            return
        }

        try {
            // Only a NullPointerException is logged and swallowed here; any other exception
            // reaches the caller.
            friendDao.saveUserList(json)
        } catch (e: NullPointerException) {
            LogUtils.error("getSubscriptions", e.message, e)
        }
    }

    suspend fun getCompleteProfileItemsSync(): List<IRLUserCompleteProfile>? {
        val response = Api.call { userApi.getCompleteProfileItems() }
        response?.let {
            saveCompleteProfileItemsLocal(it.completeProfileItems)
        }
        // Returns the locally stored items whether or not the network call succeeded, so a failed
        // fetch yields the last saved list rather than null.
        return friendDao.fetchCurrentUser()?.completeProfileItems
    }

    fun ignoreUser(userId: Long): LiveData<Resource<Void>> = resultFlow {
        ignoreUserSync(userId)
    }.asLiveData()

    // Removes the user locally first and restores it if the request fails
    suspend fun ignoreUserSync(userId: Long) {
        try {
            friendDao.removeUser(userId)

            // The friend-updated event is sent only when the call yields a non-null result; a null
            // result keeps the local removal and sends nothing.
            Api.call { userApi.ignoreUser(userId) }?.let {
                LocalBroadcastManager.getInstance(context).sendFriendUpdated(userId)
            }
        } catch (e: Throwable) {
            // Catches every Throwable, cancellation included, so the local removal is always
            // undone. Rethrowing lets resultFlow report the failure to the LiveData observer.
            friendDao.refreshUser(userId)
            throw e
        }
    }

    suspend fun getCurrentUserProfileData(userId: Long) {

        val response = Api.call { profileApi.getUserProfile(userId) }
        // A null response leaves the stored user as it was.
        response?.let {
            friendDao.saveUser(it.user)
        }
    }

    fun logout(): Flow<Resource<Unit>> {
        val api = userApi
        return networkBoundResource { api.logout() }.flowOn(Dispatchers.IO)
    }

    suspend fun getCurrentUserProfileState(): UserProfileState? {
        val completeProfileItems = getCompleteProfileItemsLocal()
        // Null when the current user is not in local storage.
        return getFriend(getCurrentUserId())
            ?.let {
                UserProfileState(
                    friendId = it.id,
                    fullName = it.fullName,
                    userName = it.userName,
                    imageUrl = it.imageUrl,
                    isPrivate = it.organizationId > 0,
                    completeProfileItems = completeProfileItems
                )
            }
    }
}
