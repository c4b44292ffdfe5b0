package com.pridalor.core.datasources.group;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import app.ui.items.IRLGroupItem;
import app.ui.items.InviteItem;

import com.pridalor.android.core.data.entities.json.groups.CommonGroupsResponseJson;
import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson;
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson;
import com.pridalor.android.core.data.entities.json.groups.MembersJson;
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson;
import com.pridalor.core.api.FilterProfileGroup;
import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.NextPageMarker;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroup;
import com.pridalor.core.model.group.IRLGroupPendingMember;
import com.pridalor.core.model.group.JoinGroupStatus;
import com.pridalor.core.model.group.JoinStatus;
import com.pridalor.core.model.group.RequestStatus;
import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.relationships.IRLGroupUser;
import com.pridalor.core.model.user.Friend;

import app.user.db.PendingUserData;
import app.user.db.InitialGroupMember;
import app.user.db.UserGroupMember;

import app.chat.model.ShareableItemFilter;

import app.social.DataItem;

import app.group4.JoinGroupStatusCount;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * The defaults applied through DefaultImpls below are fixed constants there. A caller going
 * through a $default helper gets those values, not anything an implementation would choose.
 */
public interface GroupDataSource {
    LiveData<List<PendingUserData>> observeGroupRequests(long activeGroupId);

    LiveData<List<IRLGroupItem>> observeGroupItems(long groupId);

    Object createGroupItemWithName(GroupJson groupJson, String name, JoinStatus joinStatus, Continuation<? super GroupItem> continuation);

    Object createGroupItemFromJson(GroupJson groupJson, Continuation<? super GroupItem> continuation);

    Object findIrlGroup(long id, Continuation<? super IRLGroup> continuation);

    Object addUsersToGroup(long activeGroupId, List<IRLUser> activeGroupMembers, boolean saveMembers, Continuation<? super Unit> continuation);

    Object getGroupMembersPage(long activeGroupId, int page, Continuation<? super List<UserGroupMember>> continuation);

    Object getFilteredGroupsPage(String search_query, FilterProfileGroup filter, Continuation<? super NextPageMarker> continuation);

    Object fetchNextPageMarker(String search_query, Continuation<? super NextPageMarker> continuation);

    Object fetchGroupsPageMarker(String groupName, Continuation<? super NextPageMarker> continuation);

    Object fetchGroupPageMarker(long groupId, Continuation<? super NextPageMarker> continuation);

    Object fetchNextMembersPage(long activeGroupId, Continuation<? super NextPageMarker> continuation);

    Object saveNextPageMarker(NextPageMarker nextPageMarker, Continuation<? super Unit> continuation);

    Object clearGroupMembers(long groupId, Continuation<? super Unit> continuation);

    Object deleteGroupMembers(long id, Continuation<? super Unit> continuation);

    Object setGroupAdmin(long activeGroupId, long id, boolean getAdmin, Continuation<? super Unit> continuation);

    Object removeUserFromGroup(long activeGroupId, long affectedUserId, Continuation<? super Unit> continuation);

    Object removeGroupMembers(long activeGroupId, List<Long> members, Continuation<? super Unit> continuation);

    Object updateGroupFlag(Long activeGroupId, boolean isBlocked, Continuation<? super Unit> continuation);

    GroupItem getGroupItem(long groupId, boolean useCloseFriendArtwork);

    Object removeGroup(long activeGroupId, Continuation<? super Unit> continuation);

    Object updateGroupName(long groupId, String groupName, Continuation<? super Unit> continuation);

    Object getGroupById(long id, Continuation<? super Group> continuation);

    Object getGroupItemByName(String name, boolean useCloseFriendArtwork, Continuation<? super GroupItem> continuation);

    Object findGroupByName(String name, Continuation<? super Group> continuation);

    Object updateFriendInGroup(long groupId, FriendItem friend, boolean removeIfRemovedInGroup, Continuation<? super Unit> continuation);

    Object getFriendItem(long groupId, String userId, Continuation<? super FriendItem> continuation);

    List<UserGroupMember> getGroupMembers(long groupId);

    List<InitialGroupMember> getInitialGroupMembers(long groupId);

    Object saveGroupPage(String groupName, int page, Continuation<? super Unit> continuation);

    Object saveCommonGroups(long activeGroupId, CommonGroupsResponseJson commonGroupsResponse, boolean isLogin, Continuation<? super Unit> continuation);

    Object saveMembers(long groupId, MembersJson membersResponse, boolean isPagingRequest, boolean requestedPaging, Continuation<? super List<IRLUser>> continuation);

    Object saveGroupMembers(long groupId, GroupJson groupJson, boolean requestedFullFetch, Continuation<? super List<IRLUser>> continuation);

    Object savePendingMember(long groupId, Friend member, Continuation<? super IRLGroupPendingMember> continuation);

    /**
     * Through DefaultImpls, requestedFullFetch defaults to true.
     */
    Object saveInitialGroupMembers(Group group, GroupJson groupJson, boolean requestedFullFetch, Continuation<? super List<IRLUser>> continuation);

    Object countGroupsByName(String groupName, Continuation<? super Integer> continuation);

    /**
     * Through DefaultImpls, joinStatus defaults to null, so implementations must accept a null
     * joinStatus.
     */
    Object createOrUpdateGroupItemWithValue(GroupJson groupJson, JoinStatus joinStatus, Continuation<? super GroupItem> continuation);

    Object saveGroupMembersResponse(String groupId, GroupMemberResponseJson groupMemberResponse, Continuation<? super Unit> continuation);

    Object updateMemberRequestStatus(long activeGroupId, Friend requestingMember, Integer friendsCount, RequestStatus requestStatus, Continuation<? super Unit> continuation);

    Object searchGroupFriends(long activeGroupId, String search_text, SearchUsersResponseJson userResponse, Continuation<? super List<Friend>> continuation);

    Object saveGroupsResponse(GroupsResponseJson groupsResponse, Continuation<? super Unit> continuation);

    Object savePeltaTra(List<SuggestedGroup> groupsList, Continuation<? super List<SuggestedGroup>> continuation);

    Object getSuggestedGroup(long groupId, Continuation<? super SuggestedGroup> continuation);

    Object findGroupById(Long activeGroupId, Continuation<? super Group> continuation);

    Object getGroupIdByName(String name, Continuation<? super Long> continuation);

    /**
     * Through DefaultImpls, excludeBlock defaults to false. activeGroupId has no default, so a
     * null here always comes from the caller.
     */
    Object getSuggestedUserAddToGroup(Long activeGroupId, String search_text, boolean excludeBlock, Continuation<? super List<FriendItem>> continuation);

    Object saveGroupIds(List<GroupJson> groupJsonList, Continuation<? super List<Long>> continuation);

    Object createPendingMember(long activeGroupId, Friend member, Continuation<? super IRLGroupPendingMember> continuation);

    /**
     * Through DefaultImpls, useCloseFriendArtwork defaults to true and maxMemberCount defaults to
     * 3.
     */
    GroupItem createGroupItem(Group group, boolean useCloseFriendArtwork, int maxMemberCount);

    /**
     * This overload is keyed by id rather than by Group. Its only default is useCloseFriendArtwork
     * = true, and it has no maxMemberCount.
     */
    Object createGroupItem(long groupId, boolean useCloseFriendArtwork, Continuation<? super GroupItem> continuation);

    GroupItem toGroupItem(Group group, boolean useCloseFriendArtwork);

    Object addFriendToGroup(long activeGroupId, FriendItem friend, boolean isBlocked, boolean isPending, Continuation<? super Unit> continuation);

    /**
     * Through DefaultImpls, list defaults to an empty list and filterType to null. list2 and
     * useCloseFriendArtwork have no default.
     */
    List<DataItem> createFriends(List<Long> list, List<Friend> list2, ShareableItemFilter filterType, boolean useCloseFriendArtwork);

    Object convertEventToMessages(Event message, Continuation<? super ArrayList<InviteItem>> continuation);

    Object loadIrlGroup(long groupId, Continuation<? super IRLGroup> continuation);

    Object getGroupRoles(long activeGroupId, Continuation<? super Flow<? extends List<? extends DataItem>>> continuation);

    Object getJoinGroupStatus(GroupJson groupJson, JoinStatus joinStatus, Continuation<? super JoinGroupStatus> continuation);

    Object getGroupsByIds(List<Long> list, Continuation<? super List<Group>> continuation);

    Object saveGroupList(String message, List<GroupJson> groups, boolean groupResetRequired, Continuation<? super List<Group>> continuation);

    LiveData<IRLGroupUser> observeGroupUserLiveData(long activeGroupId, long userId);

    Flow<IRLGroupUser> observeGroupUser(long activeGroupId, long userId);

    Flow<Group> observeGroup(long activeGroupId);

    Flow<List<Group>> observeGroupsByName(String name);

    Flow<List<Long>> observeGroupIds(long id);

    Flow<List<Event>> observeGroupEvents(long id);

    Object updateObjectFetchingStatus(String id, IRLMessageMetadata.ObjectFetchingStatus fetchingStatus, boolean requiresFullFetch, Continuation<? super Unit> continuation);

    Object getGroupEvents(long activeGroupId, Continuation<? super List<Event>> continuation);

    Object getGroupName(long id, Continuation<? super String> continuation);

    Flow<List<DataItem>> observeGroupRoles(long activeGroupId);

    Object getGroupSize(long activeGroupId, Continuation<? super Integer> continuation);

    Flow<Integer> observeGroupSize(long id);

    Flow<Integer> observeGroupCount(long activeGroupId);

    Flow<List<JoinGroupStatusCount>> observeAllGroups();

    Group getGroupSync(Long activeGroupId);

    Object getUnreadGroupCount(long userId, Continuation<? super Integer> continuation);

    Flow<Integer> observeMemberCount(long groupId);

    /**
     * Through DefaultImpls, refreshAllGroups defaults to true. isLogin has no default.
     */
    Object saveGroups(List<IRLGroup> groups, boolean isLogin, boolean refreshAllGroups, Continuation<? super Unit> continuation);

    PagingSource<Integer, Group> pagedGroupsByName(String search_query);

    PagingSource<Integer, Group> pagedFilteredGroups(String search_query, FilterProfileGroup filter);

    PagingSource<Integer, UserGroupMember> pagedGroupSearch(long activeGroupId, String groupName);

    PagingSource<Integer, UserGroupMember> pagedGroupMemberships(long activeGroupId);

    PagingSource<Integer, UserGroupMember> pagedGroupMembers(long groupId, List<? extends UserRoleType> roleTypes);

    // Static helpers that fill in the Kotlin default arguments selected by the mask.
    final class DefaultImpls {
        /**
         * Mask bits count parameters from list: 1 is list, 2 is list2, 4 is filterType, 8 is
         * useCloseFriendArtwork. Any non-null handler throws before the data source is called.
         */
        public static List createFriends$default(GroupDataSource dataSource, List list, List list2, ShareableItemFilter filterType, boolean useCloseFriendArtwork, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createFriends");
            }
            // Only bits 1 and 4 are read. For example, mask 5 calls createFriends(emptyList,
            // list2, null, useCloseFriendArtwork), while mask 2 changes nothing.
            return dataSource.createFriends((mask & 1) != 0 ? CollectionsKt.emptyList() : list, list2, (mask & 4) != 0 ? null : filterType, useCloseFriendArtwork);
        }

        /**
         * Bits count from group: 1 is group, 2 is useCloseFriendArtwork, 4 is maxMemberCount. Bit
         * 1 is never read, so group is always passed as given.
         */
        public static GroupItem createGroupItem$default(GroupDataSource dataSource, Group group, boolean useCloseFriendArtwork, int maxMemberCount, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createGroupItem");
            }
            // For example, mask 6 calls createGroupItem(group, true, 3). Mask 4 keeps the caller's
            // flag and passes 3.
            return dataSource.createGroupItem(group, (mask & 2) != 0 ? true : useCloseFriendArtwork, (mask & 4) != 0 ? 3 : maxMemberCount);
        }

        /**
         * Bits count from groupId, so bit 2 is useCloseFriendArtwork. The continuation is always
         * passed through unchanged.
         */
        public static Object createGroupItem$default(GroupDataSource dataSource, long groupId, boolean useCloseFriendArtwork, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createGroupItem");
            }
            return dataSource.createGroupItem(groupId, (mask & 2) != 0 ? true : useCloseFriendArtwork, continuation);
        }

        /**
         * Bit 2 is joinStatus. groupJson, bit 1, is always passed as given.
         */
        public static Object createOrUpdateGroupItemWithValue$default(GroupDataSource dataSource, GroupJson groupJson, JoinStatus joinStatus, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createOrUpdateGroupItemWithValue");
            }
            return dataSource.createOrUpdateGroupItemWithValue(groupJson, (mask & 2) != 0 ? null : joinStatus, continuation);
        }

        public static Object getSuggestedUserAddToGroup$default(GroupDataSource dataSource, Long activeGroupId, String searchText, boolean excludeBlock, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSuggestedUserAddToGroup");
            }
            // Bit 4 forces excludeBlock to false, overriding the passed value. Mask 3 changes
            // nothing, because neither activeGroupId nor searchText has a default.
            return dataSource.getSuggestedUserAddToGroup(activeGroupId, searchText, (mask & 4) != 0 ? false : excludeBlock, continuation);
        }

        public static Object saveGroups$default(GroupDataSource dataSource, List groups, boolean isLogin, boolean refreshAllGroups, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveGroups");
            }
            // Bit 4 forces refreshAllGroups to true. For example, mask 4 calls saveGroups(groups,
            // isLogin, true, continuation).
            return dataSource.saveGroups(groups, isLogin, (mask & 4) != 0 ? true : refreshAllGroups, continuation);
        }

        public static Object saveInitialGroupMembers$default(GroupDataSource dataSource, Group group, GroupJson groupJson, boolean requestedFullFetch, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveInitialGroupMembers");
            }
            // Bit 4 forces requestedFullFetch to true. group and groupJson are always passed as
            // given.
            return dataSource.saveInitialGroupMembers(group, groupJson, (mask & 4) != 0 ? true : requestedFullFetch, continuation);
        }
    }
}
