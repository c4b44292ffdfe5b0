/*
 * Maps a chat channel to the entity behind it by checking its type flags in a fixed order and
 * fetching the matching event, group or direct-message user, wrapped in a ChannelTypeResult. A
 * lookup that returns null, or a channel matching none of the flags, ends in NoEntityResult
 * instead of an error.
 */
package co.pridalor.android.features.chat.usecases

import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.ChatChannelItem

/**
 * Use case to determine the [ChannelTypeResult] from a [ChatChannelItem]
 * and get (if relevant) its underlying group, event or user.
 */
class GetChannelTypeWithEntityUseCase(
  private val repository: ChatRepository,
  private val users: UserRepository,
  private val groups: GroupRepository,
  private val directMessagesRepository: DirectMessagesRepository
) : SuspendingWorkUseCase<GetChannelTypeWithEntityUseCase.Params, ChannelTypeResult>() {

  public override suspend fun doWork(params: Params): ChannelTypeResult {
    val item = params.channel

    // The checks run in this order, so a channel with more than one flag set is resolved by the
    // first match; this branch looks up by channelId, while the others use objectId.
    if (item.isTypeZeroChannel) {
      return repository.getEventById(item.channelId)?.let { ChannelTypeResult.EventResult(it) }
          ?: ChannelTypeResult.NoEntityResult
    }

    if (item.isGroupChannel) {
      return groups.getGroupOrNull(item.objectId)
          ?.let { ChannelTypeResult.GroupResult(it) }
          ?: ChannelTypeResult.NoEntityResult
    }

    if (item.isDirectChannel) {
      val directMessageItem = directMessagesRepository.getDirectMessageItem(item.objectId)
      // The current user id is handed to getUserToShow, which picks the user for the result; it is
      // fetched even when no direct message item was found.
      val currentUserId = users.getCurrentUserId()
      return directMessageItem
          ?.getUserToShow(currentUserId)
          ?.let { ChannelTypeResult.UserResult(it) }
          ?: ChannelTypeResult.NoEntityResult
    }

    return ChannelTypeResult.NoEntityResult
  }

  data class Params(val channel: ChatChannelItem)
}
