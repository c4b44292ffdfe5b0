package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.chat.getSimpleClassName
import app.prefs.AppPreferences
import app.settings.UserPreferences
import app.util.LogUtils
import app.cache.CacheStore
import dispatchers.DispatcherProvider
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.NotFoundException
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UnauthorizedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UserRepository(
    override val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val profileApi2: FriendsService,
    private val sessionApi: ProfileApi,
    private val completeProfileApi: UserUpdateApi,
    private val authDataSource: AppPreferences,
    private val preferences: UserPreferences,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val cacheStore: CacheStore,
    private val dispatchers: DispatcherProvider,
    private val context: Context,
    override val eventTracker: LocalBroadcastManager,
    private val scope: CoroutineScope
) : IUserRepository {

    suspend fun resendCode(userId: String, sendMethod: String) {
        Api.call { userApi.resendCode(userId, sendMethod) }
    }

    suspend fun resendCode(sendMethod: String) {
        Api.call { userApi.resendCodeEmail(sendMethod) }
    }

    // ============ Current User ============

    /**
     * Emits the current user's profile as a [Friend], or an error.
     */
    fun getCurrentUserProfile(): Flow<Resource<Friend>> = flow {
        // A signed-out user gets UnauthorizedException at once, before any local lookup or network
        // call, and the flow then ends.
        if (!userRepository2.isSignedIn()) {
            emit(Resource.error(UnauthorizedException()))
            return@flow
        }

        val userId = authDataSource.getCurrentUserId()

        // A locally found friend is emitted without refreshing it. The network is used only when
        // this lookup returns null.
        val friend = userRepository2.findFriend(userId)
        if (friend != null) {
            emit(Resource.success(friend))
            return@flow
        }

        // Created but never emitted.
        Resource.loading<Friend>(null)
        try {
            // forceRefresh = true means this path always asks the server. A null profile becomes
            // NotFoundException rather than an empty success.
            val user = getUserProfileSync(userId, forceRefresh = true)
                ?: run {
                    emit(Resource.error(NotFoundException()))
                    return@flow
                }
            emit(Resource.success(user.toFriend()))
        } catch (e: Throwable) {
            // Every failure reaches the collector as Resource.error, so collectors never see this
            // flow throw.
            emit(Resource.error(e))
        }
    }

    suspend fun syncFriendData() {
        userRepository2.signOut(context)
    }

    suspend fun checkSession(): Boolean {
        return userRepository2.hasPendingSync()
    }

    // ============ Friend Items ============

    val friendItems: Flow<List<FriendItem>>
        get() = userRepository2.observeFriends()

    /** Fetch the friend items list once. */
    suspend fun loadFriendItems(): List<FriendItem> = userRepository2.getFriends()

    /** Observe friend items, collected on the provider's dispatcher. */
    fun observeFriendItems(): Flow<List<FriendItem>> {
        // flowOn moves only the upstream observeFriends() work to the io dispatcher. Collection
        // stays on the caller's context.
        return userRepository2.observeFriends().flowOn(dispatchers.io())
    }
    fun startSession() {

        // This runs without waiting in the injected scope. Callers get no result, and failures are
        // only logged.
        scope.launch {
            try {
                if (!userRepository2.isSignedIn()) return@launch
                // The session request is sent only when the user is signed in and checkSession()
                // returns true.
                if (checkSession()) {
                    Api.call {
                        startSessionRequest()
                    }
                }
            } catch (e: Throwable) {
                LogUtils.error(
                    this.getSimpleClassName(),
                    "startSession",
                    e
                )
            }
        }
    }
    fun removeFollowers(userId: Long): LiveData<Resource<Void>> {
        return liveData<Resource<Void>> {
            try {
                // Observers always see loading first, then exactly one success or error.
                emit(Resource.loading())
                Api.call { userApi.removeFollower(userId) }
                emit(Resource.success())
            } catch (t: Throwable) {
                emit(Resource.error(t))
            }
        }
    }
    fun getIRLUserLive(userId: Long): LiveData<Friend> {
        return userRepository2.observeUser(userId).map { it.toFriend() }
    }

    companion object {
        /**
         * The when has no else branch, so adding a FilterProfileGroup value stops this from
         * compiling until the value is mapped.
         */
        private fun nextPageMarker(id: String, group: FilterProfileGroup, cursor: String): NextPageMarker =
            when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.commonGroups(id, cursor)
                FilterProfileGroup.PUBLIC -> NextPageMarker.publicGroups(id, cursor)
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.publicCreatedGroups(id, cursor)
            }
    }

    // ============ Helper Classes ============

    data class EventMarker(
        val page: Int = 0,
        val perPage: Int,
        val paginate: Boolean = true,
        val refresh: Boolean = false
    )

}
