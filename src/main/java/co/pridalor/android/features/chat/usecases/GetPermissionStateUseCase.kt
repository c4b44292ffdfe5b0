package co.pridalor.android.features.chat.usecases

import permission.PermissionRepository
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
    // Uses the same entity resolution as GetPermissionStateFlowUseCase; keep the two `when`
    // branches in step.
    return when(val result = getChannelTypeWithEntityUseCase.doWork(
        params = GetChannelTypeWithEntityUseCase.Params(channel = item)
    )) {
      is ChannelTypeResult.UserResult -> permissionRepository.getUserPermissionState(result.user.id, userId)
      is ChannelTypeResult.EventResult -> permissionRepository
          .getEventPermissionState(eventId = result.event.eventId, userId = userId)
      is ChannelTypeResult.GroupResult -> permissionRepository
          .getGroupPermissionState(groupId = result.group.groupId, userId = userId)
      // Channels without a resolvable entity get the default permission state.
      ChannelTypeResult.NoEntityResult -> PermissionState.PRESETS.allowAll()
    }
  }
}
