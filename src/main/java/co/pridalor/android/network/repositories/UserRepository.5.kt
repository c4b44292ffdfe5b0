package co.pridalor.android.network.repositories

import api.ChatApi
import api.FriendsService
import api.ProfileApi
import api.UserApi
import api.UserProfileApi
import api.UserUpdateApi
import com.pridalor.android.core.data.entities.json.invite.UserInvitesSyncResponseJson
import com.pridalor.core.api.EventFilter
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.network.Api
import com.pridalor.core.repository.IUserRepository
import di.singleton.ContactDataSource
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.prefs.AppPreferences
import subscription.repository.SubscriptionRepository
import app.util.LogUtils

class UserRepository(
    private val userApi: UserApi,
    private val profileApi: UserProfileApi,
    private val profileApi2: FriendsService,
    private val sessionApi: ProfileApi,
    private val completeProfileApi: UserUpdateApi,
    private val authDataSource: AppPreferences,
    private val chatApi: ChatApi,
    private val preferences: ContactDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val groupDataSource: GroupDataSource,
    private val cacheStore: SubscriptionRepository,
    private val dp: DispatcherProvider,
    private val tag: String,
    private val scope: CoroutineScope
) : IUserRepository
{

    companion object NextPageMarkerFactory {
        /**
         * The when has no else branch, so every FilterProfileGroup value needs its own builder
         * here or this stops compiling.
         */
        private fun createMarker(
            action: String, group: FilterProfileGroup, event: String
        ): NextPageMarker =
            when (group) {
                FilterProfileGroup.COMMON -> NextPageMarker.Builder.commonMarker(
                    action,
                    event
                )
                FilterProfileGroup.PUBLIC -> NextPageMarker.Builder.publicMarker(
                    action,
                    event
                )
                FilterProfileGroup.PUBLIC_CREATED -> NextPageMarker.Builder.publicCreatedMarker(
                    action,
                    event
                )
            }
    }

    // key2 selects which id parameter apiAction is sent as; any other value sends neither.
    suspend fun fetchUserFromApiSync(key: String, key2: Int?, apiAction: Long?) = when(key2) {
        0 -> Api.call { getUserApi().getUser(key, apiAction) }
        1 -> Api.call { getUserApi().getUser(key, null, apiAction) }
        else -> Api.call { getUserApi().getUser(key) }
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
            getUserInvites(userId, filter, pageParams, parseLocally)
        }?.apply {
            // Runs only when the call returned a non-null response, since apply follows a safe
            // call.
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
                // Requests go out in lists of at most 250 ids, so 600 ids become lists of 250, 250
                // and 100.
                val chunks = userIds.chunked(250)
                // coroutineScope returns only after every child started in fetchUsersPage
                // finishes; a failing child cancels the rest, and its error reaches the catch
                // below.
                coroutineScope { fetchUsersPage(chunks, this, pageParams, marker, parseLocally, userIds) }
            }
        } catch (e: Throwable) {
            // Failures are logged and not rethrown, so callers get no signal that some users were
            // not fetched.
            LogUtils.error("fetchUsers", e.message, e)
        }
    }

    // A null response yields null without touching the friend DAO.
    suspend fun getUserOrganization(): Organization? = Api.call {
        profileApi.getOrganizations()
    }?.let { json ->
        val user = getFriendDao().toOrganization(json)
        user
    }

}
