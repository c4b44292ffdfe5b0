package co.pridalor.android.features.chat.usecases

import permission.PermissionRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.items.ChatChannelItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetPermissionStateFlowUseCase(
  private val permissionRepository: PermissionRepository,
  private val getChannelTypeWithEntityUseCase: GetChannelTypeWithEntityUseCase
) {

  suspend operator fun invoke(
    item: ChatChannelItem,
    userId: String
  ): Flow<PermissionState> {
    // The entity is resolved once, when invoke is called. Only the permission state is observed
    // afterwards, so a channel change needs a new call.
    return when(val result = getChannelTypeWithEntityUseCase.doWork(
        params = GetChannelTypeWithEntityUseCase.Params(channel = item)
    )) {
      is ChannelTypeResult.UserResult -> permissionRepository
          .observeUserPermissionState(targetId = result.user.id, userId = userId)
      is ChannelTypeResult.EventResult -> permissionRepository
          .observeEventPermissionState(eventId = result.event.eventId, userId = userId)
      is ChannelTypeResult.GroupResult -> permissionRepository
          .observeGroupPermissionState(groupId = result.group.groupId, userId =  userId)
      // Emits the default state once and then completes.
      ChannelTypeResult.NoEntityResult -> flowOf(PermissionState.PRESETS.allowAll())
    }
  }

}
