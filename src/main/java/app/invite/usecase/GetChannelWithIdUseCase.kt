package app.invite.usecase

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.ChatChannelItem

/** The channel that the device holds under an id, or null when it holds none. */
class GetChannelWithIdUseCase(
    private val chatRepository: ChatRepository,
) : SuspendingWorkUseCase<GetChannelWithIdUseCase.Params, ChatChannelItem?>() {

    data class Params(val channelId: String)

    override suspend fun doWork(params: Params): ChatChannelItem? = chatRepository.getChannel(params.channelId)
}
