package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import chat.sendFriendUpdated
import people.UserLocalDataSource
import app.prefs.AppPreferences
import app.ui.items.ProfileItem
import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import co.pridalor.android.features.profile.ProfileViewModel
import com.pridalor.android.core.data.entities.json.app.AppDownloadTokenResponseJson
import com.pridalor.android.core.data.entities.json.invite.UserInvitesSyncResponseJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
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
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.Resource
import di.singleton.ContactDataSource
import invite.EventRepository
import events.EventDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import subscription.repository.SubscriptionRepository
import dispatchers.DispatcherProvider

class UserRepository(
    private val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val friendsService: FriendsService,
    private val sessionApi: ProfileApi,
    private val completeProfileApi: UserUpdateApi,
    private val authDataSource: AppPreferences,
    private val chatApi: ChatApi,
    private val preferences: ContactDataSource,
    private val chatDataSource: ChatDataSource,
    private val cacheDataSource: EventRepository,
    private val friendRepository: UserLocalDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val cacheStore: SubscriptionRepository,
    private val firestoreDataSource: FirestoreDataSource,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
    private val tag: String,
    private val scope: CoroutineScope,
    private val eventDataSource: EventDataSource,
): IUserRepository {

    companion object {
        private fun createMarker(
            id: String,
            group: FilterProfileGroup,
            marker: String?
        ): NextPageMarker {
            // This when has no else, so any new FilterProfileGroup value needs its own branch here
            // before this compiles.
            return when (group) {
                PUBLIC_CREATED -> {
                    NextPageMarker.forPublicCreatedGroups(id, marker)
                }
                COMMON -> {
                    NextPageMarker.forCommonGroups(id, marker)
                }
                PUBLIC -> {
                    NextPageMarker.forPublicGroups(id, marker)
                }
            }
        }
    }

    suspend fun getProfileCommonGroupsState(username: String?, page: Int): Flow<ProfileViewModel.GroupsState> {
        // A null username gives an empty groups state without any request.
        return username?.let {
            getProfileGroupsState(it, COMMON, page)
        } ?: flowOf(ProfileViewModel.GroupsState.empty())
    }

    suspend fun unblockUserSync(id: Long) {
        // The friend stays in local data unless the unblock call returns a non-null result.
        Api.call { userService().unblockFriend(id) }?.let {
            userDataSource().removeFriend(id)
        }
    }

    suspend fun unfollowUserSync(userId: Long) {
        try {
            // The cached user is removed before the network call so the change shows at once; the
            // catch below puts it back if the call or the broadcast throws.
            userDataSource().removeCachedUser(userId)
            Api.call { userService().unfollowUser(userId) }
            // Other listeners hear of the change only after the server call returned without
            // throwing.
            sendFriendUpdated(broadcaster(), userId)
        } catch (e: Throwable) {
            // Undo the local removal if any step fails
            userDataSource().restoreUser(userId)
        }
    }

    suspend fun getProfileData(pitem: Friend): ProfileItem {
        // Complete profile items load only for friends; everyone else gets null content.
        val content = if (!isFriend(pitem)) null
        else getCompleteProfileItemsLocal()
        return ProfileItem.create(
            profile = pitem,
            isFollowed = userDataSource().hasUser(pitem.id),
            isFollows = userDataSource().isFollowedLocally(pitem.id),
            completeProfile =  authDataSource.isCompleteProfile(),
            content = content
        )
    }

    fun unfollowUser(userId: Long): LiveData<Resource<Friend>> {
        return object : NetworkBoundResourceV2<Friend, Friend?>(){
            override suspend fun execute(): Friend? {
                // The resource never carries a Friend, because execute always returns null.
                unfollowUserSync(userId)
                return null
            }

        }.load()
    }

    suspend fun appDownloadToken(): String {
        val token = authDataSource.getDownloadToken()
        // A stored token that passes the check is reused and no request is made.
        if (token.isValidCharSequence()) {
            return token
        } else {
            val result = Api.call<AppDownloadTokenResponseJson> {
                profileApi.saveAppDownloadToken(authDataSource.getDeviceUuid(), "android", "5.10.0")
            }
            val tokenNew = result?.appDownloadToken
            // The result is saved whenever the call returned a body; if it has no token, the throw
            // below still fires.
            if (result != null) {
                authDataSource.setDownloadToken(tokenNew)
            }
            // Callers must handle a Throwable when neither the cache nor the server gives a token.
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
        // The invite sync runs on the background dispatcher, and its Int result is passed back to
        // the caller.
        return withContext(dispatcherProvider.background()){
            userDataSource().syncInvites(userId, userKey, filter, res, params.page, params.isRefresh)
        }
    }

}
