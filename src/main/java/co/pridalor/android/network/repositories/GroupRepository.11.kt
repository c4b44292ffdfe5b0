package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagingSource
import app.explore.model.UpdateLocationRequest
import app.people.FriendLookup
import app.people.UserRepository2
import app.permission2.PermissionRepository
import app.prefs.AppPreferences
import app.search2.SearchState
import app.social.UpdatePermissionPair
import app.social.toPair
import app.user.db.UserGroupMember
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import appsupport.ResourceProvider
import co.pridalor.android.network.pagingsource.group.ExploreGroupsPagingSource
import com.pridalor.android.core.data.entities.json.groups.requests.DisabledPermissionJson
import com.pridalor.android.core.data.entities.json.groups.requests.UpdateGroupPermissionsRequest
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.datasources.user.InvitableDataSource
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.ExploreGroup
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.IRLGroupPendingMember
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import contacts.PeopleGroup
import events.EventDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class GroupRepository(
    private val context: Context,
    override val userRepository: GroupsApi,
    override val remoteDataSource: ChatApi,
    private val chatApi: ExploreApi,
    private val userApi: UserProfileApi,
    override val friendsRepository: FriendsRepository,
    override val groupDataSource: GroupDataSource,
    override val invitableDataSource: InvitableDataSource,
    private val config: UserRepository2,
    private val contactsSource: FriendLookup,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val cacheStore2: PermissionRepository,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
    override val userRoleSource: AppPreferences,
    private val groupParser: GroupParser,
    override val userDataSource: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val eventDataSource: EventDataSource,
) : GroupMemberRepository {
    /**
     * Routes this repository's own withContext blocks, and any GroupMemberRepository code using
     * dispatcher, onto ioDispatcher.
     */
    override val dispatcher: CoroutineDispatcher
        get() = ioDispatcher

    suspend fun fetchSuggestedGroup(groupID: Long): SuggestedGroup {
        return groupDataSource.getSuggestedGroup(groupID)
    }

    fun observeEvents(groupID: Long): Flow<List<Event>?> {
        return groupDataSource.observeGroupEvents(groupID).distinctUntilChanged()
    }

    suspend fun fetchCollegeSuggestions(id: Long): List<PeopleGroup?> {
        return withContext(dispatcher) {
            // A null response or missing suggestions skips saving and passes null on to o,
            // together with the "Contacts" lookup.
            val saveSuggestions = Api.call { userApi.getCollegeSuggestions(id) }?.suggestions?.let {
                config.saveUsersAsSuggestions(it)
            }
            o(saveSuggestions, contactsSource.findSuggestion("Contacts"))
        }
    }

    suspend fun fetchIRLGroups(searchState: SearchState, scope: CoroutineScope) {
        // Runs in the caller's scope context rather than on dispatcher. The pager marker is
        // updated before the groups are saved, and a null response leaves both the marker and the
        // stored groups unchanged.
        withContext(scope.coroutineContext) {
            Api.call { userRepository.getIrlGroups() }?.let {
                searchState.markerUpdated(it.nextPagerMarker)
                groupDataSource.saveGroups(it.groups, false)
            }
        }
    }

    /**
     * Returns null when the call yields no response. Otherwise the response is turned into groups
     * by config.
     */
    suspend fun fetchSuggestions(): List<PeopleGroup>? {
        return withContext(dispatcher) {
            Api.call { userApi.getCloseFriendSuggestions() }?.let {
                config.getCloseFriendSuggestions(it)
            }
        }
    }

    suspend fun updateFriendItem(
        groupId: Long,
        request: FriendItem,
        isRapidRequest: Boolean,
        makeAdmin: Boolean,
    ) {
        return groupDataSource.addFriendToGroup(groupId, request, isRapidRequest, makeAdmin)
    }

    suspend fun updateMemberItem(
        groupId: Long,
        request: FriendItem,
        isRapidRequest: Boolean,
    ) {
        return groupDataSource.updateFriendInGroup(groupId, request, isRapidRequest)
    }

    suspend fun getGroupName(groupId: Long): String? {
        return groupDataSource.getGroupName(groupId)
    }

    suspend fun getPendingMember2(groupId: Long, friend: Friend): IRLGroupPendingMember? {
        return groupDataSource.savePendingMember(groupId, friend)
    }

    suspend fun resolveGroupId(name: String): Long {
        return groupDataSource.getGroupIdByName(name)
    }

    /**
     * A null id returns null without querying groupDataSource.
     */
    suspend fun getGroup(nickname: Long?): Group? {
        return nickname?.let {
            groupDataSource.getGroupById(it)
        }
    }

    /**
     * Only clears the locally stored members for the group. No API request is made here.
     */
    suspend fun leaveGroup2(groupId: Long) {
        groupDataSource.clearGroupMembers(groupId)
    }

    /**
     * A null groupId short-circuits to null.
     */
    suspend fun getIRLGroup(groupId: Long?): IRLGroup? {
        return groupId?.let {
            groupDataSource.findIrlGroup(it)
        }
    }

    fun getGroupItems(groupId: Long): List<UserGroupMember>? {
        return groupDataSource.getGroupMembers(groupId)
    }

    /**
     * Delegates to updateGroup and leaves its two arguments between imageUrl and locationRequest
     * null.
     */
    suspend fun createGroupItem(
        groupId: Long,
        groupName: String,
        description: String,
        imageUrl: String,
        locationRequest: UpdateLocationRequest,
        onlyLocationUpdate1: Boolean?,
        onlyLocationUpdate2: Boolean?,
    ): GroupItem? {
        return updateGroup(
            groupId,
            groupName,
            description,
            imageUrl,
            null,
            null,
            locationRequest,
            onlyLocationUpdate1,
            onlyLocationUpdate2
        )
    }

    /**
     * Clears the channel sync state on ioDispatcher, so a caller on the main thread doesn't do
     * this work itself.
     */
    suspend fun updateGroupLastChatActivity(groupId: Long) {
        withContext(ioDispatcher) {
            chatDataSource.clearChannelSync(groupId)
        }
    }

    /**
     * Maps the pending-request list to its size. For example, three pending requests give 3, while
     * a null list stays null rather than becoming 0.
     */
    fun getCurrentPendingMembers(groupId: Long): LiveData<Int?> {
        return Transformations.a(groupDataSource.observeGroupRequests(groupId)) { pendingMembers ->
            pendingMembers?.size
        }
    }

    /**
     * Paging needs a fresh PagingSource after each invalidation, so every call builds a new
     * instance instead of reusing one.
     */
    fun getExploreGroupsPagingSource(): PagingSource<String?, ExploreGroup> {
        return ExploreGroupsPagingSource(
            chatApi,
            groupParser,
            ioDispatcher,
            eventDataSource
        )
    }

    /**
     * associate keeps the last pair when two share a key, so a later entry for the same permission
     * overrides an earlier one. An empty list sends an empty map. The result of Api.call is
     * discarded.
     */
    suspend fun updatePermissions(groupId: Long, disabledPermissions: List<UpdatePermissionPair>) {
        Api.call {
            userRepository.updateGroupPermissions(
                groupId,
                UpdateGroupPermissionsRequest(
                    permissions = DisabledPermissionJson(
                        disabledPermissions.associate {
                            it.toPair()
                        }
                    )
                )
            )
        }
    }

    fun observeGroup(groupId: Long): Flow<Group> {
        return groupDataSource.observeGroup(groupId)
    }

    suspend fun updateRequestStatus(
        groupId: Long,
        friend: Friend,
        index: Int?,
        status: RequestStatus
    ) {
        groupDataSource.updateMemberRequestStatus(groupId, friend, index, status)
    }

    suspend fun findGroup(id: Long?): Group? {
        return id?.let { groupDataSource.getGroupById(it) }
    }

    suspend fun findGroupByName(name: String): Group? {
        return groupDataSource.findGroupByName(name)
    }

    companion object
}
