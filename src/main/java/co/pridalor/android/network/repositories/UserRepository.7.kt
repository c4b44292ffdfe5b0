package co.pridalor.android.network.repositories

import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import api.ChatApi
import api.FriendsService
import app.prefs.AppPreferences
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.android.core.data.entities.json.user.UserResponseJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.Resource
import di.singleton.ContactDataSource
import dispatchers.DispatcherProvider
import invite.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class UserRepository @Inject constructor(
    private val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val profileApi2: FriendsService,
    private val sessionApi: ProfileApi,
    private val completeProfileApi: UserUpdateApi,
    private val authDataSource: AppPreferences,
    private val chatApi: ChatApi,
    private val preferences: ContactDataSource,
    private val cacheDataSource: EventRepository,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val firestoreDataSource: FirestoreDataSource,
    private val cacheStore2: DispatcherProvider,
) : IUserRepository {


    private val scope = CoroutineScope(cacheStore2.main())

    init {
        // Runs on the main dispatcher once per instance; the cohort check finishes before the
        // config refresh starts, and construction does not wait for either.
        scope.launch {
            firestoreDataSource.checkForCohortUpdates()
            firestoreDataSource.updateClientConfigCache()
        }
    }

    suspend fun getUserProfileSync(userId: Long, needUserData: Boolean = false): IRLUser? {
        val apiResponse: UserResponseJson? = Api.call { profileApi.getUserProfile(userId) }
        // A failed call (null from Api.call) falls back to whatever is cached for this id, which
        // may also be null.
        if (apiResponse == null) return friendDao.getCachedUser(userId)

        val user = apiResponse.user

        friendDao.saveUserById(userId, user)
        if (needUserData) friendDao.saveUser(user)
        // The result is read back from the cache rather than built from the response, so callers
        // always get the stored form.
        return friendDao.getCachedUser(userId)
    }

    suspend fun getUserProfileSyncV3(userName: String, userId: Long?): IRLUser? {
        val apiResponse: UserJson? = Api.call { sessionApi.getProfileDataSyncV3(username = userName) }
        if (apiResponse != null) friendDao.saveUserById(userId, apiResponse)
        // With a userId, the cached entry by id wins and the name lookup is the fallback; after a
        // failed call both read stale cache.
        return if (userId != null) friendDao.getCachedUser(userId) ?: friendDao.getUserByName(userName)
        else friendDao.getUserByName(userName)
    }

    suspend fun getUserSync(userId: Long) {
        val apiResponse: UserResponseJson? = Api.call {
            userApi.getUser(userId = userId.toString())
        }
        // A failed call leaves the cached user unchanged, with no error to the caller.
        apiResponse?.let { friendDao.updateUser(it.user) }
    }

    suspend fun getUsersAsFriends(usersId: List<Long>) : List<Friend> = friendDao.loadUsers(usersId).map { Friend.fromUser(it) }

    companion object {

        /**
         * The when is used as a value, so adding a FilterProfileGroup entry will not compile until
         * it is handled here.
         */
        private fun createMarker(
            userId: String,
            userCategory: FilterProfileGroup,
            nextPageToken: String?,
        ): NextPageMarker =
            when (userCategory) {
                FilterProfileGroup.COMMON -> {
                    NextPageMarker.Builder.forCommon(
                        userId = userId,
                        nextPageToken = nextPageToken
                    )
                }

                FilterProfileGroup.PUBLIC_CREATED -> {
                    NextPageMarker.Builder.forPublicCreated(
                        userId = userId,
                        nextPageToken = nextPageToken
                    )
                }

                FilterProfileGroup.PUBLIC -> {
                    NextPageMarker.Builder.forPublic(
                        userId = userId,
                        nextPageToken = nextPageToken
                    )
                }
            }
    }

    fun getCompleteProfileItems(): Flow<Resource<Unit>> =
        networkBoundResource(userApi, userRepository = this)
            .flowOn(Dispatchers.IO)

}
