package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import api.ExploreApi
import api.GroupsApi
import api.ServiceApi
import api.UserProfileApi
import app.people.FriendLookup
import app.people.UserRepository2
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.group.IRLGroupPendingMember
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource
import invite.EventRepository
import kotlin.coroutines.CoroutineContext

class GroupRepository(
        private val context: Context,
        private val groupApi: GroupsApi,
        private val chatApi: ExploreApi,
        private val userApi: UserProfileApi,
        private val serviceApi: ServiceApi,
        private val friendsRepository: FriendsRepository,
        private val groupDataSource: GroupDataSource,
        private val config: UserRepository2,
        private val eventRepository: FriendLookup,
        private val cacheStore: EventRepository,
        private val chatDataSource: ChatDataSource,
        private val friendRoomDataSource: FriendRoomDataSource,
        private val analyticsManager: CoreAnalyticsManagerWrapper,
) : GroupMemberRepository {

    /**
     * College suggestions need both an organization and a current user; every other case falls
     * back to the general suggestions.
     */
    suspend fun fetchSuggestions(groupItem: GroupItem) {
        if (groupItem.hasOrganization()) {
            if (config.hasCurrentUser()) {
                fetchCollegeSuggestions(groupItem.organizationId)
            } else {
                fetchSuggestions()
            }
        } else {
            fetchSuggestions()
        }
    }

    fun removeMemberFromGroup(
            coroutineContext: CoroutineContext,
            groupId: Long,
            friendItem: FriendItem
    ): LiveData<Resource<Void>> = liveData(coroutineContext) {
        try {
            // Update the local item first; the catch block restores it if the request fails
            updateFriendItem(groupId, friendItem)

            emit(Resource.loading(null))

            val params = mapOf("user_and_or_contacts" to listOf(friendItem.friend.getParams(true)))
            Api.call {
                groupApi.removeMember(groupId, params)
            }.also {
                // Success is emitted, and the last chat activity updated, only when the call
                // returns a non-null result; otherwise loading is the last emission.
                it?.let {
                    updateGroupLastChatActivity(groupId)
                    emit(Resource.success(null))
                }
            }
        } catch (ex: Throwable) {
            updateMemberItem(groupId, friendItem)
            emit(Resource.error(ex))
        }
    }

    suspend fun acceptMembersRequest(
            groupId: Long,
            memberItem: FriendItem
    ): GroupItem? {
        var pendingIndex: IRLGroupPendingMember? = null // pending member whose status is restored on error
        var group: GroupItem? = null
        try {
            // Looked up before the request so the catch block has the member's index to restore.
            pendingIndex = getPendingMember2(groupId, memberItem.friend)
            val params = mapOf("users_accepted" to listOf(memberItem.friend.id))
            Api.call {
                groupApi.acceptPendingMemberShip(groupId, params)
            }?.let {
                it.group?.let { groupJson ->
                    group = saveGroupJson(groupJson)
                    group?.let { groupItem -> updateGroupLastChatActivity(groupItem.id) }
                }
            }
        } catch (ex: Throwable) {
            // Puts the saved pending index back, then rethrows so the caller still sees the
            // failure. If the lookup itself threw, nothing is restored.
            pendingIndex?.let { member -> setPendingMemberStatus(groupId, memberItem.friend, member.index) }
            throw ex
        }
        // Null when the response, or the group inside it, is missing.
        return group
    }

    /**
     * Always returns null, so callers learn no join status from it.
     */
    suspend fun unRequestJoinGroup(groupId: Long): JoinGroupStatus? {
        Api.call {
            getUserRepository().leaveGroup(groupId)
        }?.let {
            // The local group is removed only after a non-null response.
            removeGroupLocal(groupId, true)
        }
        return null
    }

    companion object {
        private val TAG: String = GroupRepository::class.java.simpleName
    }
}
