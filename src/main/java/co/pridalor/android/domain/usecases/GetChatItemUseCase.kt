/*
 * Loads a chat item by key from the repository, passing the three parsing flags through unchanged.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.ChatItem

class GetChatItemUseCase(private val repository: ChatRepository) : SuspendingWorkUseCase<GetChatItemUseCase.Params, ChatItem>() {

	/**
	 * All flags default to true, so callers pass only the ones they want off.
	 */
	data class Params(
		val chatKey: String?,
		val shouldParseReply: Boolean = true,
		val shouldParseThreadReplies: Boolean = true,
		val isPreviousChatFromSameUser: Boolean = true
	)

	override suspend fun doWork(params: Params): ChatItem {
		/**
		 * A null chatKey skips the repository entirely and yields ChatItem.getEmpty().
		 */
		return params.chatKey?.let {
			repository.getChatItem(
				it,
				params.shouldParseReply,
				params.shouldParseThreadReplies,
				params.isPreviousChatFromSameUser
			)
		} ?: ChatItem.getEmpty()
	}

}
