/*
 * Acts as the user data layer. Most public methods send one request through Api.call or
 * Api.callWithCustomResponse to one of several injected APIs, write the result into userDataSource
 * or the preferences in cacheManager, and then return it directly or expose it as a Flow or
 * LiveData of Resource. Read paths mostly observe userDataSource and map stored users to Friend,
 * FriendItem or ProfileItem, often combining several local flows behind distinctUntilChanged.
 * Phone auth, both phone verifications, e-mail code sign-in and sign-up first call
 * appDownloadToken, because their requests send the cached download token. Session start and end
 * run in the injected applicationScope, while construction launches config refreshes on a separate
 * main-dispatcher scope.
 */
package co.pridalor.android.network.repositories

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import app.chat.getSimpleClassName
import app.chat.toImageData
import app.core.RequestParams
import app.events2.UserEventsState
import app.friends2.FriendRequestProfileItem
import app.friends2.UpdatedUserInfo
import app.people.ChatChannelCache
import app.people.FriendLookup
import app.people.UserDataSource
import app.prefs.AppPreferences
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.signin.SignInInfo
import app.ui.items.InviteItem
import app.ui.items.ProfileItem
import app.ui.state.FriendsListLiveData
import app.util.LogUtils
import app.chat.sendFriendUpdated
import co.pridalor.android.features.profile.GroupsState
import co.pridalor.android.network.pagingsource.SearchUserPagingSource
import com.pridalor.android.core.data.entities.json.app.AppDownloadTokenResponseJson
import com.pridalor.android.core.data.entities.json.invite.UserInvitesSyncResponseJson
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson
import com.pridalor.android.core.data.entities.json.user.InitDataJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.android.core.data.entities.json.user.UserResponseJson
import com.pridalor.android.core.data.entities.json.user.UsersJson
import com.pridalor.android.core.data.entities.json.user.isSignedUp
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents
import com.pridalor.core.api.EventFilter
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.api.FilterProfileGroup.COMMON
import com.pridalor.core.api.FilterProfileGroup.PUBLIC
import com.pridalor.core.api.FilterProfileGroup.PUBLIC_CREATED
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.SuggestedSearch
import com.pridalor.core.model.enums.DataType
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.model.response.UserAuth
import com.pridalor.core.model.response.UserUpdatedResponse
import com.pridalor.core.model.subscriptions.SubscriptionGroup
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.model.user.current.IRLUserCompleteProfile
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.BaseException
import com.pridalor.core.repository.CircuitBreakingException
import com.pridalor.core.repository.ErrorLiveData
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.NamesException
import com.pridalor.core.repository.NotFoundException
import com.pridalor.core.repository.RequireUpdateException
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UnauthorizedException
import com.pridalor.core.repository.UnknownException
import com.pridalor.core.repository.networkBoundResource
import com.pridalor.core.user.UserNotFoundException
import di.singleton.ContactDataSource
import dispatchers.DispatcherProvider
import com.google.gson.Gson
import extensions.withoutEmpty
import friends.state.FriendRequests
import invite.EventRepository
import java.io.File
import java.util.Date
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogUtils as Logger
import params.SignUpParams
import profile.UserProfileState
import retrofit2.Response
import app.social.DataItem as SearchUserItem
import subscription.repository.SubscriptionRepository

/**
 * Of the IUserRepository members, getCache, getFriendDao and getUserApi are overridden here; they
 * hand out the injected broadcaster, userDataSource and userApi. The Gson instance eventDataSource
 * is used only to parse error bodies in validateUserName. Constructing the class starts coroutines
 * through the init block further down.
 */
class UserRepository(
    internal val userApi: UserApi,
    private val usersApi: UserProfileApi,
    private val usersApiV3: FriendsService,
    private val irlApi: ProfileApi,
    private val userCalendarApi: UserUpdateApi,
    private val cacheManager: AppPreferences,
    private val chatApi: ChatApi,
    private val googleSignHelper: ContactDataSource,
    private val chatDataSource: ChatDataSource,
    private val inviteDataSource: EventRepository,
    private val userDataSource: UserDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val peopleGroupDataSource: FriendLookup,
    private val subscriptionDataSource: SubscriptionRepository,
    private val firestoreDataSource: FirestoreDataSource,
    private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
    private val dispatcherProvider: DispatcherProvider,
    internal val context: Context,
    private val broadcaster: LocalBroadcastManager,
    private val userMemoryDataSource: ChatChannelCache,
    private val googleOauthId: String,
    private val applicationScope: CoroutineScope,
    private val eventDataSource: Gson) : IUserRepository {

    companion object {
        private val TAG = UserRepository::class.java.simpleName

        /**
         * Picks the NextPageMarker factory for each filter group and turns a null type into an
         * empty string. For example, (null, PUBLIC, "k") becomes forPublicGroup("", "k"). The when
         * has no else branch, so adding a FilterProfileGroup value stops compilation until a
         * branch is added here.
         */
        private fun buildMarker(type: String?, group: FilterProfileGroup, key: String?): NextPageMarker = when (group) {
            FilterProfileGroup.COMMON -> NextPageMarker.Companion.forCommonGroup(type.orEmpty(), key)
            FilterProfileGroup.PUBLIC -> NextPageMarker.Companion.forPublicGroup(type.orEmpty(), key)
            FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.Companion.forPublicCreatedGroup(type.orEmpty(), key)
        }
    }


    /**
     * Used as the fallback profile source. A null id or a user missing from the cache gives null;
     * otherwise the cached user is wrapped as a Friend and built into a ProfileItem by
     * getProfileData.
     */
    private suspend fun loadProfileState(userId: Long?): ProfileItem? =
        userId?.let {
            userDataSource.getCachedUser(userId)?.let { user ->
                getProfileData(Friend.fromUser(user))
            }
        }

    private suspend fun fetchInvites(
        userId: Long,
        eventFilter: EventFilter,
        pageParams: PageParams,
        isHosting: Boolean,
    ): Response<RawResponse<UserInvitesSyncResponseJson>> {
        // Only the HOSTING filter sets the hosting-only flag. Every filter other than UPCOMING
        // goes to the hosting-only endpoint.
        val isHostingOnly = eventFilter == EventFilter.HOSTING
        // For UPCOMING, the plain invites endpoint is called with a literal true as its last
        // argument, and isHosting is not sent. For example, a HOSTING filter calls
        // getUserInvitesHostingOnly(..., isHosting, true).
        return if (eventFilter != EventFilter.UPCOMING)
            usersApi.getUserInvitesHostingOnly(
                userId,
                eventFilter.label,
                pageParams.page,
                pageParams.perPage,
                pageParams.paginate,
                isHosting,
                isHostingOnly
            )
        else usersApi.getUserInvites(
            userId,
            eventFilter.label,
            pageParams.page,
            pageParams.perPage,
            pageParams.paginate,
            true
        )
    }

    /**
     * Returns the current user's stored complete-profile items only when isUserIdStored, which is
     * isFollowedLocally for this id, is true; otherwise it returns null. ProfileItem receives
     * either value.
     */
    private suspend fun getCompleteProfileItems(userId: Long): List<IRLUserCompleteProfile>? {
        return if (isUserIdStored(userId)) {
            getCompleteProfileItemsLocal()
        } else null
    }

    private suspend fun getCompleteProfileItemsLocal(): List<IRLUserCompleteProfile>? {
        return getCurrentUser()?.completeProfileItems
    }

    private suspend fun saveCompleteProfileItemsLocal(items: List<CompleteProfileItemJson>) {
        userDataSource.saveProfileItems(items)
        // Broadcasts through LocalBroadcastManager.getInstance(context), not through the injected
        // broadcaster. A receiver must be registered for exactly this action string to see the
        // update.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ACTION_USER_UPDATE"))
    }

    // Combines the user with mutual friends and, only for followed users, friend requests.
    private suspend fun getInternalProfileStateFlow(
        userId: Long?,
        userName: String?
    ): Flow<ProfileItem?> =
        findUserLocal(userId, userName)?.let {
            // Read once, when the flow is built. If the follow state changes while the flow is
            // being collected, the friend-requests source chosen below stays as it was until a new
            // flow is requested.
            val isFollow = userDataSource.isFollowedLocally(it.id)
            // The mutual-friend and friend-request queries are keyed by the user's key; a null key
            // becomes an empty string.
            val externalUserId = it.key.orEmpty()

            // combine emits only after each of the three sources has emitted at least once, and
            // then re-emits whenever any one of them changes. The non-follow branch emits EMPTY
            // once and never changes again.
            combine(
                getUserFlow(userId, userName).distinctUntilChanged(),
                friendRoomDataSource.getMutualFriendsStateFlow(externalUserId, 3).distinctUntilChanged(),
                if (isFollow) {
                    friendRoomDataSource.getFriendRequestsFlow(externalUserId, 3)
                } else {
                    flowOf(FriendRequests.EMPTY).distinctUntilChanged()
                }
            ) { profileUser: IRLUser?, mutualFriends, friendRequests ->
                if (profileUser == null) {
                    // The observed user is absent, so the result falls back to a cache read by id.
                    // When only a user name was given, userId is null, this yields null, and
                    // getProfileStateFlow then drops that null.
                    loadProfileState(userId)
                } else {
                    val friend = Friend.fromUser(profileUser)

                    val isFriend = userDataSource.isFriend(profileUser.id)
                    val isCompleted = cacheManager.isCompleteProfile

                    // Complete-profile items are attached only for users that isUserIdStored
                    // accepts; for others the list is null.
                    val items = getCompleteProfileItems(profileUser.id)
                    // The arguments are positional. Friend-request names use displayName and fall
                    // back to userName. The three totals come from the data-source states, not
                    // from the sizes of the lists, which were requested with a limit of 3.
                    ProfileItem(
                        friend,
                        isFriend,
                        isCompleted,
                        isFollow,
                        items,
                        mutualFriends.mutualFriends.map { mutual -> mutual.toImageData() },
                        friendRequests.users.map { user -> user.toImageData() },
                        friendRequests.users.map { user -> user.displayName ?: user.userName },
                        friendRequests.total,
                        mutualFriends.mutualFriendsTotal,
                        mutualFriends.followersTotal
                    )
                }
            }
        } ?: flowOf(loadProfileState(userId))

    /**
     * Pairs the stored groups for one page with the stored total for that name and group type. A
     * change to either one emits a new GroupsState, and identical consecutive states are dropped.
     */
    private suspend fun getProfileGroupsState(
        name: String,
        groupType: FilterProfileGroup,
        pageIndex: Int
    ): Flow<GroupsState> =
        userDataSource.getGroupItems(name, groupType, pageIndex)
            .combine(
                userDataSource.observeGroupCount(name, groupType)
            ) { groups, count ->
                GroupsState(count, groups)
            }
            .distinctUntilChanged()

    /**
     * A null name skips the query and yields GroupsState.empty() once.
     */
    suspend fun getProfilePublicCreatedGroupsState(
        name: String?,
        pageIndex: Int
    ): Flow<GroupsState> = name?.let { userName ->
        getProfileGroupsState(userName, FilterProfileGroup.PUBLIC_CREATED, pageIndex)
    } ?: flowOf(GroupsState.empty())

    /**
     * Records the analytics event first. run is used only to chain the calls, which is why the
     * resource needs the qualified this@UserRepository: inside run, this refers to trackEvent's
     * result.
     */
    fun blockUser(userId: Long) =
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.BlockUser(userId)).run {
            BlockUserResource(this@UserRepository, userId).load()
        }

    /**
     * Only a remote fetch is given, so nothing is read from or saved to local storage. The false
     * argument is sent as it is, and the work runs on Dispatchers.IO.
     */
    fun updateEmail(email: String): Flow<Resource<UserUpdatedResponse>> {
        return networkBoundResource(
                fetchFromRemote = {
                    Api.call {
                        usersApi.updateEmail(email, false)
                    }
                }
        ).flowOn(Dispatchers.IO)
    }

    suspend fun blockUserSync(id: Long) {
        val result = Api.call { userApi.blockFriend(id) }
        // The user is marked private locally only when the block request returned a non-null
        // result; a null result changes nothing.
        if (result != null) {
            userDataSource.setPrivate(id, true)
        }
    }

    suspend fun getProfilePublicGroupsState(identityID: String?, peopleCount: Int):
            Flow<GroupsState> {
        // A null identity id never reaches the data source and yields an empty state.
        if (identityID == null) return flowOf(GroupsState.empty())
        return getProfileGroupsState(identityID, FilterProfileGroup.PUBLIC, peopleCount)
            ?: flowOf(GroupsState.empty())

    }

    fun updateEmailByGmail(email: String): Flow<Resource<UserUpdatedResponse>> {
        return networkBoundResource(
                fetchFromRemote = {
                    Api.call {
                        usersApi.syncGoogle(email)
                    }
                }
        ).flowOn(Dispatchers.IO)
    }

    suspend fun checkHasActivity(unreadMessagesDate: Long?) {
        // Only a positive date counts as activity. For example, null gives false, 0 gives false
        // and 1700 gives true.
        val hasActivityValue = unreadMessagesDate != null && unreadMessagesDate > 0
        userDataSource.setSyncEnabled(hasActivityValue)

        withContext(dispatcherProvider.io()) {
            // The package-qualified name refers to the package-level function, not to this member.
            // That call runs on the IO dispatcher after the flag has been stored.
            co.pridalor.android.network.repositories.checkHasActivity(hasActivityValue)
        }
    }

    suspend fun getProfileState(id: Long?, identityID: String?): ProfileItem {
        // Suspends until the first non-null ProfileItem arrives. If the no-local-user fallback
        // emits only null, the filtered flow completes empty and first() throws
        // NoSuchElementException.
        return getProfileStateFlow(id, identityID).first()
    }

    fun updatePhone(phone: String, isoCode: String): Flow<Resource<UserUpdatedResponse>> {
        return networkBoundResource(
            fetchFromRemote = {
                Api.call {
                    // The platform is always sent as the literal "android".
                    usersApi.updatePhone(phone, isoCode, "android")
                }
            }
        ).flowOn(Dispatchers.IO)
    }

    fun updateSubscribe(id: Long): Flow<Resource<List<IRLUser>>> {
        // Captured by the fetch lambda and reassigned each time the fetch runs, so the toggle
        // direction comes from the follow state at that moment.
        var subscribed = false

        return networkBoundResource(
            // A toggle: unsubscribes from the user's calendar when subscribed, else subscribes; on
            // success the stored subscription takes the new state and the stored subscriptions return.
            fetchFromRemote = { subscribed = userDataSource.isFollowing(id); if (subscribed) {
                Api.call {
                    usersApi.unsubscribeFromCalendar(id)
                }
            } else {
                Api.call {
                    usersApi.subscribeToCalendars(RequestParams.userIdsParams(listOf(id)))
                }
            }?.let { userDataSource.setMuted(id, !subscribed); userDataSource.getAllUsers() } }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * The steps run in this order: Firestore sign-out, the user cache, the preference session,
     * then the chat channels. The LiveData emits null when all of them finish. An exception stops
     * the remaining steps, is logged, and is emitted as the value.
     */
    fun clearCurrentUserData(coroutineContext: CoroutineContext): LiveData<Throwable?> = liveData<Throwable?>(coroutineContext) {
            try {
                firestoreDataSource.signOut()
                userDataSource.clearCache()
                cacheManager.clearUserSession()
                chatDataSource.clearAllChannels()
                emit(null)
            } catch (ex: Throwable) {
                LogUtils.error(TAG, "clearCurrentUserData", ex)
                emit(ex)
            }
    }

    suspend fun getProfileStateFlow(id: Long?, identityId: String?): Flow<ProfileItem> {
        // filterNotNull drops the null fallbacks, so a ProfileItem is emitted only when one can be
        // built. flowOn(main) moves everything upstream onto the main dispatcher, including the
        // data-source reads inside combine.
        return getInternalProfileStateFlow(id, identityId).filterNotNull().distinctUntilChanged().flowOn(dispatcherProvider.main())

    }

    fun toFriends(users: List<User>): List<Friend> {
        return users.map { user -> Friend.fromUser(user.irlUser) }
    }

    fun updateUser(newUser: UpdatedUserInfo): LiveData<Resource<Void>> {
        return liveData {
            emit(runCatching {
                // runCatching covers both steps. A null API result skips saving the user, and the
                // picture is still uploaded. The resource is success unless one of the steps
                // throws.
                Api.call { userApi.updateUser(RequestParams.userInfoParams(newUser)) }?.let { userDataSource.saveUser(it.user) }
                // The new picture is a file on the device: it goes up as the update's image part.
                newUser.picture?.let { updateUser(null, it) }
            }.fold({ Resource.success<Void>() }, { Resource.error(it) }))
        }
    }

    fun toFriendItem(item: User): FriendItem {
        return FriendItem.FACTORY.create(Friend.fromUserAccount(item))
    }

    suspend fun getSelf() {
        val json = Api.call {
            getUserApi().fetchSelf()
        }
        json?.let {
            // The returned token is stored as cacheManager.firebaseAuth. A failed call, which
            // gives null, leaves the stored value untouched.
            cacheManager.firebaseAuth = it.token
        }

    }

    suspend fun updateUser(birthdate: Date?, pathToImageToUpload: String?) {
        // With neither a birthdate nor an image there is nothing to send, so no request is made.
        if (birthdate == null && pathToImageToUpload == null) return
        val params = RequestParams.birthdayParams(birthdate)
        val imagePart = pathToImageToUpload?.let {
            // The file at the given path is sent as a multipart part named "picture" with the
            // image media type. The birthday parameters pass through withoutEmpty before being
            // sent.
            Api.createPart(File(it), "picture", DataType.IMAGE.toMediaType())
        }
        val json = Api.call {
            getUserApi().updateUserWithAvatar(params.withoutEmpty(), imagePart)
        }
        json?.let {
            // The user in the response replaces the stored user.
            userDataSource.saveUser(it.user)
        }
    }

    suspend fun createFriendItem(userId: Long): FriendItem? {
        val friend = userDataSource.findFriend(userId)
        return if (friend != null) FriendItem.FACTORY.create(friend) else null
    }

    suspend fun getSubscriptionsSync() {
        val result = Api.call {
            usersApi.getSubscriptions()
        } ?: return
        try {
            parseSubscriptions(result)
        } catch (error: Throwable) {
            LogUtils.error("getSubscriptionsSync", error.message, error)
        }
    }

    fun updateUserCalendar(calendarEnabled: Boolean, eventId: Long): Flow<Resource<Unit>> {
        // The local calendar flag for the event is updated only through saveFetchResult, that is,
        // after a successful fetch. This flow has no flowOn, so it runs in the collector's
        // context.
        return networkBoundResource(
            fetch = {
                Api.call {
                    userCalendarApi.updateUser(RequestParams.calendarParams(calendarEnabled, eventId))
                }
            },
            saveFetchResult = {
                userDataSource.updateCalendar(calendarEnabled, eventId)
            }
        )
    }

    fun delete(): Flow<Resource<*>> {
        // The API instance is taken when delete() is called, not when the flow is collected.
        val api = getUserApi()
        return networkBoundResource<Any?, _>(
            fetch = {
                Api.call {
                    api.deleteAccount()
                }
            }
        )
    }

    fun getSuggestedSubscriptions(): Flow<Resource<List<SubscriptionGroup>>> {
        val dataSource = subscriptionDataSource
        val api = usersApi
        // The query reads the stored subscription groups once, through flowOf, and does not
        // observe them. A fetched response is written by fetchSubscriptionGroups.
        return networkBoundResource(
            query = { flowOf(dataSource.getSubscriptionGroups()) },
            fetch = {
                Api.call {
                    api.getSuggestedSubscriptions()
                }
            },
            saveFetchResult = { response ->
                dataSource.run {
                    fetchSubscriptionGroups(response)
                }
            }
        ).flowOn(Dispatchers.IO)
    }

    suspend fun updateUserLocation(location: Location?) {
        // The location may be null. The default time zone and the cached download token are always
        // included.
        val params = RequestParams.locationParams(
            location,
            TimeZone.getDefault(),
            cacheManager.downloadToken
        )
        // Errors go to the handler, which only logs them. The call then yields null and the user
        // is not saved.
        val result = Api.callWithErrorHandler({
            getUserApi().updateUser(params)
        }, { error ->
            LogUtils.error(
                this@UserRepository.getSimpleClassName(),
                "updateUserLocation",
                error
            )
        })

        result?.let {
            userDataSource.saveUser(it.user)
        }
    }

    suspend fun refreshIfNeeded() {
        // Nothing is refreshed while no user is signed in.
        if (userDataSource.isSignedIn()) {
            userDataSource.refreshAll()
        }
    }

    fun desyncGoogleAccount(account: GoogleAccount): LiveData<Resource<Any>> = liveData {
        emit(Resource.loading(null))
        // Emits loading first. The account is removed locally only when the desync call returns
        // non-null, but any outcome that does not throw is emitted as success with null data.
        emit(runCatching { Api.call { userApi.desyncEmail(account.irlGoogleAccount.email) }?.also { userDataSource.removeAccount(account.irlGoogleAccount.email) } }.fold({ Resource.success<Any>(null) }, { Resource.error(it) }))
    }

    suspend fun userAuth(
        username: String,
        code: String,
        isThirdParty: Boolean?
    ): UserAuth? {
        // Makes sure a token is cached. The request below reads the cached token property, not
        // this return value. If no token can be obtained, appDownloadToken throws and
        // authentication is never attempted.
        appDownloadToken()
        return Api.call { userApi.authenticateByPhone(username, cacheManager.downloadToken, code, isThirdParty) }
    }

    suspend fun validateUserName(query: String, userName: String) {
        try {
            // Only UnknownException is handled here; any other exception passes through unchanged.
            Api.callWithCustomResponse {
                usersApiV3.validateUser(query, userName)
            }
        } catch (e: UnknownException) {
            LogUtils.error(getSimpleClassName(), "validateUserName", e)
            var error: BaseException = e
            // The error body may carry a message that explains why the names were rejected
            val namesError = eventDataSource.fromJson(e.description, NamesErrorJson::class.java)
            val message = namesError?.errorMessage
            if (message != null && message.isValidText()) {
                error = NamesException(message)
            }
            throw error
        }
    }

    suspend fun fetchProfileGroups(
        query: String?,
        group: FilterProfileGroup,
        nextPageMarker: String?,
        purge: Boolean
    ): List<Group> = Api.callWithCustomResponse {
        // The result is whatever saveGroups returns. A missing total is stored as 0, the next-page
        // marker is rebuilt by buildMarker for the same query and group, and purge is passed
        // through as given.
        usersApiV3.getUserGroups(query, group.value, nextPageMarker)
    }.let { response ->
        userDataSource.saveGroups(
            query.orEmpty(),
            group,
            response.total ?: 0,
            response.groups,
            buildMarker(query, group, response.nextPageMarker),
            purge
        )
    }

    fun getEventsPagingSource(userId: Long, filter: EventFilter): PagingSource<Int, Event> =
        userDataSource.getPagedEvents(userId, filter)

    /**
     * Has no local query, since it uses emptyFlow. A successful verification triggers
     * userDataSource.refreshAll, and the whole flow runs on Dispatchers.IO.
     */
    fun verify(
        code: String,
        password: String?,
        accessToken: String?,
        provider: String?
    ): Flow<Resource<Unit>> = networkBoundResource<Unit, _>(
        query = {
            emptyFlow()
        },
        fetch = {
            Api.call { usersApi.verifyPhoneOrEmail(code, password, accessToken) }
        },
        saveFetchResult = {
            userDataSource.refreshAll()
        }
    ).flowOn(Dispatchers.IO)

    /**
     * The local side is a one-shot read of all stored users. A fetched list is stored through
     * parseSubscriptions.
     */
    fun fetchSubscriptions(): Flow<Resource<List<IRLUser>>> = networkBoundResource(
        query = {
            flowOf(userDataSource.getAllUsers())
        },
        fetch = {
            Api.call { usersApi.getSubscriptions() }
        },
        saveFetchResult = { items ->
            parseSubscriptions(items)
        }
    ).flowOn(Dispatchers.IO)

    suspend fun fetchSuggestedExploreSearchItems(filter: LegacyExploreSection): SuggestedSearch? =
        Api.call { userApi.getRecentAndSuggestedSearchItems() }.let { response ->
            if (response == null)
                // return here leaves fetchSuggestedExploreSearchItems itself, not just the let
                // block. Otherwise the suggestions come from the data source for the given explore
                // section.
                return null
            userDataSource.searchSuggestions(filter, response)
        }

    suspend fun getUserInvitesSync(
        profileIdentifier: Long,
        profileGroup: String?,
        invitesFilter: EventFilter?,
        pageParams: PageParams?,
        purge: Boolean
    ): Int = run {
        // Fills in the defaults: an empty marker, the UPCOMING filter and PageParams(page 0,
        // perPage 20, paginate true, refresh false). Parsing is always on. The function returns
        // the number of events in the response, or 0 when the call fails.
        getUserInvitesSync(
            profileIdentifier,
            profileGroup.orEmpty(),
            invitesFilter ?: EventFilter.UPCOMING,
            pageParams ?: PageParams(perPage = 20),
            true,
            purge
        )
    }?.events?.size ?: 0

    // key2 selects which id parameter apiAction is sent as; any other value sends neither.
    suspend fun fetchUserFromApiSync(key: String, key2: Int?, apiAction: Long?) = when(key2) {
        // For example, key2 0 sends apiAction as the first optional id, 1 sends it as the second,
        // and null or 2 sends no id.
        0 -> Api.call { getUserApi().getUser(key, apiAction, null, null) }
        1 -> Api.call { getUserApi().getUser(key, null, apiAction, null) }
        else -> Api.call { getUserApi().getUser(key, null, null, null) }
    }

    suspend fun getUserInvitesSync(
        userId: Long,
        strMarker: String,
        filter: EventFilter,
        pageParams: PageParams,
        parse: Boolean,
        parseLocally: Boolean
    ): UserInvitesSyncResponseJson? = Api
        .call {
            // The parseLocally argument reaches fetchInvites as its isHosting flag.
            fetchInvites(userId, filter, pageParams, parseLocally)
        }?.apply {
            // The response is returned whether or not it was parsed. The count from
            // parseUserInvite is not used.
            if( parse )  {
                parseUserInvite(userId, strMarker, filter, this, pageParams)
            }
        }

    suspend fun fetchUsers(
        userIds: List<Long>,
        pageParams: Int?,
        marker: Long?,
        parseLocally: Boolean
    ) {
        try {
            if (userIds.isNotEmpty()) {
                // Splits the ids into lists of at most 250. For example, 600 ids become chunks of
                // 250, 250 and 100.
                val chunks = userIds.chunked(250)
                // coroutineScope returns only after every coroutine started inside it has
                // finished. A failure in any of them is caught below, logged, and not rethrown.
                coroutineScope { fetchUsers(chunks, this@UserRepository, pageParams, marker, parseLocally, userIds) }
            }
        } catch (e: Throwable) {
            LogUtils.error("fetchUsers", e.message, e)
        }
    }

    suspend fun getUserOrganization(): Organization? = Api.call {
        usersApi.getOrganizations()
    }?.let { json ->
        val user = getFriendDao().parseUserOrganization(json)
        user
    }

    suspend fun fetchUsersFromApi(search: String, type: Int?, userId: Long?, fetchLatest: Boolean): UsersJson? {
        return when (type) {
            // type chooses which query parameter carries userId: 0 sends it in the first slot, 1
            // in the second, and any other value sends neither.
            0 -> Api.call { userApi.getUsers(search, userId, null, null, fetchLatest) }
            1 -> Api.call { userApi.getUsers(search, null, userId, null, fetchLatest) }
            else -> Api.call { userApi.getUsers(search, null, null, null, fetchLatest) }
        }
    }

    // Only fetches the users that are neither blocked nor already stored
    suspend fun fetchUsersIfNotExist(ids: List<Long>, type: Int?, userId: Long?) {
        // sessionStore.getUserIds() is called again for every id that is not blocked.
        val missingIds = ids.filterNot { userDataSource.isBlocked(it) || it in sessionStore.getUserIds() }

        if (missingIds.isNotEmpty()) {
            // Only the remaining ids are requested, with parseLocally set to false.
            fetchUsers(missingIds, type, userId, false)
        }
    }

    suspend fun getUserProfileScreenData(
        userId: Long,
        receiveAction: suspend (ProfileState) -> Unit
    ) {
        // Read before any state is delivered. It decides whether the complete-profile states are
        // sent.
        val canFollow = userDataSource.isFollowedLocally(userId)
        val friendsListState = ProfileState.CurrentUserSuggestedPeopleProfile(
            userId,
            FriendsListLiveData.getInstance().value.orEmpty(),
            true
        )
        // If the friend is not stored, this throws before receiveAction is ever called.
        val friend = userDataSource.findFriend(userId) ?: throw UserNotFoundException(userId, "user not found")
        val userItem = ProfileState.UserProfile(
            friend.id,
            getProfileData(friend),
            friendsListState,
            false
        )
        // The first state always pairs the profile with a suggested-people state whose flag is
        // true; the final state at the end repeats that state with loaded items and the flag set
        // to false.
        receiveAction(userItem)

        if (canFollow) {
            val completeUserInfo = userDataSource.fetchCurrentUser()
            val completeProfileItems = completeUserInfo?.completeProfileItems
            // The two complete-profile states are sent only when the current user and its item
            // list are both present. The first uses the stored items; the second follows a fresh
            // fetch, and null items count as not empty being false.
            if (completeUserInfo != null && completeProfileItems != null) {
                val completeProfileState =
                    ProfileState.CompleteProfile(userId, completeProfileItems.isNotEmpty(), true)
                receiveAction(completeProfileState)
                val profileItems = getCompleteProfileItemsSync()
                val finalProfileState =
                    ProfileState.CompleteProfile(userId, profileItems?.isNotEmpty() ?: false, false)
                receiveAction(finalProfileState)
            }
        }
        receiveAction(
            ProfileState.CurrentUserSuggestedPeopleProfile(
                userId,
                loadFriendItems(),
                false
            )
        )
    }

    /**
     * Declared above the init block, so it is initialized before init launches on it. Moving init
     * above this line would launch on an uninitialized property.
     */
    private val scope = CoroutineScope(dispatcherProvider.main())

    init {
        // Runs on every construction. The cohort check finishes before the client config cache is
        // updated.
        scope.launch {
            firestoreDataSource.checkForCohortUpdates()
            firestoreDataSource.updateClientConfigCache()
        }
    }

    suspend fun getUserProfileSync(userId: Long, needUserData: Boolean = false): IRLUser? {
        val apiResponse: UserResponseJson? = Api.call { usersApi.getUserProfile(userId) }
        // If the request fails, the stored user is returned instead; it may be null.
        if (apiResponse == null) return userDataSource.getCachedUser(userId)

        val user = apiResponse.user

        userDataSource.saveUserProfileLocal(userId, user)
        if (needUserData) userDataSource.saveUser(user)
        // The returned user is read back from the cache, not taken from the response. needUserData
        // additionally stores the response as the current user's data, as getCurrentUserProfile
        // requests.
        return userDataSource.getCachedUser(userId)
    }

    suspend fun getUserProfileSyncV3(userName: String, userId: Long?): IRLUser? {
        // The user name is sent as both arguments. The response is stored even when userId is
        // null.
        val apiResponse: UserJson? = Api.call { irlApi.getProfileDataSyncV3(userName, userName) }
        if (apiResponse != null) userDataSource.saveUserProfileLocal(userId, apiResponse)
        // The cache is searched by id first and then by user name, so a known name still resolves
        // after an id miss.
        return if (userId != null) userDataSource.getCachedUser(userId) ?: userDataSource.getUserByName(userName)
        else userDataSource.getUserByName(userName)
    }

    suspend fun getUserSync(userId: Long) {
        val apiResponse: UserResponseJson? = Api.call {
            userApi.getUser(userId.toString(), null, null, null)
        }
        // Uses updateUser, unlike the saveUser calls elsewhere in this class.
        apiResponse?.let { userDataSource.updateUser(it.user) }
    }

    suspend fun getUsersAsFriends(usersId: List<Long>) : List<Friend> = userDataSource.loadUsers(usersId).map { Friend.fromUser(it) }

    /**
     * Wraps getCompleteProfileItemsSync, which stores the items itself, as a resource flow on
     * Dispatchers.IO.
     */
    fun getCompleteProfileItems(): Flow<Resource<Unit>> =
        networkBoundResource<Unit, _>(fetch = { getCompleteProfileItemsSync() })
            .flowOn(Dispatchers.IO)

    suspend fun parseSubscriptions(json: UsersJson?) {
        if (json == null) {
            return
        }

        // Only a NullPointerException is caught and logged; other exceptions from saving reach the
        // caller.
        try {
            userDataSource.saveUserList(json)
        } catch (e: NullPointerException) {
            LogUtils.error("getSubscriptions", e.message, e)
        }
    }

    suspend fun getCompleteProfileItemsSync(): List<IRLUserCompleteProfile>? {
        val response = Api.call { userApi.getCompleteProfileItems() }
        response?.let {
            saveCompleteProfileItemsLocal(it.completeProfileItems)
        }
        // Reads the current user whether or not the request succeeded, so a failed call returns
        // the items that were stored before.
        return userDataSource.fetchCurrentUser()?.completeProfileItems
    }

    fun ignoreUser(userId: Long): LiveData<Resource<Void>> = liveData {
        emit(runCatching { ignoreUserSync(userId) }.fold({ Resource.success<Void>() }, { Resource.error(it) }))
    }

    // Removes the user locally first and restores it if the request fails
    suspend fun ignoreUserSync(userId: Long) {
        try {
            // The user is removed locally before the request, so observers see the removal while
            // the request is still running.
            userDataSource.removeUser(userId)

            // The friend-updated event is sent only when the call yields a non-null result; a null
            // result restores the local user and sends nothing.
            if (Api.call { userApi.ignoreFriend(userId) } != null) {
                LocalBroadcastManager.getInstance(context).sendFriendUpdated(userId)
            } else {
                userDataSource.refreshUser(userId)
            }
        } catch (e: Throwable) {
            // Any exception restores the user and is then rethrown, and ignoreUser turns it into
            // an error resource.
            userDataSource.refreshUser(userId)
            throw e
        }
    }

    suspend fun getCurrentUserProfileData(userId: Long) {

        val response = Api.call { usersApi.getUserProfile(userId) }
        response?.let {
            userDataSource.saveUser(it.user)
        }
    }

    fun logout(): Flow<Resource<Unit>> {
        val api = userApi
        // api.logout() is not wrapped in Api.call, so its result and errors go straight to
        // networkBoundResource.
        return networkBoundResource<Unit, _>(fetch = { api.logout() }).flowOn(Dispatchers.IO)
    }

    suspend fun getCurrentUserProfileState(): UserProfileState? {
        val completeProfileItems = getCompleteProfileItemsLocal()
        // Yields null when no stored friend matches the current user id.
        return getFriend(getCurrentUserId())
            ?.let {
                UserProfileState(
                    friendId = it.id,
                    fullName = it.displayName,
                    userName = it.userName,
                    imageUrl = it.imageUrl,
                    isPrivate = it.organizationId > 0,
                    completeProfileItems = completeProfileItems
                )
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
        appDownloadToken()
        val response = Api.call {
            userApi.verifyPhone(phoneNumber, countryCode, code, deviceId, inviteCode, cacheManager.deviceUuid, cacheManager.downloadToken, platform)
        } ?: return null
        // The data source turns the verification response into the signed-in user's id. Signed-up
        // status comes from the user in the response.
        val userId = userDataSource.verifyUser(context, response)
        return SignInInfo(userId, response.token, response.user.isSignedUp())
    }

    /**
     * The same events are observed twice: once with the limit for display, and once with
     * Int.MAX_VALUE just to count them. For example, a limit of 5 with 12 stored events emits 5
     * items and a count of 12. Mapping runs on the IO dispatcher.
     */
    fun getEventUserLocalFlow(eventId: Long, eventKey: String?, filter: EventFilter, limit: Int): Flow<UserEventsState> =
        combine(
            userDataSource.observeEvents(eventId, filter, limit),
            userDataSource.observeEvents(eventId, filter, Int.MAX_VALUE).map { it.size }
        ) { events: List<Event>, count: Int? ->
            UserEventsState(events.map { InviteItem.factory.fromEvent(it, context, 0, getCurrentUserId(), null) }, count ?: 0)
        }.distinctUntilChanged().flowOn(dispatcherProvider.io())

    suspend fun postUserVerify(
        phoneNumber: String?,
        countryCode: String?,
        code: String?,
        deviceId: String?,
        platform: String?
    ): SignInInfo? {
        appDownloadToken()
        val response = Api.call {
            // Identical to the overload above, except that the invite code is always sent as null.
            userApi.verifyPhone(phoneNumber, countryCode, code, deviceId, null, cacheManager.deviceUuid, cacheManager.downloadToken, platform)
        } ?: return null
        val userId = userDataSource.verifyUser(context, response)
        return SignInInfo(userId, response.token, response.user.isSignedUp())
    }

    /** The e-mail form of [postUserVerify]: signs in with the code sent to [email]. */
    suspend fun signInWithEmailCode(email: String, code: String, deviceToken: String?, version: String): SignInInfo? {
        appDownloadToken()
        val response = Api.call {
            userApi.verifyEmail(email, code, deviceToken, version, cacheManager.deviceUuid, cacheManager.downloadToken, "android")
        } ?: return null
        val userId = userDataSource.verifyUser(context, response)
        return SignInInfo(userId, response.token, response.user.isSignedUp())
    }

    /**
     * A missing user maps to null instead of failing, and repeated equal friends are dropped.
     */
    fun getFriendFlow(userId: Long): Flow<Friend?> =
        userDataSource.observeUserById(userId)
            .map { it?.let { user -> Friend.fromUser(user) } }
            .distinctUntilChanged()

    fun getFriendItems(userIds: List<Long>): List<FriendItem> =
        userDataSource.getUsersByIds(userIds).map { FriendItem.FACTORY.create(Friend.fromUser(it)) }

    fun getFriendRequestProfileItemFlow(userId: Long, userKey: String): Flow<FriendRequestProfileItem> =
        combine(
            userDataSource.observeUserById(userId),
            friendRoomDataSource.getMutualFriendsStateFlow(userKey),
            flow { emitAll(userDataSource.observeGroupCount(userKey, FilterProfileGroup.COMMON)) }
        ) { user, friendRequest, groups ->
            FriendRequestProfileItem(Friend.fromUser(user), groups, friendRequest.mutualFriendsTotal)
        }

    fun getFriendStatusFlow(userId: Long?): Flow<Friend> =
        userDataSource.observeUserById(userId ?: 0L)
            .map { Friend.fromUser(it) }
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.io())

    fun searchUserStream(query: String, eventId: Long?, groupId: Long?): Flow<PagingData<SearchUserItem>> =
        Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)) {
            SearchUserPagingSource(
                userDataSource,
                userApi,
                chatApi,
                dispatcherProvider.io(),
                eventId,
                groupId,
                query
            )
        }.flow

    suspend fun signUp(firstName: String?, lastName: String?, birthDate: Date?) {
        val params = SignUpParams.create(firstName, lastName, birthDate, cacheManager.deviceUuid, TimeZone.getDefault().id)
        // Runs after the parameters are built. If no token can be obtained, this throws and no
        // sign-up request is made.
        appDownloadToken()
        val response = Api.call { userApi.signUp(params) }
        if (response != null) {
            // The user is stored only when sign-up returns a response.
            userDataSource.saveUser(response.user)
        }
    }

    suspend fun getInitData(userKey: String?) {
        // Calls the API directly rather than through Api.call, so the raw response stays available
        // for the header check below.
        val response = userApi.getInitData(userKey)
        when (val result = ApiResult.fromResponse(response)) {
            is ApiSuccessResponse<*> -> try {
                // The body is cast to the init data. A failed cast or a failed save is logged and
                // the method carries on to the header check.
                val data = (result.body as RawResponse<*>).data as InitDataJson?
                if (data != null) {
                    userDataSource.saveInitData(data)
                }
            } catch (e: Exception) {
                Logger.error("initData", e.toString(), e)
            }
            is ApiErrorResponse<*> -> {
                // Session and circuit-breaker errors are reported to the app instead of thrown
                if (result.error !is UnauthorizedException && result.error !is CircuitBreakingException) {
                    // Any other error is thrown, which skips the deprecation header check.
                    throw result.error
                }
                ErrorLiveData.instance.postError(result.error)
            }
            else -> {}
        }
        // The server announces outdated app versions through response headers
        val deprecationState = response.headers().get("irl-deprecation-state")
        // Runs after a success, a handled error, or any other result. A deprecation-state header
        // posts a RequireUpdateException carrying the optional message header.
        if (deprecationState != null) {
            val deprecationMessage = response.headers().get("irl-deprecation-message")
            ErrorLiveData.instance.postError(RequireUpdateException(deprecationState, deprecationMessage))
        }
    }

    fun syncGoogleAccount(email: String, authCode: String, version: String): Flow<Resource<Unit>> =
        networkBoundResource<Unit, _>(
            fetch = { Api.call { userApi.syncGoogleAccount(email, authCode, version, "android") } },
            saveFetchResult = { json -> json?.let { userDataSource.saveGoogleSync(email, it) } }
        ).flowOn(Dispatchers.IO)

    fun unblockUser(userId: Long): LiveData<Resource<Any>> =
        UnblockUserResource(this, userId).load()

    suspend fun getProfileCommonGroupsState(username: String?, page: Int): Flow<GroupsState> {
        return username?.let {
            getProfileGroupsState(it, COMMON, page)
        } ?: flowOf(GroupsState.empty())
    }

    suspend fun unblockUserSync(id: Long) {
        Api.call { userApi.unblockFriend(id) }?.let {
            // The friend is removed locally only when the unblock call returns non-null.
            userDataSource.removeFriend(id)
        }
    }

    suspend fun unfollowUserSync(userId: Long) {
        try {
            // Unlike ignoreUserSync, a null API result here still sends the broadcast and keeps
            // the local removal; only an exception restores the user.
            userDataSource.removeCachedUser(userId)
            Api.call { userApi.unfollowUser(userId) }
            broadcaster.sendFriendUpdated(userId)
        } catch (e: Throwable) {
            // Undo the local removal if any step fails
            userDataSource.refreshUser(userId)
            throw e
        }
    }

    suspend fun getProfileData(pitem: Friend): ProfileItem {
        // Complete-profile items are attached only when isFriend is true, which means the friend
        // is followed locally; otherwise null is passed.
        val content = if (!isFriend(pitem)) null
        else getCompleteProfileItemsLocal()
        return ProfileItem.FACTORY.create(
            pitem,
            userDataSource.hasUser(pitem.id),
            userDataSource.isFollowedLocally(pitem.id),
            cacheManager.isCompleteProfile(),
            content
        )
    }

    fun unfollowUser(userId: Long): LiveData<Resource<Friend?>> {
        return UnfollowUserResource(this, userId).load()
    }

    /** The stored friend with this id, as a success resource on every change. */
    fun observeFriendById(friendId: Long): LiveData<Resource<Friend?>> =
        getFriendFlow(friendId).map { Resource.success<Friend?>(it) }.asLiveData()

    /** The user's profile from the server, stored and read back as a Friend. */
    fun getUserProfile(userId: Long): LiveData<Resource<Friend>> = liveData {
        // A missing user becomes a success resource with null data; only exceptions become errors.
        emit(runCatching { getUserProfileSync(userId) }.fold({ Resource.success(it?.let { user -> Friend.fromUser(user) }) }, { Resource.error(it) }))
    }

    suspend fun appDownloadToken(): String {
        val token = cacheManager.getDownloadToken()
        // A cached token that passes isValidCharSequence is returned without any network call.
        if (token.isValidCharSequence()) {
            return token
        } else {
            val result = Api.call<AppDownloadTokenResponseJson> {
                usersApi.saveAppDownloadToken(cacheManager.getDeviceUuid(), "android", "5.10.0")
            }
            val tokenNew = result?.appDownloadToken
            // The new token is stored only when the response exists, even if the token inside it
            // is null.
            if (result != null) {
                cacheManager.setDownloadToken(tokenNew)
            }
            // With no token available, a plain Throwable is thrown, and sign-in callers stop
            // before their request.
            return tokenNew ?: throw Throwable("Not found token")
        }
    }

    private suspend fun parseUserInvite(
        userId: Long,
        userKey: String,
        filter: EventFilter,
        res: UserInvitesSyncResponseJson,
        params: PageParams
    ): Int {
        // Storage runs on the background dispatcher. The page number and the refresh flag come
        // from PageParams.
        return withContext(dispatcherProvider.background()){
            userDataSource.syncInvites(userId, userKey, filter, res, params.page, params.refresh)
        }
    }

    private val tag = javaClass.simpleName

    /**
     * One broadcaster per repository instance; getSessionStore() always returns this same object.
     */
    internal val sessionStore = ChatChannelCache()

    suspend fun clearChatData() {
        withContext(dispatcherProvider.io()) {
            chatDataSource.clearAllChannels()
        }
    }

    /**
     * Loads the friend items, pushes them into the shared FriendsListLiveData, and returns them.
     * After a logged failure the block's value is Unit instead of a list, so callers receive the
     * result as Any.
     */
    suspend fun updateSuggestedUsers() = withContext(dispatcherProvider.default()) {
        try {
            val suggestedUsers = loadFriendItems() ?: emptyList()
            FriendsListLiveData.getInstance().updateUsers(suggestedUsers)
            suggestedUsers
        } catch (exc: Throwable) {
            LogUtils.error("updateSuggestedUsers", exc.message, exc)
        }
    }

    suspend fun getAuthToken(): String = userDataSource.getSessionToken()

    /**
     * Unlike the phone overload, this one does not call appDownloadToken first; it sends whatever
     * token is cached.
     */
    suspend fun userAuth(email: String, shouldVerify: Boolean?) =
        Api.call {
            userApi.authenticateByEmail(
                email,
                cacheManager.getDownloadToken(),
                shouldVerify
            )
        }

    /**
     * Ends the session on the server when a user is signed in and the session is still valid.
     */
    fun endSession() {
        // Launched in applicationScope, so it keeps running after the caller returns. Any
        // exception, including one from isSignedIn, is logged.
        applicationScope.launch {
            try {
                if (!userDataSource.isSignedIn()) {
                    return@launch
                }
                else {
                    // The ended-session request is sent only when checkSession() returns true.
                    if (checkSession()) {
                        Api.call {
                            endSessionResponse()
                        }
                    }
                }
            } catch (exc: Throwable) {
                LogUtils.error(this.getSimpleClassName(), "endSession", exc)
            }
        }
    }

    fun observeEvents(userId: Long): Flow<List<Event>> {
        // Int.MAX_VALUE is passed as the limit so that every stored event is observed.
        return userDataSource.observeUserEvents(userId, Int.MAX_VALUE)
    }

    suspend fun getFriend(id: Long?): Friend? {
        return id?.let { userDataSource.findFriend(it) }
    }

    fun getSessionStore(): ChatChannelCache = sessionStore

    fun observeEventList(friendId: Long): Flow<List<Event>> {
        return userDataSource.observeUserPastEvents(friendId, Int.MAX_VALUE)
    }

    suspend fun findFriendWithId(friendId: Long): Friend? {
        return withContext(dispatcherProvider.io()) {
            // Only the remote fetch is guarded; a failing local lookup propagates.
            userDataSource.getFriend(friendId) ?: try {
                // Only a local miss causes a network fetch. That fetch stores the profile before
                // it is converted to a Friend.
                getUserProfileSync(friendId)?.let { Friend.fromUser(it) }
            } catch (exc: Throwable) {
                LogUtils.error(TAG, "getUser", exc)
                null
            }
        }
    }

    suspend fun getUserById(id: Long): User? {
        return userDataSource.getUser(id)
    }

    fun isFriendWithId(friendId: Long): Boolean {
        return userDataSource.isFriend(friendId)
    }

    fun observeConnected(): Flow<Boolean> {
        // The current user id is read once when this is called; the returned flow does not follow
        // later changes to that id.
        return userDataSource.observeFollowed(cacheManager.currentUserId)
    }

    fun getAnalyticsManager(): CoreAnalyticsManagerWrapper = coreAnalyticsManagerWrapper

    override fun getCache(): LocalBroadcastManager = broadcaster

    suspend fun getIrlUser(): IRLUser? {
        return userDataSource.getCurrentUser()
    }

    fun isFriend(friend: Friend?): Boolean {
        // A null friend is checked as id 0. This uses isFollowedLocally, whereas isFriendWithId
        // asks userDataSource.isFriend.
        return userDataSource.isFollowedLocally(friend?.id ?: 0L)
    }

    override fun getFriendDao(): UserDataSource {
        return userDataSource
    }

    /** The user [userId] as a friend, as it changes (the chats list reads the current user's). */
    fun observeCurrentFriend(userId: Long): LiveData<Friend> = getFriendFlow(userId).filterNotNull().asLiveData()

    fun observeCurrentUser(): Flow<CurrentUser?> {
        return userDataSource.observeCurrentUser()
    }

    fun isUserStored(user: User?): Boolean {
        // Same check as isFriend: a null user or user id becomes 0 before the isFollowedLocally
        // lookup.
        return userDataSource.isFollowedLocally(user?.userId ?: 0L)
    }

    suspend fun getCurrentUser(): CurrentUser? {
        return userDataSource.fetchCurrentUser()
    }

    fun isUserIdStored(userId: Long?): Boolean {
        return userDataSource.isFollowedLocally(userId ?: 0L)
    }

    fun getCurrentUserId(): Long {
        return userDataSource.getCurrentUserId()
    }

    fun hasCurrentUser(): Boolean {
        return userDataSource.isSignedIn()
    }

    override fun getUserApi(): UserApi = userApi


    /**
     * Observes a user by id, or by username when no id is given or no flow is found for the id.
     */
    fun getUserFlow(userId: Long?, username: String?): Flow<IRLUser?> {
        // A non-null id always observes by id, and the name is used only when the id is null. With
        // neither, the flow emits a single null.
        return userId?.let {
            userDataSource.observeUserById(userId)
        } ?: run {
            username?.let {
                userDataSource.observeUserByUsername(username)
            } ?: flowOf(null)
        }
    }

    private fun findUserLocal(userId: Long?, username: String?): IRLUser? {
        // The id lookup goes first; the name is tried when the id is null or the cache has no user
        // for it.
        return userId?.let {
            userDataSource.getCachedUser(userId)
        } ?: run {
            username?.let {
                userDataSource.getUserByName(username)
            }
        }
    }

    suspend fun resendCode(userId: String, sendMethod: String) {
        // The result is ignored; a failed resend is not reported to the caller.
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
        if (!userDataSource.isSignedIn()) {
            emit(Resource.error(UnauthorizedException()))
            return@flow
        }

        // The friend is looked up under the id stored in cacheManager.
        val userId = cacheManager.getCurrentUserId()

        val friend = userDataSource.findFriend(userId)
        if (friend != null) {
            // A stored friend is emitted immediately, without any network request.
            emit(Resource.success(friend))
            return@flow
        }

        // Created but never emitted.
        Resource.loading<Friend>(null)
        try {
            // needUserData makes getUserProfileSync also store the response as user data.
            val user = getUserProfileSync(userId, needUserData = true)
                ?: run {
                    emit(Resource.error(NotFoundException()))
                    // return@flow inside run leaves the whole flow builder, so no success is
                    // emitted afterwards.
                    return@flow
                }
            emit(Resource.success(Friend.fromUser(user)))
        } catch (e: Throwable) {
            // Request failures become an error resource instead of failing the flow. The builder
            // runs on the IO dispatcher.
            emit(Resource.error(e))
        }
    }.flowOn(dispatcherProvider.io())

    suspend fun syncFriendData() {
        // Passes the context to userDataSource.signOut and does nothing else.
        userDataSource.signOut(context)
    }

    suspend fun checkSession(): Boolean {
        // startSession and endSession send their requests only when this returns true.
        return userDataSource.hasPendingSync()
    }

    // ============ Friend Items ============

    val friendItems: Flow<List<FriendItem>>
        get() = userDataSource.observeFriendItems()

    /** Fetch the friend items list once. */
    suspend fun loadFriendItems(): List<FriendItem> = userDataSource.loadFriendItems()

    /** Observe friend items, collected on the provider's dispatcher. */
    fun observeFriendItems(): Flow<List<FriendItem>> {
        // Same source as the friendItems property, but collected on the IO dispatcher.
        return userDataSource.observeFriendItems().flowOn(dispatcherProvider.io())
    }
    fun startSession() {

        // This runs without waiting in the injected applicationScope. Callers get no result, and failures are
        // only logged.
        applicationScope.launch {
            try {
                // Nothing is sent while no user is signed in.
                if (!userDataSource.isSignedIn()) return@launch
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
                // Emits loading first. A null API result is turned into a thrown Throwable, so the
                // catch emits it as an error resource.
                emit(Resource.loading())
                Api.call { userApi.removeFollower(userId) } ?: throw Throwable("Follower not removed")
                emit(Resource.success())
            } catch (t: Throwable) {
                emit(Resource.error(t))
            }
        }
    }
    fun getIRLUserLive(userId: Long): LiveData<Friend> {
        // androidx.lifecycle.map converts each observed user into a Friend on the main thread.
        return userDataSource.observeUser(userId).map { Friend.fromUser(it) }
    }

    // ============ Helper Classes ============

    data class PageParams(
        val page: Int = 0,
        val perPage: Int,
        val paginate: Boolean = true,
        val refresh: Boolean = false
    )
}
