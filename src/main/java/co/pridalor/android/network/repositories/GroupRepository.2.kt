package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import app.chat.UserImageMappers
import app.chat.toJsonMap
import app.explore.model.UpdateLocationRequest
import app.group2.GroupParamsBuilder
import app.people.UserRepository2
import app.ui.items.IRLGroupItem
import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.pridalor.android.core.data.entities.json.groups.CreateGroupResponseJson
import com.pridalor.android.core.data.entities.json.groups.MembersResponseJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.datasources.user.InvitableDataSource
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.isWebUrl
import com.pridalor.core.model.enums.DataType
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource
import invite.EventRepository
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GroupRepository(
    private val context: Context,
    private val groupApi: GroupsApi,
    private val friendApi: ChatApi,
    private val chatApi: ExploreApi,
    private val userApi: UserProfileApi,
    private val friendsRepository: FriendsRepository,
    private val groupDataSource: GroupDataSource,
    private val invitableDataSource: InvitableDataSource,
    private val config: UserRepository2,
    private val cacheStore: EventRepository,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
    private val defaultDispatcher: CoroutineDispatcher,
) : GroupMemberRepository {
    suspend fun addMembersToGroup(groupId: Long, friends: List<Friend>): GroupItem? {
        val serverFriends = friends.map { it.getParams(false) }
        val jsonBody = mapOf("user_and_or_contacts" to serverFriends)
        val response: MembersResponseJson? = Api.call { userRepository.addMembers(groupId, jsonBody) }
        // With no response, or a response without a group, nothing is saved and null is returned.
        val groupJson = response?.group ?: return null
        // Last chat activity is updated only when saving produced an item.
        return saveGroupJson(groupJson).also { item ->
            item?.run { updateGroupLastChatActivity(id) }
        }
    }

    fun toGroupItem(group: Group): GroupItem {
        return GroupItem.buildGroupItem(
            group = group,
            currentUserId = config.currentUserId
        ).apply {
            // The images come from the friend sample, but the count comes from irlGroup. The count
            // therefore does not depend on how many users the sample holds.
            friendImages = group.friendSample.map(UserImageMappers::fromUser)
            friendCount = group.irlGroup.friendCount
        }
    }

    /**
     * This repeats toGroupItem's mapping for each group, so the two must be changed together.
     */
    fun toGroupItems(groups: List<Group>): List<GroupItem> {
        return groups.map { group ->
            GroupItem.buildGroupItem(
                group = group,
                currentUserId = config.currentUserId
            ).apply {
                friendImages = group.friendSample.map(UserImageMappers::fromUser)
                friendCount = group.irlGroup.friendCount
            }
        }
    }

    fun getIRLGroups(
        coroutineContext: CoroutineContext,
        groupIds: List<Long>,
        memberLimit: Int,
    ): LiveData<List<IRLGroupItem>> {
        // The groups are loaded once, in the given context, when the LiveData first becomes
        // active.
        val groupsLiveData = liveData(coroutineContext) {
            emit(groupDataSource.getGroupsByIds(groupIds))
        }
        val groupsWithMembersLiveData = mapGroupsWithMembers(groupsLiveData, memberLimit)
        return groupsWithMembersLiveData.map { groups -> groups.map { IRLGroupItem(it) } }
    }

    suspend fun createGroup(
        name: String?,
        description: String?,
        parentId: Long?,
        image: String?,
        friends: Array<Friend>?,
        permissions: PermissionsSetting?,
        isPublic: Boolean,
        location: UpdateLocationRequest?,
        requireApproval: Boolean?,
    ): Long? {
        val params = GroupParamsBuilder.buildCreateParams(
            name = name,
            description = description,
            parentId = parentId,
            friends = friends,
            permissions = permissions,
            isPublic = isPublic,
            location = location,
            requireApprovalBeforeJoining = requireApproval,
        )
        var imager: File? = null
        // A blank or null image attaches nothing. A web URL is sent as the "image" field, and any
        // other string is treated as a local file path and uploaded as the "image_file" part, so
        // both are never sent together.
        val isAttached = image.isValidCharSequence()
        if (isAttached) {
            val isMediaUrl = image.isWebUrl()
            if (isMediaUrl) params.put("image", image)
            else imager = File(image)
        }
        val imagePart = imager?.let { imge ->
            Api.createPart(
                file = imge,
                name = "image_file",
                type = DataType.IMAGE.toMediaType()
            )
        }
        // A failed call returns null before anything is stored locally. A response whose group
        // cannot be turned into an item also yields a null id.
        val response = Api.call<CreateGroupResponseJson> {
            userRepository.createGroup(
                request = params.toJsonMap(),
                image_file = imagePart
            )
        } ?: return null
        return groupDataSource.createGroupItemFromJson(response.group)?.id
    }

    fun getJoinGroupStatus(groupKey: String): LiveData<Resource<JoinGroupStatus>> {
        return liveData<Resource<JoinGroupStatus>> {
            // Observers see the loading state before any network work starts.
            emit(Resource.loading(null))
            withContext(dispatcher) {
                // The lambda gives null when the group is already joined or could not be fetched.
                // Otherwise it gives the name and id needed to join.
                joinGroupStatusBlock(groupKey = groupKey, firebase = analyticsManager) {
                    val group = Api.call { userRepository.getGroupByKey(groupKey) }
                    group?.let {
                        if (group.isJoined()) null
                        else GroupKeyParams(groupName = it.name, groupId = it.id)
                    }
                }
            }
        }
    }

    suspend fun fetchGroupForScope(groupScope: GroupDetailScope.GroupScope, awaitSync: Boolean): GroupItem? {
        // groupKey takes precedence over isOnboarding. If neither is set, no group is fetched.
        return when {
            groupScope.groupKey != null -> groupDataSource.getGroupItemByName(groupScope.groupKey, awaitSync)
            groupScope.isOnboarding -> groupDataSource.createGroupItem(groupScope.groupId, awaitSync)
            else -> null
        }
    }

    suspend fun getMemberCount(groupScope: GroupDetailScope.GroupScope): Int {
        // The same precedence as fetchGroupForScope applies here, with 0 when neither is set.
        return when {
            groupScope.groupKey != null -> groupDataSource.countGroupsByName(groupScope.groupKey)
            groupScope.isOnboarding -> groupDataSource.getUnreadGroupCount(groupScope.groupId)
            else -> 0
        }
    }
}
