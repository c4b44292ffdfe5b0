package co.pridalor.android.network.repositories

import android.content.Context
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import appsupport.ResourceProvider
import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.network.Api
import events.EventDataSource
import invite.EventRepository
import app.ui.items.InviteItem
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.people.FriendLookup
import app.people.UserRepository2
import app.permission2.PermissionRepository
import app.prefs.AppPreferences
import app.util.LogUtils

class GroupRepository(
    private val context: Context,
    override val userRepository: GroupsApi,
    override val friendApi: ChatApi,
    private val chatApi: ExploreApi,
    private val userApi: UserProfileApi,
    private val friendsRepository: FriendsRepository,
    override val groupDataSource: GroupDataSource,
    private val config: UserRepository2,
    private val eventRepository: FriendLookup,
    private val cacheManager: AppPreferences,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val cacheStore2: PermissionRepository,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
    override val cacheStore: EventRepository,
    override val contactsService: ResourceProvider,
    override val defaultDispatcher: CoroutineDispatcher,
    private val dispatcher: EventDataSource
) : GroupMemberRepository {

    suspend fun didOpenGroup(groupScope: GroupDetailScope.GroupScope) {
        if (groupScope.isOnboarding) {
            val groupId = groupScope.groupId
            // The empty error handler means a failed tap mark is dropped silently, so opening the
            // group never fails because of it.
            Api.callWithErrorHandler({ userRepository.markGroupTapped(groupId) }, { })
        }
    }

    fun getUpcomingInvitesMap(groupId: Long): Flow<MutableMap<Date, ArrayList<InviteItem>>> {
        val groupEvents = groupDataSource.observeGroupEvents(groupId)
        // Each change to the stored group events is mapped again, so observers get a fresh invite
        // map every time.
        return groupEvents.map { events -> events.mapUpcomingInvites(context) }
    }

    //region Groups
    suspend fun fetchCurrentUserGroups() {
        val response = Api.call { userApi.getGroups() }
        // A null response leaves the stored groups unchanged.
        response?.also { groupDataSource.saveGroupsResponse(it) }
    }

    suspend fun inviteFriendToGroup(groupId: Long, friendItem: FriendItem): GroupItem? {
        try {
            val dataPair = mapOf(
                "user_and_or_contacts" to listOf(friendItem.friend.toRequestData(withContactInfo = false))
            )

            // A null response returns null before any local write.
            val groupResponse = Api.call { userRepository.addMembers(groupId, dataPair) } ?: return null

            groupDataSource.setGroupAdmin(friendItem.friend.userId, groupId, true)
            val groupJson = groupResponse.group ?: return null
            // If the group cannot be saved, null is returned and chat activity is not updated.
            val group = saveGroupJson(groupJson) ?: return null

            updateGroupLastChatActivity(group.id)
            return group
        } catch (e: Throwable) {
            // Logged here, then passed on to the caller
            LogUtils.error(TAG, "inviteUserToGroup", e)
            throw e
        }
    }

    suspend fun fetchGroupData(groupId: Long, fromCache: Boolean): GroupItem? {
        // With fromCache set, a locally stored group is returned with no network call; otherwise
        // this falls through to fetching from the server.
        if (fromCache) {
            val groupEntity = groupDataSource.getGroupById(groupId)
            if (groupEntity != null) {
                return loadGroupItem(groupEntity.groupId)
            }
        }

        val response = Api.call { userRepository.getGroupData(groupId) } ?: return null

        val group = response.group ?: return null

        val jointStatus = JoinStatus.fromValue(response.joinStatus)

        val groupItem = groupDataSource.createOrUpdateGroupItemWithValue(group, jointStatus)
        // Permissions are stored only after the group item is created, keyed by the current user,
        // so a null item leaves permissions untouched.
        groupItem?.let {
            cacheStore2.updateGroupPermissions(it.id, config.currentUserId, group)
        }
        return groupItem
    }
    //endregion

    companion object {
        private val TAG = GroupRepository::class.java.simpleName
    }
}
