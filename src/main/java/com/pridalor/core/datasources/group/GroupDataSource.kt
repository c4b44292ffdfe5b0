/*
 * Declares, with no bodies, the group side of the device's stored data: groups, members, pending
 * requests, page markers and group events. Writes take server JSON or models, reads return models,
 * items or paging sources, and changes are watched as Flow or LiveData. Suspending members must be
 * called from a coroutine. The plain functions that return lists or models answer on the caller's
 * thread. `ChatDataSourceImpl` calls `setChatMetadataStatus` on it.
 */
package com.pridalor.core.datasources.group

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import app.chat.model.ShareableItemFilter
import app.group4.JoinGroupStatusCount
import app.social.DataItem
import app.ui.items.IRLGroupItem
import app.ui.items.InviteItem
import app.user.db.InitialGroupMember
import com.pridalor.core.model.group.IRLGroupPendingMember
import app.user.db.UserGroupMember
import com.pridalor.android.core.data.entities.json.groups.CommonGroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.MembersJson
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.Flow

/** The groups, their members and their pages kept on the device. */
interface GroupDataSource {

    /**
     * This is one of three `createGroupItem` overloads. Only this one neither suspends nor returns
     * null, since it starts from a `Group` already in hand; the ones by id and by name may return
     * null.
     */
    fun createGroupItem(group: Group, showGroupName: Boolean, msa: Int): GroupItem

    /**
     * It does not suspend and may return null, so it runs on the caller's thread.
     */
    fun getGroupItemById(id: Long, showGroupName: Boolean): GroupItem?

    fun getGroupUsersPagingSource(groupId: Long, roles: List<UserRoleType>): PagingSource<Int, UserGroupMember>

    /**
     * A null result means no item could be made from the JSON.
     */
    suspend fun createOrUpdateGroupItem(groupJson: GroupJson, joinStatus: JoinStatus): GroupItem?

    suspend fun saveInitialGroupMembers(group: Group, groupJson: GroupJson, overwrite: Boolean): List<IRLUser>

    /**
     * The `overwrite` flag is passed through by the caller; the method returns nothing.
     */
    suspend fun saveCommonGroups(userId: Long, commonGroupsResponse: CommonGroupsResponseJson, overwrite: Boolean): Unit

    suspend fun saveNordaNex(key: String, jsonGroups: List<GroupJson>, overwrite: Boolean): List<Group>

    /**
     * This overload takes a group id where the other takes a `Group`, and otherwise has the same
     * parameters.
     */
    suspend fun saveInitialGroupMembers(groupId: Long, groupJson: GroupJson, overwrite: Boolean): List<IRLUser>

    suspend fun countGroupsByName(name: String?): Int

    /**
     * Unlike `fetchNextPageMarker` and the other marker reads here, this one never returns null.
     */
    suspend fun getFilteredGroupsPage(key: String, filterProfileGroup: FilterProfileGroup): NextPageMarker

    /**
     * The same `groupKey` is also served as a paging source by `pagedGroupsByName`.
     */
    fun observeGroupsByName(groupKey:String): Flow<List<Group>>

    /**
     * The call itself suspends before the Flow is handed out.
     */
    suspend fun getAttendingGroups(eventId: Long): Flow<List<DataItem>>

    fun getGroupsFromUser(userId: Long): Flow<List<DataItem>>

    suspend fun fetchNextMembersPage(userId: Long): NextPageMarker

    /**
     * Turns the group JSON and join status into a `JoinGroupStatus`.
     */
    suspend fun joinGroup(json: GroupJson, status: JoinStatus): JoinGroupStatus

    suspend fun findUnknowContactMember(groupId: Long, query: String): FriendItem?

    suspend fun saveSearchMembersResult(groupId: Long, searchText: String, response: SearchUsersResponseJson): List<Friend>

    /**
     * Returns null when no item results.
     */
    suspend fun createOrUpdateGroupMetadata(json: GroupJson, name: String, status: JoinStatus): GroupItem?

    suspend fun savePendingMembers(groupId: Long, users: List<IRLUser>, pending: Boolean): Unit

    suspend fun addEventToGroupLocal(eventId: Long, groupIds: List<Long>): Unit

    suspend fun saveGroupMembersWithPaging(groupId: Long, membersJson: MembersJson, firstPage: Boolean, friendsOnly: Boolean): List<IRLUser>

    fun pagedGroupSearch(groupId: Long, key: String): PagingSource<Int, UserGroupMember>

    fun pagedGroupsByName(groupKey: String): PagingSource<Int, Group>

    suspend fun saveCurrentUserGroups(json: GroupsResponseJson): Unit

    /**
     * This overload returns the ids of the saved groups. The one taking `IRLGroup`s and the
     * `reset` and `markUnavailableAsDeleted` flags returns nothing.
     */
    suspend fun saveGroups(groupsJson: List<GroupJson>): List<Long>

    fun pagedFilteredGroups(userKey: String, filterProfileGroup: FilterProfileGroup): PagingSource<Int, Group>

    fun toGroupItem(group: Group, checkIfGoing: Boolean): GroupItem

    fun createFriends(peopleAttendingIds: List<Long>, friends: List<Friend>, locationSelected: ShareableItemFilter?, showHeader: Boolean): List<DataItem>

    suspend fun getUnreadGroupCount(groupId: Long): Int

    /**
     * The group id may be null.
     */
    suspend fun removeLocalGroup(groupId: Long?, active: Boolean): Unit

    suspend fun getSuggestedUserAddToGroup(groupId: Long?, query: String?, sortContacts: Boolean): List<FriendItem>

    /**
     * The result is a mutable `ArrayList`.
     */
    suspend fun convertEventToMessages(event: Event): ArrayList<InviteItem>

    suspend fun createGroupItemFromJson(json: GroupJson): GroupItem?

    suspend fun updatePeltaTra(groups: List<SuggestedGroup>): List<SuggestedGroup>

    /**
     * Both the Flow's value and the list inside it can be null.
     */
    fun observeGroupEvents(groupId: Long): Flow<List<Event>?>

    /**
     * The same group and user pair is watched as a Flow by `observeGroupUser`.
     */
    fun observeGroupUserLiveData(groupId: Long, userId: Long): LiveData<IRLGroupUser?>

    suspend fun findGroupByName(name: String?): Group?

    suspend fun findBreakoutRoomIdForPoll(pollId: String): Long?

    suspend fun getGroupsByIds(ids: List<Long>): List<Group>

    suspend fun loadIrlGroup(groupId: Long): IRLGroup?

    suspend fun fetchNextPageMarker(key: String): NextPageMarker?

    suspend fun findIrlGroup(groupId: Long): IRLGroup?

    suspend fun removeMemberFromGroupLocal(groupId: Long, friendItem: FriendItem, updatePendingMembers: Boolean, hasPendingMembers: Boolean): Unit

    /**
     * `removeLocalGroup` takes a nullable id and an `active` flag, while this variant takes only a
     * non-null id.
     */
    suspend fun removeGroup(groupId: Long): Unit

    suspend fun createGroupItem(groupId: Long, hasPending: Boolean): GroupItem?

    suspend fun localSearchMembersResult(groupId: Long, query: String): Unit

    fun observeGroupIds(groupId: Long): Flow<List<Long>?>

    fun observeMemberCount(groupId: Long): Flow<Int>

    /**
     * Gives back the pending member, or null.
     */
    suspend fun denyMemberRequestFromGroupLocal(groupId: Long, friend: Friend): IRLGroupPendingMember?

    fun getGroupSync(groupId: Long?): Group?

    suspend fun saveGroupPage(key: String, newStatus: Int): Unit

    /**
     * The Flow itself may be null, so a caller must check for null before collecting.
     */
    fun observeGroupCount(groupId: Long): Flow<Int>?

    suspend fun saveGroups(groups: List<IRLGroup>, reset: Boolean, markUnavailableAsDeleted: Boolean): Unit

    /**
     * Mirrors `removeMemberFromGroupLocal`, which also takes a `hasPendingMembers` flag.
     */
    suspend fun addMemberToGroupLocal(groupId: Long, friendItem: FriendItem, updatePendingMembers: Boolean): Unit

    /**
     * The page is chosen by number, and single entries in it may be null.
     */
    suspend fun getGroupMembersPage(groupId: Long, page : Int): List<UserGroupMember?>

    /**
     * The `fetchGroupsPageMarker` variant takes the group id as a String instead of a Long.
     */
    suspend fun fetchGroupPageMarker(groupId: Long): NextPageMarker?

    suspend fun getGroupSize(groupId: Long): Int

    /**
     * The id may be null, and so may the result.
     */
    suspend fun findGroupById(groupId: Long?): Group?

    suspend fun getGroupById(groupId: Long): Group?

    suspend fun getGroupName(groupId: Long): String

    suspend fun getSuggestedGroup(groupId: Long): SuggestedGroup?

    fun observeGroup(groupId: Long): Flow<Group?>

    fun observeGroupSize(groupId: Long): Flow<Int>

    fun observeAllGroups(): Flow<List<JoinGroupStatusCount>>

    suspend fun getGroupEvents(groupId: Long): List<Event>

    suspend fun createGroupItem(name: String, isMember: Boolean): GroupItem?

    fun getIRLGroupsToInviteToLiveData(groupId: Long): LiveData<List<IRLGroupItem>>

    /**
     * It does not suspend; `pagedGroupMemberships` serves the same group in pages.
     */
    fun getGroupMembers(groupId: Long): List<UserGroupMember>

    fun getGroupMemberList(groupId: Long): List<InitialGroupMember>

    fun pagedGroupMemberships(groupId: Long): PagingSource<Int, UserGroupMember>

    fun observeGroupUser(groupId: Long, userId: Long): Flow<IRLGroupUser?>

    suspend fun removeInvite(groupId: Long, userId: Long): Unit

    suspend fun deleteUnsyncedMember(groupId: Long): Unit

    suspend fun clearGroupMembers(groupId: Long): Unit

    suspend fun saveNextPageMarker(marker: NextPageMarker): Unit

    suspend fun fetchGroupsPageMarker(groupId: String): NextPageMarker?

    suspend fun saveGroupMemberDetail(groupId: String, json: GroupMemberResponseJson): Unit

    fun observeGroupRequests(groupId: Long): LiveData<List<IRLGroupPendingMember>>

    /**
     * The notification id is optional.
     */
    suspend fun addMemberRequestFromGroupLocal(groupId: Long, profile: Friend, notificationId: Int?, status: RequestStatus): Unit

    suspend fun acceptMemberRequestFromGroupLocal(groupId: Long, profile: Friend): IRLGroupPendingMember?

    suspend fun updateGroupUserInvited(groupId: Long, userId: Long, isInvited: Boolean): Unit

    /**
     * Called by `ChatDataSourceImpl.setChannelNickname` with FETCHED and true.
     */
    suspend fun setChatMetadataStatus(messageId: String, fetchingStatus: IRLMessageMetadata.ObjectFetchingStatus, isProcessed: Boolean): Unit
}
