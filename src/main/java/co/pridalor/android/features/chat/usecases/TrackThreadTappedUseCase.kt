/*
 * Sends a background ping for a tapped thread without making the caller wait. It launches on the
 * application scope with the IO dispatcher, fetches the channel's latest thread id and pings it
 * together with the tapped thread id.
 */
package co.pridalor.android.features.chat.usecases

import co.pridalor.android.network.repositories.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.LogUtils
import com.pridalor.core.extensions.isValidString
import app.chat.getSimpleClassName

class TrackThreadTappedUseCase(
  val chatRepository: ChatRepository,
  private val applicationScope: CoroutineScope,
  private val ioDispatcher: CoroutineDispatcher
) {

  // Pings the channel's latest thread in the background; failures are only logged.
  operator fun invoke(channelId: String, threadId: String) {
    applicationScope.launch(ioDispatcher) {
      try {
        val parentId = chatRepository.getLatestThreadId(channelId)
        // The ping goes out only when the fetched id passes isValidString.
        if (parentId.isValidString()) {
          chatRepository.pingThread(parentId, threadId)
        }
      } catch (e: Throwable) {
        LogUtils.error(getSimpleClassName(), "Ping Thread tapped", e)
      }
    }
  }

}
