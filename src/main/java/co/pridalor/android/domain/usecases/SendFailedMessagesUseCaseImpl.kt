/*
 * Resends recent chat messages from the local data source through the chat repository, one at a
 * time in list order, skipping media messages.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.datasources.chat.ChatDataSource
import messages.UnreadCounter

internal class SendFailedMessagesUseCaseImpl(
    private val chatDataSource: ChatDataSource,
    private val chatRepository: ChatRepository,
) : UnreadCounter {
    override suspend fun invoke() {
        chatDataSource
            .getRecentMessages(1)
            .forEach { message ->
                if (!message.irlMessage.isMediaMessage()) {
                    // An exception here is not caught, so it ends the loop and leaves later
                    // messages unsent.
                    chatRepository.sendMessage(message.primaryKey)
                }
            }
    }
}
