/*
 * Resolves a channel's entity through GetChannelTypeWithEntityUseCase and returns a stream of
 * permission states for that entity and the channel's thread. Direct message, event and group
 * channels each read their own repository flow, while channels with no entity get a single
 * allow-all state.
 */
package co.pridalor.android.features.chat.usecases

import permissions.PermissionRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.items.ChatChannelItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

class GetPermissionStateFlowUseCase(
  private val permissionRepository: PermissionRepository,
  private val getChannelTypeWithEntityUseCase: GetChannelTypeWithEntityUseCase
) {

  suspend operator fun invoke(
    item: ChatChannelItem,
    userId: String
  ): Flow<PermissionState> {
    // filterNotNull drops null emissions, so collectors see a state only once the repository holds
    // one; the NoEntityResult flow emits once and completes.
    return when(val result = getChannelTypeWithEntityUseCase.doWork(
        params = GetChannelTypeWithEntityUseCase.Params(channel = item)
    )) {
      is ChannelTypeResult.UserResult -> permissionRepository
          .getDMPermissionFlow(result.user.id, item.threadId).filterNotNull()
      is ChannelTypeResult.EventResult -> permissionRepository
          .getEventPermissionFlow(result.event.eventId, item.threadId).filterNotNull()
      is ChannelTypeResult.GroupResult -> permissionRepository
          .getGroupPermissionFlow(result.group.groupId, item.threadId).filterNotNull()
      ChannelTypeResult.NoEntityResult -> flowOf(PermissionState.PRESETS.allowAll())
    }
  }

}
