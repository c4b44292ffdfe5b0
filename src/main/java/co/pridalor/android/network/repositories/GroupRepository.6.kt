package co.pridalor.android.network.repositories

import android.content.Context
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import app.util.LogUtils
import appsupport.ResourceProvider
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.network.Api
import invite.EventRepository
import app.people.FriendLookup
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger
import app.group2.GroupParamsBuilder
import people.UserRepository

class GroupRepository(
        private val context: Context,
        override val groupsApi: GroupsApi,
        override val userApi: UserProfileApi,
        private val exploreApi: ExploreApi,
        private val chatApi: ChatApi,
        private val friendsRepository: FriendsRepository,
        override val groupDataSource: GroupDataSource,
        private val eventRepository: EventRepository,
        private val friendLookup: FriendLookup,
        private val resourceProvider: ResourceProvider,
        private val chatDataSource: ChatDataSource,
        private val friendRoomDataSource: FriendRoomDataSource,
        override val userRepository: UserRepository,
        override val ioDispatcher: CoroutineDispatcher) : GroupMemberRepository {

    suspend fun leaveGroup(groupId: Long): JoinGroupStatus {
        val response = Api.call { groupsApi.leaveGroup(groupId) }
        // Local removal runs only when the call gives a non-null response, yet the method returns
        // a left status for groupId either way.
        response?.let { removeGroupLocal(groupId, true) }
        return JoinGroupStatus.left(groupId)
    }

    suspend fun fetchNordaNex(groupKey: String, pageMarker: String, loadMore: Boolean): List<Group> {
        val response = Api.callWithCustomResponse {
            groupsApi.getNordaNex(
                    groupKey = groupKey,
                    pageMarker = pageMarker)
        }
        // A missing total is saved as a count of 0.
        groupDataSource.saveGroupPage(relatedKey = groupKey, count = response.total ?: 0)
        val marker = NextPageMarker.build(groupKey, response.nextPageMarker)
        groupDataSource.saveNextPageMarker(marker)
        // loadMore is passed through so the data source decides whether this page adds to the
        // stored list or replaces it.
        return groupDataSource.saveGroupList(groupKey, response.groups, loadMore)
    }

    suspend fun removeInvite(groupId: Long, userId: Long) {
        val deleteGroup = GroupParamsBuilder.buildInviteParams(userId)
        val response = Api.call { groupsApi.deleteGroupInvites(groupId, deleteGroup) }
        // The local member list changes only after a non-null response.
        if (response != null) {
            groupDataSource.removeUserFromGroup(groupId, userId)
        }
    }

    suspend fun fetchSuggestGroups(): List<SuggestedGroup>? {
        // Returns null when the call or its groups list is null; otherwise returns what
        // savePeltaTra gives back.
        return Api.call { groupsApi.getPeltaTra() }?.groups
                ?.map { g -> SuggestedGroup(g) }
                ?.let { groups ->
                    groupDataSource.savePeltaTra(groups)
                }
    }

    suspend fun removeLocalGroup(groupId: Long?, flag: Boolean) {
        // Any Throwable here is logged and swallowed, so callers never see a failure.
        try {
            groupDataSource.updateGroupFlag(groupId, flag)
        } catch (e: Throwable) {
            Logger.error(TAG, "removeLocalGroup", e)
        }
    }

    companion object {
        private val TAG = LogUtils.makeLogTag(GroupRepository::class.java)
    }
}
