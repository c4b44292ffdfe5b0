package usecase

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.ChatChannelItem

/** The channel under a key; one that the device does not hold yet is stored from its key. */
class GetOrCreateChannelWithId(
    private val chatRepository: ChatRepository,
) : SuspendingWorkUseCase<GetOrCreateChannelWithId.Params, ChatChannelItem>() {

    data class Params(val channelKey: String)

    override suspend fun doWork(params: Params): ChatChannelItem = chatRepository.fetchChannel(params.channelKey)
}
