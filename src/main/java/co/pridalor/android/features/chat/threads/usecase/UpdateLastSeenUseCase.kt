/*
 * Records last-seen state for a channel: builds the channel key from type and object id, then
 * updates the thread channel and, optionally, the thread tab.
 */
package co.pridalor.android.features.chat.threads.usecase

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.chat.channel.IRLChatChannel
import threads.ThreadMessagesRepository

class UpdateLastSeenUseCase(private val chatRepository: ChatRepository,
                            private val threadsTabRepository: ThreadMessagesRepository): SuspendingWorkUseCase<UpdateLastSeenUseCase.Params, Unit>() {

    data class Params(val channelType: Int, val objectId: Long, val threadId: String?, val isThreadTab: Boolean)

    override suspend fun doWork(params: Params) {
        /**
         * If no key exists for this type and id, nothing is updated.
         */
        val channelKey = IRLChatChannel.keyForType(params.channelType, params.objectId) ?: return

        /**
         * The two updates are independent, so either, both or neither may run.
         */
        params.threadId?.let { threadId ->
            val threadChannelKey = IRLChatChannel.threadKey(channelKey, threadId)
            chatRepository.updateLastSeen(threadChannelKey)
        }

        if(params.isThreadTab) {
            // Current time in epoch milliseconds, converted to Double.
            threadsTabRepository.updateLastSeenThreadTab(channelKey, System.currentTimeMillis().toDouble())
        }
    }
}
