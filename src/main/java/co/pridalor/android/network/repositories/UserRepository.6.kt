package co.pridalor.android.network.repositories

import android.content.Context
import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import com.pridalor.android.core.data.entities.json.user.UsersJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.user.UserNotFoundException
import di.singleton.ContactDataSource
import dispatchers.DispatcherProvider
import events.EventDataSource
import app.ui.state.FriendsListLiveData
import app.prefs.AppPreferences
import subscription.repository.SubscriptionRepository

class UserRepository(
    private val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val friendsService: FriendsService,
    private val completeProfileApi: UserUpdateApi,
    private val sessionApi: ProfileApi,
    private val authDataSource: AppPreferences,
    private val chatApi: ChatApi,
    private val preferences: ContactDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val dataStore: EventDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
    private val userId: String,
    private val cacheStore: SubscriptionRepository
) : IUserRepository {

    companion object {
        // Builds the paging marker that matches the given profile group
        private fun nextPageMarker(cursor: String, group: FilterProfileGroup, search: String): NextPageMarker {
            // The when has no else branch, so a new FilterProfileGroup value needs its own branch
            // here.
            return when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.commonGroups(cursor, search)
                FilterProfileGroup.PUBLIC -> NextPageMarker.publicGroups(cursor, search)
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.createdPublicGroups(cursor, search)
            }
        }
    }

    suspend fun fetchUsersFromApi(search: String, type: Int?, userId: Long?, fetchLatest: Boolean): UsersJson {
        // A type of 0 filters by followerId and 1 by followingId. Any other type, including null,
        // ignores userId.
        return when (type) {
            0 -> Api.call { userService.getUsers(filter = search, followerId = userId, refresh = fetchLatest) }
            1 -> Api.call { userService.getUsers(filter = search, followingId = userId, refresh = fetchLatest) }
            else -> Api.call { userService.getUsers(filter = search, refresh = fetchLatest) }
        }
    }

    // Only fetches the users that are neither blocked nor already stored
    suspend fun fetchUsersIfNotExist(ids: List<Long>, type: Int?, userId: Long?) {
        val missingIds = ids.filterNot { peopleRepository.isBlocked(it) || it in sessionStore.getUserIds() }

        // An empty list sends no request.
        if (missingIds.isNotEmpty()) {
            fetchMissingUsers(missingIds, type, userId)
        }
    }

    suspend fun getUserProfileScreenData(
        userId: Long,
        receiveAction: suspend (ProfileState) -> Unit
    ) {
        val canFollow = peopleRepository.isFollowedLocally(userId)
        val friendsListState = ProfileState.CurrentUserSuggestedPeopleProfile(
            userId,
            FriendsListLiveData.getInstance().getUsers(),
            true
        )
        // A missing friend throws here, before anything has been sent to receiveAction.
        val friend = peopleRepository.findFriend(userId) ?: throw UserNotFoundException(userId, "user not found")
        val userItem = ProfileState.UserProfile(
            friend.id,
            getProfileData(friend),
            friendsListState,
            false
        )
        // The profile built from local data is sent before any fetch, so the caller gets it
        // without waiting for the network.
        receiveAction(userItem)

        // Only in this case are two CompleteProfile states sent: first from the fetched user's
        // items with true, then from loadCompleteProfileItems with false. A null result counts as
        // empty.
        if (canFollow) {
            val completeUserInfo = peopleRepository.fetchCurrentUser()
            val completeProfileItems = completeUserInfo?.completeProfileItems
            if (completeUserInfo != null && completeProfileItems != null) {
                val completeProfileState =
                    ProfileState.CompleteProfile(userId, completeProfileItems.isNotEmpty(), true)
                receiveAction(completeProfileState)
                val profileItems = loadCompleteProfileItems()
                val finalProfileState =
                    ProfileState.CompleteProfile(userId, profileItems?.isNotEmpty() ?: false, false)
                receiveAction(finalProfileState)
            }
        }
        // This is always the last state sent. It replaces the first list from FriendsListLiveData,
        // and the flag changes from true to false.
        receiveAction(
            ProfileState.CurrentUserSuggestedPeopleProfile(
                userId,
                loadFriendItems(),
                false
            )
        )
    }

}
