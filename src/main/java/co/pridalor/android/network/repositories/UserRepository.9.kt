package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ContactService
import api.FriendService
import api.ProfileService
import api.SearchService
import api.SettingsService
import api.UserService
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import cache.CacheStore
import co.pridalor.android.network.pagingsource.SearchUserPagingSource
import com.pridalor.android.core.data.entities.json.user.InitDataJson
import com.pridalor.android.core.data.entities.json.user.isSignedUp
import com.pridalor.core.api.EventFilter
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.CircuitBreakingException
import com.pridalor.core.repository.ErrorLiveData
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.NetworkResource
import com.pridalor.core.repository.RequireUpdateException
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UnauthorizedException
import com.pridalor.core.repository.networkBoundResource
import device.DeviceInfo
import dispatchers.DispatcherProvider
import app.events2.UserEventsState
import app.friends2.FriendRequestProfileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import local.UserDataSource
import logging.Logger
import mapper.EventItemMapper
import params.SignUpParams
import app.prefs.AppPreferences
import search.SearchUserItem
import session.SessionStore
import app.signin.SignInInfo
import java.util.Date

class UserRepository(
    override val userService: UserService,
    private val profileService: ProfileService,
    private val friendService: FriendService,
    private val settingsService: SettingsService,
    private val contactService: ContactService,
    private val deviceInfo: DeviceInfo,
    private val searchService: SearchService,
    private val preferences: AppPreferences,
    private val chatDataSource: ChatDataSource,
    private val eventItemMapper: EventItemMapper,
    override val userDataSource: UserDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val sessionStore: SessionStore,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
    private val currentUserId: String,
    private val scope: CoroutineScope,
    private val cacheStore: CacheStore
) : IUserRepository {

    companion object {
        /**
         * The when is exhaustive over FilterProfileGroup, so a new group value will not compile
         * until a branch is added here.
         */
        private fun nextPageMarker(userKey: String, group: FilterProfileGroup, cursor: String): NextPageMarker =
            when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.forCommon(userKey, cursor)
                FilterProfileGroup.PUBLIC -> NextPageMarker.forPublic(userKey, cursor)
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.forPublicCreated(userKey, cursor)
            }
    }

    suspend fun postUserVerify(
        phoneNumber: String?,
        countryCode: String?,
        code: String?,
        deviceId: String?,
        platform: String?,
        inviteCode: String?
    ): SignInInfo? {
        // Runs before the verification request, even when that request fails.
        appDownloadToken()
        val response = Api.call {
            userService.postUserVerify(phoneNumber, countryCode, code, deviceId, platform, inviteCode)
        } ?: return null
        // The returned SignInInfo carries the id that saveVerifiedUser returns.
        val userId = userDataSource.saveVerifiedUser(context, response)
        return SignInInfo(userId, response.token, response.user.isSignedUp())
    }

    /**
     * combine emits nothing until both the user list and the count have emitted once.
     */
    fun getEventUserLocalFlow(eventId: Long, eventKey: String?, filter: EventFilter, limit: Int): Flow<UserEventsState> =
        combine(
            userDataSource.getEventUsersFlow(eventId, filter, limit),
            userDataSource.getEventUserCountFlow(eventKey)
        ) { events: List<Event>, count: Int? ->
            UserEventsState(events.map { eventItemMapper.toItem(it) }, count ?: 0)
        }.distinctUntilChanged().flowOn(dispatcherProvider.io())

    /**
     * Same flow as the overload above, without an invite code.
     */
    suspend fun postUserVerify(
        phoneNumber: String?,
        countryCode: String?,
        code: String?,
        deviceId: String?,
        platform: String?
    ): SignInInfo? {
        appDownloadToken()
        val response = Api.call {
            userService.postUserVerify(phoneNumber, countryCode, code, deviceId, platform)
        } ?: return null
        val userId = userDataSource.saveVerifiedUser(context, response)
        return SignInInfo(userId, response.token, response.user.isSignedUp())
    }

    fun getFriendFlow(userId: Long): Flow<Friend> =
        userDataSource.getUserFlow(userId)
            .map { Friend.from(it) }
            .distinctUntilChanged()

    fun getFriendItems(userIds: List<Long>): List<FriendItem> =
        userDataSource.getUsers(userIds).map { FriendItem.create(Friend.from(it)) }

    /**
     * Emits only after all three sources have emitted once, then again on any change. Without
     * distinctUntilChanged, repeated equal values still reach collectors.
     */
    fun getFriendRequestProfileItemFlow(userId: Long, userKey: String): Flow<FriendRequestProfileItem> =
        combine(
            userDataSource.getUserFlow(userId),
            friendRoomDataSource.observeFriendRequest(userKey),
            groupDataSource.observeUserGroups(userId)
        ) { user, friendRequest, groups ->
            FriendRequestProfileItem(user, friendRequest, groups)
        }

    fun getFriendStatusFlow(userId: Long?): Flow<Friend> =
        userDataSource.getUserFlow(userId ?: 0L)
            .map { Friend.from(it) }
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.io())

    fun searchUserStream(query: String, eventId: Long?, groupId: Long?): Flow<PagingData<SearchUserItem>> =
        Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)) {
            SearchUserPagingSource(
                userDataSource,
                userService,
                searchService,
                dispatcherProvider.io(),
                eventId,
                groupId,
                query
            )
        }.flow

    suspend fun signUp(firstName: String?, lastName: String?, birthDate: Date?) {
        val params = SignUpParams.create(firstName, lastName, birthDate, deviceInfo.deviceId(), deviceInfo.timeZone(null))
        appDownloadToken()
        val response = Api.call { userService.signUp(params) }
        // A failed sign-up saves nothing and raises nothing to the caller.
        if (response != null) {
            userDataSource.saveUser(response.user)
        }
    }

    suspend fun getInitData(userKey: String?) {
        val response = userService.getInitData(userKey)
        when (val result = ApiResult.create(response)) {
            is ApiSuccessResponse -> try {
                // A body of another type fails the cast here. The catch below logs the failure and
                // does not rethrow it.
                val data = (result.body as RawResponse<*>).data as InitDataJson?
                if (data != null) {
                    userDataSource.saveInitData(data)
                }
            } catch (e: Exception) {
                Logger.error("initData", e.toString(), e)
            }
            is ApiErrorResponse -> {
                // Session and circuit-breaker errors are reported to the app instead of thrown
                if (result.error !is UnauthorizedException && result.error !is CircuitBreakingException) {
                    // Any other API error propagates to the caller of getInitData.
                    throw result.error
                }
                ErrorLiveData.instance.post(result.error)
            }
            else -> {}
        }
        // The server announces outdated app versions through response headers
        val deprecationState = response.headers().get("irl-deprecation-state")
        if (deprecationState != null) {
            val deprecationMessage = response.headers().get("irl-deprecation-message")
            ErrorLiveData.instance.post(RequireUpdateException(deprecationState, deprecationMessage))
        }
    }

    fun syncGoogleAccount(email: String, authCode: String, version: String): Flow<Resource<Unit>> =
        networkBoundResource(
            fetch = { userService.syncGoogleAccount(email, authCode, version) },
            saveFetchResult = { preferences.setGoogleAccount(email) }
        ).flowOn(Dispatchers.IO)

    fun unblockUser(userId: Long): LiveData<Resource<Any>> =
        object : NetworkResource<Any>() {
            override suspend fun createCall() = userService.unblockUser(userId)
        }.asLiveData()
}
