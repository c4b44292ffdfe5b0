/*
 * Loads a channel's threads through LoadThreadsUseCase and deletes that channel's stored messages
 * from MessageRepository only when the load reports zero results.
 */
package co.pridalor.android.features.chat.threads.usecase

import chat.repository.MessageRepository

class DeleteMessagesIfNoParentWithThreadMessagesUseCase(private val getAndSaveParentWithThreadMessagesUseCase: LoadThreadsUseCase,
                                                        private val threadsTabDataSource: MessageRepository) {

    suspend operator fun invoke(channelId: String) {
        val useCaseResult = getAndSaveParentWithThreadMessagesUseCase.doWork(LoadThreadsUseCase.Params(channelId, null, true))

        // Any nonzero count, including a negative one, returns early and keeps the stored
        // messages.
        if (useCaseResult.count != 0) {
            return
        }

        //nothing was loaded, so the channel's messages are deleted
        threadsTabDataSource.deleteChannelMessages(channelId)
    }
}
