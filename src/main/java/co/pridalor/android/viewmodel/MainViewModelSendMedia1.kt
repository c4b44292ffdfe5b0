/*
 * Runs as a LiveData builder block that sends one media file to a chat channel and reports the
 * upload to observers as loading, then success or error, through the Resource wrapper.
 */
package co.pridalor.android.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveDataScope
import app.chat.getSimpleClassName
import app.util.LogUtils
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.repository.Resource

internal suspend fun LiveDataScope<Resource<Boolean>>.sendMedia1(
   chatKey: String,
   channelId: Long,
   viewModel: MainViewModel,
   uri: Uri,
) {
            try {
               emit(Resource.loading(null))
               // The channel key is built from chatKey and channelId; if the key is invalid, the
               // upload is skipped without an exception, so the block still emits success.
               IRLChatChannel.buildChannelKey(chatKey, channelId)
                  .takeIf { it.isValidCharSequence() }
                  ?.let {
                     viewModel.getChatRepository().sendMedia(null, listOf(it), uri)
                  }


               emit(Resource.success(true))
            } catch (e: Throwable) {
               LogUtils.error(this.getSimpleClassName(), "sendMedia", e)
               emit(Resource.error(e))
            }

      }
