package co.pridalor.android.network.repositories

import android.net.Uri
import app.chat3.ChatRequestData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.pridalor.android.worker.SendMetadataWorker
import co.pridalor.android.worker.UploadMediaWorker
import com.pridalor.core.model.chat.message.IRLMessage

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

/**
 * A local media message in [channelId] for [uri], a reply to [chatKey] when given, with [comment]
 * (when not blank) as a local text message that waits on it; gives the upload request for it
 * (SendMetadataWorker follows it in the caller's chain). [isStartedFromNotification] keeps the
 * callers' form.
 */
suspend fun ChatRepository.createMediaWorkRequest(
    chatKey: String?,
    channelId: String,
    uri: Uri,
    comment: String,
    isStartedFromNotification: Boolean,
    index: Int
): OneTimeWorkRequest? {
    val chatPrimaryKey = createMediaMessage(channelId, uri, chatKey)
    val commentPrimaryKey = comment.takeIf { it.isNotBlank() }?.let {
        chatDataSource.createMessageAndAddToChannel(
            channelId, IRLMessage.generateNonce(), chatDataSource.getRankScore(channelId),
            ChatRequestData.FACTORY.createText(it, chatKey)
        ).primaryKey
    }
    return UploadMediaWorker.buildUploadRequest(chatPrimaryKey, commentPrimaryKey, index)
}
