package co.pridalor.android.network.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.PagingSource
import api.ProfileApi
import api.FriendsService
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import app.chat.getSimpleClassName
import app.prefs.AppPreferences
import app.util.LogUtils
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.api.EventFilter
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.SuggestedSearch
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.response.UserAuth
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.network.Api
import com.pridalor.core.repository.BaseException
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.NamesException
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UnknownException
import invite.EventRepository
import di.singleton.ContactDataSource
import events.EventDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import subscription.repository.SubscriptionRepository
import dispatchers.DispatcherProvider

class UserRepository(
    override val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val profileApi2: FriendsService,
    private val sessionApi: ProfileApi,
    private val completeProfileApi: UserUpdateApi,
    private val authDataSource: AppPreferences,
    private val preferences: ContactDataSource,
    private val chatDataSource: ChatDataSource,
    private val cacheDataSource: EventRepository,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val cacheStore: SubscriptionRepository,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
    private val cacheStore2: DispatcherProvider,
    private val dataStore: EventDataSource
) : IUserRepository {

    companion object {
        /**
         * A new FilterProfileGroup value needs a branch here, because this `when` is an expression
         * with no else branch.
         */
        private fun createMarker(
            query: String?,
            filter: FilterProfileGroup,
            nextPageMarker: String?
        ) = when (filter) {
            FilterProfileGroup.COMMON -> NextPageMarker.commonGroups(query, nextPageMarker)
            FilterProfileGroup.PUBLIC -> NextPageMarker.publicGroups(query, nextPageMarker)
            FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.publicCreatedGroups(query, nextPageMarker)
        }
    }

    /**
     * Does nothing when signed out.
     */
    suspend fun refreshIfNeeded() {
        if (userRepository.isSignedIn()) {
            userRepository.refreshAll()
        }
    }

    /**
     * The block starts only once the LiveData has an active observer, and not when this method is
     * called.
     */
    fun desyncGoogleAccount(account: GoogleAccount): LiveData<Resource<Any>> = liveData {
        desyncGoogleAccountBlock(account)
    }

    suspend fun userAuth(
        username: String,
        code: String,
        isThirdParty: Boolean?
    ): UserAuth? {
        // Runs before the auth request and whether or not that request succeeds.
        appDownloadToken()
        return Api.call { userAuthBlock(username, code, isThirdParty) }
    }

    suspend fun validateUserName(query: String, userName: String) {
        try {
            Api.callWithCustomResponse {
                profileApi2.validateUser(query, userName)
            }
        } catch (e: UnknownException) {
            LogUtils.error(getSimpleClassName(), "validateUserName", e)
            // Starts as the original exception and is replaced only when the body holds a usable
            // message, so the caller always gets an exception.
            var error: BaseException = e
            // The error body may carry a message that explains why the names were rejected
            val namesError = dataStore.fromJson(e.errorBody, NamesErrorJson::class.java)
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
        // The marker built from the response keeps the same query and filter, so the next page
        // continues this listing. A missing total is saved as 0.
        profileApi2.getUserGroups(query, group.value, nextPageMarker)
    }.let { response ->
        userRepository.saveGroups(
            queryOrUsername = query,
            filter = group,
            total = response.total ?: 0,
            groups = response.groups,
            nextPageMarker = createMarker(query, group, response.nextPageMarker),
            purge = purge
        )
    }

    fun getEventsPagingSource(userId: Long, filter: EventFilter): PagingSource<Int, Event> =
        userRepository.getPagedEvents(userId, filter)

    /**
     * The query step yields an empty flow, so nothing local is read and the result comes only from
     * the fetch. flowOn moves the upstream work to the IO dispatcher, while the collector keeps
     * its own context.
     */
    fun verify(
        code: String,
        password: String?,
        accessToken: String?,
        provider: String?
    ): Flow<Resource<Unit>> = networkBoundResource(
        query = {
            emptyFlow()
        },
        fetch = {
            verifyBlock(code, password, accessToken, provider)
        },
        saveFetchResult = {
            verifyBlockSave(code, password, accessToken, provider)
        }
    ).flowOn(Dispatchers.IO)

    fun fetchSubscriptions(): Flow<Resource<List<IRLUser>>> = networkBoundResource(
        query = {
            fetchSubscriptionsQuery()
        },
        fetch = {
            fetchSubscriptionsNetwork()
        },
        saveFetchResult = { items ->
            fetchSubscriptionsSave(items)
        }
    ).flowOn(Dispatchers.IO)

    suspend fun fetchSuggestedExploreSearchItems(filter: LegacyExploreSection): SuggestedSearch? =
        Api.call { userApi.getRecentAndSuggestedSearchItems() }.let { response ->
            if (response == null)
                // `let` is inline, so this returns null from the whole function and skips the
                // suggestion lookup.
                return null
            userRepository.searchSuggestions(filter, response)
        }

    /**
     * Returns the number of events synced. It returns 0 when the block gives null or no events.
     */
    suspend fun getUserInvitesSync(
        profileIdentifier: Long,
        profileGroup: String?,
        invitesFilter: EventFilter?,
        pageParams: PageParams?,
        purge: Boolean
    ): Int = run {
        // Every call from here passes isCsync as true.
        userInvitesSyncBlock(
            loginIdentifier = profileIdentifier,
            profileGroup = profileGroup,
            invitesFilter = invitesFilter,
            pageParams = pageParams,
            isCsync = true,
            purge = purge
        )
    }?.events?.size ?: 0

}
