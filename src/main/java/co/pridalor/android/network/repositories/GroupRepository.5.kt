package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.getSimpleClassName
import app.people.UserRepository2
import app.util.LogUtils
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource
import invite.EventRepository
import events.EventDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Group Repositories, responsible for abstracting local data sources from the network.
 */
class GroupRepository(
    val groupApi: GroupsApi,
    val friendApi: ChatApi,
    val chatApi: ExploreApi,
    private val userApi: UserProfileApi,
    val friendsRepository: FriendsRepository,
    val groupDataSource: GroupDataSource,
    private val config: UserRepository2,
    val cacheStore: EventRepository,
    val chatDataSource: ChatDataSource,
    private val context: Context,
    val friendRoomDataSource: FriendRoomDataSource,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    private val dispatcher: EventDataSource
) : GroupMemberRepository {
    fun inviteFriendToGroupLiveData(
        coroutineContext: CoroutineContext,
        groupId: Long,
        friendId: Long?
    ): LiveData<Resource<Void>> {
        // The loading state is emitted first; any failure, including from addFriendToGroup, is
        // emitted as an error instead of being thrown.
        return liveData(coroutineContext) {
            try {
                emit(Resource.loading(null))

                val findFriend = config.findFriend(friendId)
                // If no friend is found for friendId, nothing is added but success is still
                // emitted.
                findFriend?.let {
                    val friendItem = FriendItem.FACTORY.create(it)
                    addFriendToGroup(groupId, friendItem)
                }

                emit(Resource.success(null))
            } catch (throwable: Throwable) {
                emit(Resource.error(throwable))
            }
        }
    }

    suspend fun applyGroupScope(scope: GroupDetailScope.GroupScope) {
        // A group key takes precedence: when present, the onboarding member refresh is skipped
        // entirely.
        if (scope.groupKey != null) {
            getGroupByKey(scope.groupKey)
            return
        }

        // Members are refreshed only for onboarding scopes that have no group key.
        if (scope.isOnboarding) {
            refreshGroupMembers(scope.groupId, false)
        }
    }

    /**
     * Joins a group with the provided group key.
     * If successful, it returns a join status, or null when the response holds no group.
     * Errors are logged and rethrown.
     */
    suspend fun joinGroup(key: String): JoinGroupStatus? = try {
        val response = Api.call { groupApi.joinGroupByKey(key) }

        // A null response or a response without a group yields null, not an error.
        val joinGroupResponseJson = response ?: return null
        val groupJson = joinGroupResponseJson.group ?: return null
        val joinStatus = JoinStatus.Companion.fromValue(joinGroupResponseJson.joinStatus)
        groupDataSource.getJoinGroupStatus(groupJson, joinStatus)
    } catch (t: Throwable) {
        // The error is logged, then rethrown so callers still see the failure.
        LogUtils.error(getSimpleClassName(this), "Error when trying to join group with key: $key", t)
        throw t
    }

    /**
     * Same flow as joinGroup, but exceptions propagate without being logged.
     */
    suspend fun joinGroupByKey(key: String): JoinGroupStatus? {
        val response = Api.call { groupApi.joinGroupByKey(key) }

        val joinGroupResponseJson = response ?: return null
        val groupJson = joinGroupResponseJson.group ?: return null
        val joinStatus = JoinStatus.fromValue(joinGroupResponseJson.joinStatus)
        return groupDataSource.getJoinGroupStatus(groupJson, joinStatus)
    }

    /**
     * Returns without touching local data when the member call yields null.
     */
    suspend fun fetchGroupMemberDetailSync(
        groupId: Long,
        groupKey: String,
        memberId: Long
    ) {
        // Force reload member details from server
        val groupMemberResponse: GroupMemberResponseJson =
            Api.callWithErrorHandler({ userApi.getGroupMember(groupId, memberId) }, null)
                ?: return

        // Stored under groupKey, not groupId, so the caller must pass the key matching groupId.
        groupDataSource.saveGroupMembersResponse(
            groupKey,
            groupMemberResponse
        )
    }

    companion object
}
