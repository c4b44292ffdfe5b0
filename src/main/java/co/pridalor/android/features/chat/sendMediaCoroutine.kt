package co.pridalor.android.features.chat

import androidx.core.net.toUri
import app.util.LogUtils
import java.io.File

/**
 * Sends a media file to the chat.
 * 
 * @param mediaPath URI string path to the media file
 */
internal suspend fun ChatViewModel.sendMediaCoroutine(mediaPath: String) {
    try {
        // Strings starting with "content" are parsed as URIs. Anything else is treated as a file
        // path.
        val uri = if (mediaPath.startsWith("content")) {
            mediaPath.toUri()
        } else {
            File(mediaPath).toUri()
        }
        
        chatRepository.uploadChatMedia(
            roomId = roomId,
            channelId = channelId,
            mediaPath = uri,
            local = true,
        )
        
        // Cleared only after the upload returns. On failure the error is logged and the item is
        // kept.
        setChatItem(null)
    } catch (e: Throwable) {
        LogUtils.error("sendImageChat", e.message, e)
    }
}
