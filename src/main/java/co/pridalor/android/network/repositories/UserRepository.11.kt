package co.pridalor.android.network.repositories

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import event.EventDataSource
import app.people.ChatChannelCache
import app.people.FriendLookup
import people.UserDao
import app.prefs.AppPreferences
import app.ui.state.FriendsListLiveData
import app.util.LogUtils
import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import di.singleton.ContactDataSource
import invite.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subscription.repository.SubscriptionRepository

class UserRepository @Inject constructor(
    private val friendDao: UserDao,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val chatApi: ChatApi,
    private val profileApi: UserProfileApi,
    private val profileApi2: FriendsService,
    private val sessionApi: ProfileApi,
    private val completeProfileApi: UserUpdateApi,
    private val authDataSource: AppPreferences,
    private val context: Context,
    private val preferences: ContactDataSource,
    private val groupDataSource: GroupDataSource,
    private val dataStore: EventDataSource,
    private val cacheStore: DispatcherProvider,
    private val userApi: UserApi,
    private val chatDataSource: ChatDataSource,
    private val cacheDataSource: EventRepository,
    private val eventDataSource: FriendLookup,
    private val ApplicationScope: CoroutineScope,
    private val firestoreDataSource: FirestoreDataSource,
    private val cacheStore2: SubscriptionRepository,
    private val cache: LocalBroadcastManager,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
) : IUserRepository {
    private val tag = javaClass.simpleName

    /**
     * One cache per repository instance; getSessionStore() always returns this same object.
     */
    private val sessionStore = ChatChannelCache()

    suspend fun clearChatData() {
        withContext(cacheStore.io()) {
            chatDataSource.clearAllChannels()
        }
    }

    suspend fun updateSuggestedUsers() = withContext(cacheStore.default()) {
        try {
            // A null result from loadFriendItems is published as an empty list, so observers of
            // FriendsListLiveData are cleared rather than left stale.
            val suggestedUsers = loadFriendItems() ?: emptyList()
            FriendsListLiveData.getInstance().updateUsers(suggestedUsers)
            suggestedUsers
        } catch (exc: Throwable) {
            LogUtils.error("updateSuggestedUsers", exc.message, exc)
        }
    }

    suspend fun getAuthToken(): String = friendDao.getSessionToken()

    suspend fun userAuth(email: String, shouldVerify: Boolean?) =
        Api.call {
            userApi.authenticateByEmail(
                email,
                authDataSource.getDownloadToken(),
                shouldVerify
            )
        }

    /**
     * Ends the session on the server when a user is signed in and the session is still valid.
     */
    fun endSession() {
        // The work runs in the application scope, so it keeps going after the caller is gone, and
        // the caller cannot await or cancel it.
        ApplicationScope.launch {
            try {
                // When nobody is signed in, no request is sent at all.
                if (!friendDao.isSignedIn()) {
                    return@launch
                }
                else {
                    // The logout request is sent only when checkSession() returns true.
                    if (checkSession()) {
                        Api.call {
                            userApi.logout()
                        }
                    }
                }
            } catch (exc: Throwable) {
                // Any failure, from the checks or the request, is logged here and never reaches
                // the caller.
                LogUtils.error(this.getSimpleClassName(), "endSession", exc)
            }
        }
    }

    fun observeEvents(userId: Long): Flow<List<Event>> {
        return friendDao.observeEvents(userId)
    }

    suspend fun getFriend(id: Long?): Friend? {
        // A null id returns null without querying the DAO.
        return id?.let { friendDao.findFriend(it) }
    }

    override fun getSessionStore(): ChatChannelCache = sessionStore

    fun observeEventList(friendId: Long): Flow<List<Event>> {
        return friendDao.observeEventList(friendId)
    }

    suspend fun findFriendWithId(friendId: Long): Friend? {
        return withContext(cacheStore.io()) {
            // Only the remote fetch is guarded; a failing local lookup propagates.
            friendDao.getFriend(friendId) ?: try {
                // Reached only when the local lookup returns null.
                fetchAndCacheUser(friendId).toFriend()
            } catch (exc: Throwable) {
                LogUtils.error(TAG, "getUser", exc)
                null
            }
        }
    }

    suspend fun getUserById(id: Long): User? {
        return friendDao.getUser(id)
    }

    fun isFriendWithId(friendId: Long): Boolean {
        return friendDao.isFriend(friendId)
    }

    fun observeConnected(): Flow<Boolean> {
        return friendDao.observeFollowed(authDataSource.currentUserId)
    }

    override fun getAnalyticsManager(): CoreAnalyticsManagerWrapper = analyticsManager

    override fun getCache(): LocalBroadcastManager = cache

    suspend fun getIrlUser(): IRLUser? {
        return friendDao.getCurrentUser()
    }

    fun isFriend(friend: Friend?): Boolean {
        // A null friend is looked up with id 0L.
        return friendDao.isFollowedLocally(friend?.id ?: 0L)
    }

    override fun getFriendDao(): UserDao {
        return friendDao
    }

    fun observeCurrentUser(): Flow<CurrentUser?> {
        return friendDao.observeCurrentUser()
    }

    fun isUserStored(user: User?): Boolean {
        // A null user is looked up with id 0L.
        return friendDao.isFollowedLocally(user?.userId ?: 0L)
    }

    suspend fun getCurrentUser(): CurrentUser? {
        return friendDao.fetchCurrentUser()
    }

    fun isUserIdStored(userId: Long?): Boolean {
        // A null userId is looked up as 0L.
        return friendDao.isFollowedLocally(userId ?: 0L)
    }

    fun getCurrentUserId(): Long {
        return friendDao.getCurrentUserId()
    }

    fun hasCurrentUser(): Boolean {
        return friendDao.isSignedIn()
    }

    override fun getUserApi(): UserApi = userApi


    /**
     * Observes a user by id, or by username when no id is given or no flow is found for the id.
     */
    private fun getUserFlow(userId: Long?, username: String?): Flow<IRLUser?> {
        // The id takes precedence; the username is tried only when the id is null or the DAO
        // returns no flow for it.
        return userId?.let {
            friendDao.observeUserById(userId)
        } ?: run {
            username?.let {
                friendDao.observeUserByUsername(username)
            } ?: flowOf(null)
        }
    }

    private fun findUserLocal(userId: Long?, username: String?): IRLUser? {
        // The id takes precedence over the username, and the result is null when neither finds a
        // user.
        return userId?.let {
            friendDao.getCachedUser(userId)
        } ?: run {
            username?.let {
                friendDao.getUserByName(username)
            }
        }
    }

    companion object {
        private val TAG = UserRepository::class.java.simpleName

        private fun nextPageMarker(id: String, group: FilterProfileGroup, cursor: String): NextPageMarker {
            // The `when` must cover every FilterProfileGroup value, so adding a group requires a
            // new branch here.
            return when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.forCommon(id, cursor)
                FilterProfileGroup.PUBLIC -> NextPageMarker.forPublic(id, cursor)
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.forPublicCreated(id, cursor)
            }
        }
    }
}
