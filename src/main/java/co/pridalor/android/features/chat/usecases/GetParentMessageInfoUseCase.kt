/*
 * Builds the parent-message info for a thread channel by reading the thread id, loading that chat
 * item and deriving the channel key from the channel type and object id. If any of these three is
 * missing, the result is null rather than a partial object.
 */
package co.pridalor.android.features.chat.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.items.ChatChannelItem
import prompt.PromptViewState

class GetParentMessageInfoUseCase(
  private val repository: ChatRepository
): SuspendingWorkUseCase<GetParentMessageInfoUseCase.Params, ParentMessageInfo?>() {

  override suspend fun doWork(params: Params): ParentMessageInfo? {
    val channel = params.channel
    val threadId = channel.threadId ?: return null
    val chatItem = repository.getChatItem(threadId) ?: return null
    // The return inside the arguments exits early when keyForType gives null; hasPrompt is true
    // whenever the prompt state differs from the empty one.
    return ParentMessageInfo(
      name = chatItem.data.message.orEmpty(),
      threadId = threadId,
      channelKey = IRLChatChannel.keyForType(
        type = channel.channelType,
        objectId = channel.objectId
      ) ?: return null,
      hasPrompt = chatItem.promptViewState != PromptViewState.empty,
      isGroupChannel = channel.isGroupChannel,
      responseTypes = chatItem.promptViewState.responseTypes
    )
  }

  data class Params(val channel: ChatChannelItem)
}
