package co.pridalor.android.network.repositories

import android.content.Context
import api.ChatApi
import api.ExploreApi
import api.GroupsApi
import api.UserProfileApi
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.pridalor.android.core.data.entities.json.groups.requests.UpdateHashtagRequest
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.FriendRoomDataSource
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.network.Api
import events.EventDataSource
import groupmodels.AttendingGroupItem
import app.group2.GroupParamsBuilder
import app.group2.GroupRequest
import javax.inject.Inject
import app.chat.JsonMaps
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.explore.model.UpdateLocationRequest
import app.people.UserRepository2
import app.prefs.AppPreferences

class GroupRepository @Inject constructor(
  private val context: Context,
  override val groupApi: GroupsApi,
  private val friendApi: ChatApi,
  private val chatApi: ExploreApi,
  private val userApi: UserProfileApi,
  private val friendsRepository: FriendsRepository,
  override val groupDataSource: GroupDataSource,
  private val cacheManager: AppPreferences,
  private val chatDataSource: ChatDataSource,
  private val friendRoomDataSource: FriendRoomDataSource,
  private val analyticsManager: CoreAnalyticsManagerWrapper,
  override val userRepository: UserRepository2,
  override val ioDispatcher: CoroutineDispatcher,
  private val dispatcher: EventDataSource,
) : GroupMemberRepository {
  suspend fun getAttendingGroups(userId: Long): Flow<List<AttendingGroupItem>> {
    // Upstream work of the live query runs on ioDispatcher.
    return groupDataSource.getAttendingGroupsLive(userId)
      .flowOn(ioDispatcher)
  }
  suspend fun updateGroup(groupId: Long?, title: String?, desc: String?, place: String?, profileImage: GroupItem?, visibility: PermissionsSetting?,
                          params: UpdateLocationRequest?, notifyFriends: Boolean?, public: Boolean?): GroupItem? {
    val request: GroupRequest =
      GroupParamsBuilder.buildUpdateParams(title, desc, place, profileImage, visibility, params, notifyFriends, public)

    // Checked before "_method" is added, so an update with no changed field and no new image skips
    // the network call and returns null.
    if (request.params.isEmpty() && !request.imageChanged) return null
    // Sent as a form request that overrides its HTTP method
    request.params.put("_method", "PUT")
    // Null when groupId is null, when Api.call yields null, or when the response holds no group.
    val groupItem =
    groupId?.let { id ->
      val responseJson = Api.call {
        groupApi.updateGroup(groupId = id ,
            data = JsonMaps.toJsonMap(request.params),
            imagePart = request.imagePart ) }


        responseJson?.group?.let { groupJson ->
              val status = JoinStatus.fromValue(responseJson.joinStatus)
              groupDataSource.createOrUpdateGroupItemWithValue(groupJson, status)
                .apply {updateGroupLastChatActivity(id)  }
        }


      }
    return groupItem
  }

  /**
   * Returns the response's page marker for fetching the next page, or null when Api.call yields
   * null; save is passed through to the data source.
   */
  suspend fun getCommonGroup(id: Long, key: String, save: Boolean): String? {
    return Api.call {
      userApi.getCommonGroups(id, key)
    }?.let { response ->
      groupDataSource.saveCommonGroups(id, response, save)
      response.nextPageMarker
    }
  }

  /**
   * Throws IllegalStateException when Api.call yields null or when no item can be built from the
   * returned group.
   */
  suspend fun updateHashtags(groupId: Long, hashTags: List<String>): GroupItem {
    return Api.call { groupApi.updateGroupHashtag(groupId, UpdateHashtagRequest(hashTags)) }?.let { response ->
      val groupJson = response.group
      // Any stored group with this id is removed first, so the returned item is built only from
      // the response.
      groupDataSource.removeGroup(groupJson.id)
      groupDataSource.createGroupItemFromJson(groupJson)?:throw(IllegalStateException("The group item shouldn't be null"))
    }?:throw(IllegalStateException("The group item shouldn't be null"))
  }

  companion object
}
