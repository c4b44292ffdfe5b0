package co.pridalor.android.network.repositories

import android.content.Context
import androidx.paging.PagingSource
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import app.people.FriendLookup
import app.people.UserRepository2
import app.prefs.AppPreferences
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.MembersResponseJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroupPendingMember
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.network.Api
import events.EventDataSource
import kotlinx.coroutines.flow.Flow

class GroupRepository(
	private val context: Context,
	private val groupApi: GroupsApi,
	private val friendApi: ChatApi,
	private val chatApi: ExploreApi,
	private val userApi: UserProfileApi,
	private val friendsRepository: FriendsRepository,
	private val groupDataSource: GroupDataSource,
	private val config: UserRepository2,
	private val eventRepository: FriendLookup,
	private val chatDataSource: ChatDataSource,
	private val friendRoomDataSource: FriendRoomDataSource,
	private val cacheManager: AppPreferences,
	private val dispatcher: EventDataSource,
) : GroupMemberRepository {

    suspend fun createSuggestedGroup(
        groupId: Long,
        groupName: String?,
        friends: List<FriendItem>,
        permissions: PermissionsSetting
    ): Long? {
        // An unknown suggested group id returns null before any group is created.
        val groupItem = groupDataSource.getSuggestedGroup(groupId)
            ?: return null
        val grpInf = groupItem.irlSuggestedGroup
        val name = grpInf.title

        return createGroupInternal(
            name,
            groupName,
            groupId,
            grpInf.image,
            friends.map { it.friend }.toTypedArray(),
            permissions,
        )
    }

    suspend fun getNotSeenGroups(): List<Long> {
        val json: GroupsResponseJson? = Api.call {
            userApi.getUnseenGroups()
        } as GroupsResponseJson?
        if (json == null) return emptyList()
        val ids = json.groups?.let { groupDataSource.saveGroupIds(it) }
        return ids ?: emptyList()
    }

    suspend fun deleteGroup(groupId: Long) {
        val result = Api.call {
            groupApi.deleteGroup(groupId)
        }
        // The local copy is removed only when the call returned a result, so a failed delete
        // leaves it in place.
        if (result != null) {
            removeGroupLocal(groupId)
        }
    }

    fun getGroupsPaging(userKey: String, filterProfileGroup: FilterProfileGroup): PagingSource<Int, Group> {
        return groupDataSource.pagedFilteredGroups(userKey, filterProfileGroup)
    }

    fun observeGroup(groupKey: String): Flow<List<Group>> {
        return groupDataSource.observeGroupsByName(groupKey)
    }

    /**
     * Denies Membership to a Group
     */
    suspend fun denyMembersRequest(
        groupId: Long,
        user: FriendItem
    ): GroupItem? {
        // Declared outside the try so the catch block can reach it; it stays null if
        // getPendingMember throws.
        var pendingMember: IRLGroupPendingMember? = null
        try {
            val friend = user.friend
            pendingMember = getPendingMember(groupId, friend)
            val userIds = listOf(user.friend.id)
            // The request body carries one id under the "users_denied" key.
            val mapIds = mapOf<String, List<Long>>("users_denied" to userIds)
            val json: MembersResponseJson? = Api.call {
                groupApi.denyMembersRequest(groupId, mapIds)
            } as MembersResponseJson?
            val groupJson = json?.group ?: return null
            val group = this.saveGroupJson(
                groupJson
            ) ?: return null
            // Reached only after the returned group was saved.
            updateGroupLastChatActivity(group.id)
            return group
        } catch (e: Throwable) {
            // Runs only if the pending entry was found before the failure; its stored index goes
            // to updateRequestStatus, then the error is still rethrown to the caller.
            if (pendingMember != null) updateRequestStatus(groupId, user.friend, pendingMember.index)
            throw e
        }
    }
companion object {
    @JvmField
    val PAGE_SIZE = 20
    private val TAG: String = GroupRepository::class.java.simpleName
}
}
