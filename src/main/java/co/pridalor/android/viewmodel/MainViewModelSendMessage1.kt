/*
 * Sends one text message to a chat channel from a coroutine, then stores the primary key returned
 * by sendChatApi against that channel key.
 */
package co.pridalor.android.viewmodel

import app.chat.getSimpleClassName
import app.chat3.ChatRequestData
import app.util.LogUtils
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.channel.IRLChatChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendMessage1(
	chatKey: String,
	channelId: Long,
	text: String,
	viewModel: MainViewModel,
){
			try {
				IRLChatChannel.buildChannelKey(chatKey, channelId)
					.takeIf { it.isValidCharSequence() }
					?.let {
						val message = viewModel.getChatRepository().sendChatApi(
							it,
							ChatRequestData.entryMessage(text)
						)
						// This runs only after sendChatApi returns, so if the send throws, no key
						// is stored.
						viewModel.getChatRepository().updatePrimaryKey(it, message.primaryKey)
					}

			} catch (e: CancellationException) {
				// Rethrowing lets cancellation stop the coroutine instead of being swallowed by
				// the Throwable catch below.
				throw e
			} catch (e: Throwable) {
				// Failures other than cancellation are only logged, and the caller gets no result.
				LogUtils.error(this.getSimpleClassName(), "sendMessage", e)
			}
}
