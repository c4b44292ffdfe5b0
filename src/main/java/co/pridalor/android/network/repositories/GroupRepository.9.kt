package co.pridalor.android.network.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource
import app.people.UserRepository2
import kotlinx.coroutines.CoroutineDispatcher
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import invite.EventRepository
import app.permission2.PermissionRepository
import app.prefs.AppPreferences
import kotlin.coroutines.CoroutineContext

class GroupRepository(
    private val context: Context,
    private val groupApi: GroupsApi,
    private val friendApi: ChatApi,
    private val chatApi: ExploreApi,
    private val userApi: UserProfileApi,
    private val friendsRepository: FriendsRepository,
    private val groupDataSource: GroupDataSource,
    private val config: UserRepository2,
    private val cacheStore: EventRepository,
    private val chatDataSource: ChatDataSource,
    private val friendRoomDataSource: FriendRoomDataSource,
    private val cacheStore2: PermissionRepository,
    private val analyticsManager: CoreAnalyticsManagerWrapper,
    private val cacheManager: AppPreferences,
    private val groupParser: GroupParser,
    private val ioDispatcher : CoroutineDispatcher
) : GroupMemberRepository
{
    suspend fun getGroupByKey(groupKey: String): GroupItem? =
        Api.call { groupApi.getGroupByKey(groupKey) }?.let { it ->

            if (config.isSignedIn())
                // Runs only for a signed-in user, and before the group check, so it happens even
                // when the response carries no group.
                cacheManager.saveDownloadAttribution(groupKey, null)

            it.group?.let { group: GroupJson ->
                val joinStatus = JoinStatus.fromValue(it.joinStatus)
                val createdGroupItem :GroupItem? = groupDataSource.createOrUpdateGroupItemWithValue(group, joinStatus )
                // Permissions are updated only when the data source returned an item; they are
                // keyed by its local id.
                createdGroupItem?.let { item ->
                    cacheStore2.updateGroupPermissions(item.id, config.getCurrentUserId(), group)
                }
                // This return exits getGroupByKey itself, not just the lambda. If the response has
                // no group, the function yields null.
                return createdGroupItem
            }
        }

    suspend fun getGroupEvents(groupId: Long): List<Event>? =
        Api.call { groupApi.getGroupEvents(groupId) }?.let { eventsJson ->
            val events = eventsJson.events.let { events ->
                cacheStore.saveEvents(events, groupId)
            }
            // Yields whatever saveEvents returns for this group; a null API result makes the whole
            // call null.
            return events
        }

    fun addMemberFromGroupLiveData(
        coroutineContext: CoroutineContext,
        groupId: Long,
        friendItem: FriendItem
    ): LiveData<Resource<Void>> {
        return liveData(coroutineContext) {
            try {
                analyticsManager.getAnalyticsManager()?.invitedActions?.invoke()
                // Runs before loading is emitted, so if it throws, the only emission is the error.
                updateMemberItem(groupId, friendItem)
                emit(Resource.loading(null))
                // Any throw from here emits an error after loading.
                addMemberToGroup(groupId, friendItem)
                emit(Resource.success(null))
            } catch (e: Throwable) {
                emit(Resource.error(e))
            }
        }
    }

    suspend fun getGroupForScope(scope: GroupDetailScope.GroupScope?): Group? {
        // A group key wins over the onboarding flag; a null scope yields null.
        if (scope?.groupKey != null) {
            return groupDataSource.findGroupByName(scope.groupKey)
        } else if (scope?.isOnboarding == true) {
            return groupDataSource.getGroupById(scope.groupId)
        } else {
            return null
        }
    }

    companion object
}
