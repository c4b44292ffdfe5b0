package co.pridalor.android.network.repositories

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.toFriendImage
import app.people.ChatChannelCache
import app.people.FriendLookup
import app.people.UserRepository2
import app.prefs.AppPreferences
import app.ui.items.ProfileItem
import co.pridalor.android.features.profile.ProfileViewModel
import com.google.gson.Gson
import com.pridalor.android.core.data.entities.json.invite.UserInvitesSyncResponseJson
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents
import com.pridalor.core.api.EventFilter
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.current.IRLUserCompleteProfile
import com.pridalor.core.repository.IUserRepository
import di.singleton.ContactDataSource
import dispatchers.DispatcherProvider
import friends.state.FriendRequests
import invite.EventRepository
import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response
import subscription.repository.SubscriptionRepository

class UserRepository(
    private val userApi: UserApi,
    private val usersApi: UserProfileApi,
    private val usersApiV3: FriendsService,
    private val irlApi: ProfileApi,
    private val userCalendarApi: UserUpdateApi,
    private val cacheManager: AppPreferences,
    private val chatApi: ChatApi,
    private val googleSignHelper: ContactDataSource,
    private val chatDataSource: ChatDataSource,
    private val inviteDataSource: EventRepository,
    override val userDataSource: UserRepository2,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val peopleGroupDataSource: FriendLookup,
    private val subscriptionDataSource: SubscriptionRepository,
    private val firestoreDataSource: FirestoreDataSource,
    override val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
    override val broadcaster: LocalBroadcastManager,
    private val userMemoryDataSource: ChatChannelCache,
    private val googleOauthId: String,
    private val applicationScope: CoroutineScope,
    private val gson: Gson) : IUserRepository {

    companion object {
        private val TAG = UserRepository::class.java.simpleName

        /**
         * An exhaustive when, so a new FilterProfileGroup value will not compile until it gets a
         * marker here.
         */
        private fun buildMarker(type: String?, group: FilterProfileGroup, key: String?): NextPageMarker = when (group) {
            FilterProfileGroup.COMMON -> NextPageMarker.forCommonGroups(type, key)
            FilterProfileGroup.PUBLIC -> NextPageMarker.forPublicGroups(type, key)
            FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.forPublicCreatedGroups(type, key)
        }
    }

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
        // True only for HOSTING, so the other non-UPCOMING filters send false here while still
        // using the hosting-only endpoint.
        val isHostingOnly = eventFilter == EventFilter.HOSTING
        // UPCOMING alone uses the plain invites endpoint; every other filter goes to the
        // hosting-only endpoint, which also takes isHosting and isHostingOnly.
        return if (eventFilter != EventFilter.UPCOMING)
            usersApi.getUserInvitesHostingOnly(
                userId,
                eventFilter.label,
                pageParams.page,
                pageParams.perPage,
                pageParams.isPaginate,
                isHosting,
                isHostingOnly
            )
        else usersApi.getUserInvites(
            userId,
            eventFilter.label,
            pageParams.page,
            pageParams.perPage,
            pageParams.isPaginate
        )
    }

    private suspend fun getCompleteProfileItems(userId: Long): List<IRLUserCompleteProfile>? {
        // Profile completion items exist only for the stored user id; any other profile gets null.
        return if (isUserIdStored(userId)) {
            getCompleteProfileItemsLocal()
        } else null
    }

    private suspend fun getCompleteProfileItemsLocal(): List<IRLUserCompleteProfile>? {
        return getCurrentUser()?.completeProfileItems
    }

    private suspend fun saveCompleteProfileItemsLocal(items: List<CompleteProfileItemJson>) {
        userDataSource.saveProfileItems(items)
        // Broadcast only after the save so receivers reading the user see the new items.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ACTION_USER_UPDATE"))
    }

    // Combines the user with mutual friends and, only for followed users, friend requests.
    private suspend fun getInternalProfileStateFlow(
        userId: Long?,
        userName: String?
    ): Flow<ProfileItem?> =
        findUserLocal(userId, userName)?.let {
            // Read once when the flow is built, so a later follow or unfollow does not switch the
            // third source until the flow is requested again.
            val isFollow = userDataSource.isFollowedLocally(it.id)
            val externalUserId = it.key.orEmpty()

            combine(
                getUserFlow(userId, userName).distinctUntilChanged(),
                friendRoomDataSource.getMutualFriendsStateFlow(externalUserId, 3).distinctUntilChanged(),
                if (isFollow) {
                    friendRoomDataSource.getFriendRequestsFlow(externalUserId, 3)
                } else {
                    // combine emits only after every source has emitted once, so non-followed
                    // users need this single empty value or the profile would never appear.
                    flowOf(FriendRequests.getEmpty()).distinctUntilChanged()
                }
            ) { profileUser: IRLUser?, mutualFriends, friendRequests ->
                if (profileUser == null) {
                    // When the live user flow yields null, fall back to the cached user. This
                    // gives null when userId is null or nothing is cached.
                    loadProfileState(userId)
                } else {
                    val friend = Friend.fromUser(profileUser)

                    // Queried again on every combined emission, so friendship changes show up on
                    // the next emission from any source.
                    val isFriend = userDataSource.isFriendLocal(profileUser.id)
                    val isCompleted = cacheManager.isCompleteProfile

                    val items = getCompleteProfileItems(profileUser.id)
                    ProfileItem(
                        friend,
                        isFriend,
                        isCompleted,
                        isFollow,
                        items,
                        mutualFriends.friends.map { mutual -> mutual.toFriendImage() },
                        friendRequests.users.map { user -> user.toFriendImage() },
                        friendRequests.users.map { user -> user.displayName ?: user.username },
                        friendRequests.total,
                        mutualFriends.total,
                        mutualFriends.followersTotal
                    )
                }
            }
        } ?: flowOf(loadProfileState(userId))

    /**
     * Emits only once both the group page and the count have emitted. Repeated identical states
     * are dropped.
     */
    private suspend fun getProfileGroupsState(
        name: String,
        groupType: FilterProfileGroup,
        pageIndex: Int
    ): Flow<ProfileViewModel.GroupsState> =
        userDataSource.getGroupItems(name, groupType, pageIndex)
            .combine(
                userDataSource.observeGroupCount(name, groupType)
            ) { groups, count ->
                ProfileViewModel.GroupsState(groups, count)
            }
            .distinctUntilChanged()

    /**
     * A null name gives one empty state instead of a query.
     */
    suspend fun getProfilePublicCreatedGroupsState(
        name: String?,
        pageIndex: Int
    ): Flow<ProfileViewModel.GroupsState> = name?.let { userName ->
        getProfileGroupsState(userName, FilterProfileGroup.PUBLIC_CREATED, pageIndex)
    } ?: flowOf(ProfileViewModel.GroupsState.empty())

    fun blockUser(userId: Long) =
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.BlockUser(userId)).run {
            BlockUserLiveData(this@UserRepository, userId).asLiveData()
        }
}
