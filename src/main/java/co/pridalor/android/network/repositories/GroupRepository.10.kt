package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import api.GroupRequestsApi
import api.GroupsApi
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.groups.MembersResponseJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroupPendingMember
import com.pridalor.core.model.group.RequestsUsersResponse
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import events.EventDataSource
import app.group4.JoinGroupStatusCount
import invites.InviteLinkSource
import app.ui.items.IRLGroupItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import members.GroupMemberEntity
import app.user.db.PendingUserData
import notifications.NotificationSource
import app.prefs.AppPreferences
import app.social.DataItem
import app.search2.SearchState
import snapchat.SnapchatContent
import sources.EventSource
import sources.InviteSource
import sources.MemberSource
import sources.UserSource
import users.UserDataSource

class GroupRepository(
    private val context: Context,
    override val memberSource: MemberSource,
    override val eventSource: EventSource,
    private val inviteSource: InviteSource,
    private val userSource: UserSource,
    private val friendsRepository: FriendsRepository,
    override val groupDataSource: GroupDataSource,
    private val groupsApi: GroupsApi,
    private val groupRequestsApi: GroupRequestsApi,
    private val notificationSource: NotificationSource,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val preferences: AppPreferences,
    private val analytics: CoreAnalyticsManagerWrapper,
    override val userDataSource: UserDataSource,
    private val groupParser: GroupParser,
    override val inviteLinkSource: InviteLinkSource,
    override val dispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val eventDataSource: EventDataSource
) : GroupMemberRepository {

    companion object {
        private val TAG: String = GroupRepository::class.java.simpleName
    }

    /**
     * The local item is updated before the network call. Any Throwable, including coroutine
     * cancellation, is undone through updateFriendItem and rethrown, so callers still see the
     * failure.
     */
    suspend fun addMemberToGroup(groupId: Long, friend: FriendItem): GroupItem? {
        try {
            updateMemberItem(groupId, friend, true)
            // The request sends one contact entry under "user_and_or_contacts", built with
            // toContactParams(false).
            val callParams = mapOf("user_and_or_contacts" to listOf(friend.friend.toContactParams(false)))
            val json : MembersResponseJson = Api.call { groupsApi.addMembers(groupId, callParams) } ?: return null
            // A null API result or a response without a group returns null and saves nothing. The
            // last chat activity is updated only after the save returns a non-null item.
            return saveGroupJson(json.group ?: return null)?.apply {
                updateGroupLastChatActivity(id)
            }
        } catch (e: Throwable) {
            updateFriendItem(groupId, friend, true, true)
            throw e
        }
    }

    suspend fun getMemberCount(groupId: Long) : Int {
        return groupDataSource.getGroupSize(groupId)
    }

    /**
     * For each list from the source, addMembersToGroup runs on every group before that same list
     * is emitted. Because of switchMap, once a newer list arrives, the block for the older list no
     * longer reaches observers.
     */
    private fun mapGroupsWithMembers(liveData : LiveData<List<Group>>, maxRequests: Int) :  LiveData<List<Group>> = liveData.switchMap { groups ->
        liveData(dispatcher) {
            groups.forEach { addMembersToGroup(it, maxRequests) }
            emit(groups)
        }
    }

    private fun mapGroupItemsWithMembers(liveData : LiveData<List<IRLGroupItem>>, maxRequests: Int) :  LiveData<List<IRLGroupItem>> = liveData.switchMap { groups ->
        liveData(dispatcher) {
            groups.forEach { addMembersToGroup(it.group, maxRequests) }
            emit(groups)
        }
    }

    private suspend fun saveGroupJson(groupJson: GroupJson): GroupItem?
    {
        return groupDataSource.createOrUpdateGroupItemWithValue(groupJson)
    }

    fun observeMemberCount(groupId: Long): Flow<Int> {
        return groupDataSource.observeMemberCount(groupId)
    }

    suspend fun getEvents(groupId: Long): List<Event> {
        return groupDataSource.getGroupEvents(groupId)
    }

    fun observeGroupUser(groupId: Long, userId: Long) : Flow<IRLGroupUser?> {
        return groupDataSource.observeGroupUser(groupId, userId)
    }

    fun observeGroupUserLive(groupId: Long, userId: Long) : LiveData<IRLGroupUser?> {
        return groupDataSource.observeGroupUserLiveData(groupId, userId)
    }

    fun observeGroupMembers(groupId: Long) : Flow<List<DataItem>> {
        return groupDataSource.observeGroupRoles(groupId).flowOn(dispatcher)
    }

    fun observeGroupItems(groupId: Long, maxRequests: Int) : LiveData<List<IRLGroupItem>> {
        return mapGroupItemsWithMembers(groupDataSource.observeGroupMemberList(groupId), maxRequests)
    }

    fun observeNotificationCount(groupId: Long) : Flow<Int> {
        // Equal consecutive sizes are dropped, so collectors react only when the size actually
        // changes.
        return groupDataSource.observeGroupSize(groupId).distinctUntilChanged()
    }

    /**
     * A null group gives null, and no item is created.
     */
    fun getGroupItem(group: Group?, needsPermission: Boolean, maxRequests: Int): GroupItem? {
        return group?.run {
            groupDataSource.createGroupItem(this, needsPermission, maxRequests)
        }
    }

    fun getGroupItemById(groupId: Long): List<GroupMemberEntity> {
        return groupDataSource.getGroupMemberList(groupId)
    }

    /**
     * needsPermission defaults to true unless a caller opts out.
     */
    suspend fun fetchGroupItem(groupId: Long, needsPermission: Boolean = true): GroupItem? {
        return groupDataSource.loadGroupItem(groupId, needsPermission)
    }

    suspend fun getUnseenCount(groupId: Long) : Int {
        return groupDataSource.getUnreadGroupCount(groupId)
    }

    fun observeGroupsFlow() : Flow<List<JoinGroupStatusCount>> {
        return groupDataSource.observeAllGroups()
    }

    /**
     * Returns null if the group is not found or no invite bitmap is built. The group lookup and
     * bitmap run on dispatcher, while SnapchatContent.create runs on defaultDispatcher.
     */
    suspend fun createSnapchatContent(groupId: Long): SnapchatContent? = withContext(dispatcher) {
        return@withContext  getGroup(groupId)?.let { group1 ->
            val str = group1.irlGroup.sharedURL
            buildInviteBitmap(group1)?.let {
                withContext(defaultDispatcher) {
                    SnapchatContent.create(context, str, it)
                }
            }
        }
    }

    /**
     * A null id returns null without querying the data source.
     */
    suspend fun getGroupOrNull(groupId : Long?) : Group? {
        if (groupId == null) {
            return null
        }
        return groupDataSource.getGroupById(groupId)
    }

    /**
     * searchState.pending is the paging cursor. It is sent with the request and then replaced by
     * nextPagerMarker, so repeated calls with the same state walk through the pages. A null
     * response returns null and leaves the cursor unchanged.
     */
    suspend fun getPendingMemberFromNetwork(groupId : Long, searchState : SearchState) = withContext(dispatcher) {
        val data : RequestsUsersResponse = Api.call {
            groupRequestsApi.getGroupRequests(groupId, searchState.pending)
        } ?: return@withContext null
        val isNesting = searchState.isNesting
        searchState.pending = data.nextPagerMarker
        groupDataSource.addUsersToGroup(groupId, data.members, isNesting)
    }

    fun observeGroupFriends(groupId : Long) : LiveData<List<PendingUserData?>> {
        return groupDataSource.observeGroupRequests(groupId)
    }

    suspend fun getPendingMember(groupId: Long, friend: Friend): IRLGroupPendingMember {
        return groupDataSource.createPendingMember(groupId, friend)
    }
}
