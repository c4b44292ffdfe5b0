package co.pridalor.android.network.repositories

import android.net.Uri
import androidx.work.WorkManager
import co.pridalor.android.worker.SendMetadataWorker
import co.pridalor.android.worker.UploadMediaWorker

/**
 * Sends the image [imageUri] to the chat [channelId] and to each of [channelIds]: a local message
 * each, whose upload (UploadMediaWorker) and then send (SendMetadataWorker) run as chained work.
 */
suspend fun ChatRepository.sendMediaMessage(channelId: String?, channelIds: List<String>?, imageUri: Uri) {
    (listOfNotNull(channelId) + channelIds.orEmpty()).distinct().forEachIndexed { index, id ->
        val chatPrimaryKey = createMediaMessage(id, imageUri)
        WorkManager.getInstance(appContext)
            .beginWith(UploadMediaWorker.buildUploadRequest(chatPrimaryKey, null, index))
            .then(SendMetadataWorker.createRequest())
            .enqueue()
    }
}

/** Shares the image [uri] into the chat of an object ("invite", "group", "dm"); true once it is queued. */
suspend fun ChatRepository.sendMedia(objectType: String, objectId: Long, uri: Uri): Boolean {
    sendMediaMessage(channelKey(objectType, objectId), null, uri)
    return true
}
