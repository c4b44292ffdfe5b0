/*
 * Gives a one-shot permission snapshot for a channel by resolving its entity through
 * GetChannelTypeWithEntityUseCase and reading the matching event, group or direct-message
 * permission for the channel's thread. A missing event or group permission, or no entity at all,
 * falls back to the allow-all preset.
 */
package co.pridalor.android.features.chat.usecases

import permissions.PermissionRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.items.ChatChannelItem

class GetPermissionStateUseCase(
  private val permissionRepository: PermissionRepository,
  private val getChannelTypeWithEntityUseCase: GetChannelTypeWithEntityUseCase
) {

  suspend operator fun invoke(
    item: ChatChannelItem,
    userId: String
  ): PermissionState {
    return when(val result = getChannelTypeWithEntityUseCase.doWork(
        params = GetChannelTypeWithEntityUseCase.Params(channel = item)
    )) {
      is ChannelTypeResult.UserResult -> permissionRepository.getDMPermission(result.user.id, item.threadId)
      is ChannelTypeResult.EventResult -> permissionRepository
          .getEventPermissionState(result.event.eventId, item.threadId) ?: PermissionState.PRESETS.allowAll()
      is ChannelTypeResult.GroupResult -> permissionRepository
          .getGroupPermission(result.group.groupId, item.threadId) ?: PermissionState.PRESETS.allowAll()
      ChannelTypeResult.NoEntityResult -> PermissionState.PRESETS.allowAll()
    }
  }
}
