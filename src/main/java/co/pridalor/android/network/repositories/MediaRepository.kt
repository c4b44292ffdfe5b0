/*
 * Prepares a chat attachment stored on the device and uploads it to a presigned URL. uploadMedia
 * first asks needsTranscoding whether the file must be compressed (images) or re-encoded (videos
 * over the size limits, or not MP4). If so, it points the metadata at the result and saves it,
 * then checks image size, gets the URL through getPreSignedUrlUploadMedia and posts the body.
 * Progress runs 0–50 for transcoding and 50–100 for the upload, or 0–100 when no transcoding runs.
 * updateMetadataState later copies the server-side upload state and URL from Firestore into the
 * same metadata object and saves it locally.
 */
package co.pridalor.android.network.repositories

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import androidx.core.net.toUri
import api.ChatApi
import api.DownloadApi
import co.pridalor.android.R
import co.pridalor.android.di.configs.MediaFeatureConfigImpl
import co.pridalor.android.extension.VideoSizeKt
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.model.MimeType
import com.pridalor.core.model.chat.IRLUploadingChatMetadata
import com.pridalor.core.network.Api
import com.pridalor.core.repository.FileLimitException
import com.pridalor.core.repository.MetadataNotFoundException
import com.pridalor.core.repository.NotFoundException
import com.pridalor.core.repository.UnknownException
import dispatchers.DispatcherProvider
import app.chat.UriUtilsKt
import app.chat.getInt
import app.chat.getStringOrNull
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import app.chat.model2.ChatRequestMapper
import app.core.CompressionListener
import app.core.ImageProcessor
import app.core.VideoCompressor
import app.chat3.UploadProgressListener
import app.chat3.UploadRequestBody
import app.util.FileUtils

/**
 * awsApi posts the file body, chatApi issues presigned URLs, firestoreDataSource holds server-side
 * upload state and metadataDataSource keeps the local copy of each upload's metadata.
 */
class MediaRepository(
    private val awsApi: DownloadApi,
    private val chatApi: ChatApi,
    private val firestoreDataSource: FirestoreDataSource,
    private val metadataDataSource: ChatMetadataDataSource,
    private val mediaFeatureConfig: MediaFeatureConfigImpl,
    private val chatDataSource: ChatDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context
) {

    /**
     * Returns the raw field map of the Firestore metadata document, or null when no document is
     * returned.
     */
    private suspend fun getUploadingMedia(channelID: String, metadataId: String) =
        firestoreDataSource.getChatMetadata(channelID, metadataId)?.data

    /**
     * Already transcoded files and GIFs are never reprocessed, every other image is compressed,
     * and audio and unknown types are sent as they are.
     */
    private fun needsTranscoding(metadata: IRLUploadingChatMetadata) =
        when {
            metadata.isTranscoded -> false
            MimeType.isGif(metadata.type) -> false
            MimeType.isImage(metadata.type) -> true
            MimeType.isVideo(metadata.type) -> {
                val uri = metadata.localPath.toUri()
                // Duration is compared in seconds against the configured minutes times 60. With a
                // 5-minute limit up to 300 s is allowed, and anything longer aborts with a 413
                // FileLimitException before any work is done.
                val duration = UriUtilsKt.getDurationMs(uri, context) / 1000
                val maxDurationSecond =
                    mediaFeatureConfig.getVideoMaxDurationInMinutes() * 60
                if (duration > maxDurationSecond) {
                    throw FileLimitException(
                        "413", context.getString(R.string.video_must_less_than_5_minutes)
                    )
                }
                // A video that is not MP4 is always re-encoded. An MP4 is re-encoded only if its
                // longer or shorter side exceeds its configured limit, whatever its orientation.
                if (!isMp4(metadata.type)) {
                    true
                } else {
                    val rawSize = VideoSizeKt.getRawVideoSize(uri, context)
                    val longerSideSize = max(rawSize.width, rawSize.height)
                    val shorterSideSize = min(rawSize.height, rawSize.width)
                    longerSideSize > mediaFeatureConfig.getVideoMaxLongerSideSize() ||
                        shorterSideSize > mediaFeatureConfig.getVideoMaxShorterSideSize()
                }
            }
            MimeType.isAudio(metadata.type) -> false
            else -> false
        }

    /**
     * Returns a bitrate in bits per second: the source's reported bitrate capped at the configured
     * maximum (kbps times 1000). With a 2000 kbps limit, a 5,000,000 bps source gives 2,000,000,
     * and a missing or non-numeric value also falls back to 2,000,000.
     */
    private fun getVideoDuration(uri: Uri): Int {
        val defaultMaxBitrate =
            mediaFeatureConfig.getVideoMaxBitrateInKbps() * 1000
        val retriever = MediaMetadataRetriever().apply {
            setDataSource(context, uri)
        }
        val rawDuration = try {
            retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_BITRATE
            )?.toIntOrNull() ?: defaultMaxBitrate
        } finally {
            // Released in finally so the retriever is freed even when extraction throws.
            retriever.release()
        }
        return min(rawDuration, defaultMaxBitrate)
    }

    /**
     * Shrinks both sides by one shared divisor, so the aspect ratio holds apart from truncation.
     * With limits 1280 and 720, a 1920x1080 source fails at i=1 on 1920, then i=1.5 gives 1280 and
     * 720, so the result is 1280x720. Portrait and square sources take the else branch, which puts
     * the shorter side back as width.
     */
    private fun getScaledSize(uri: Uri): Size {
        val rawSize = VideoSizeKt.getRawVideoSize(uri, context)
        val longerSideRawSize =
            max(rawSize.width, rawSize.height)
        val shorterSideRawSize = min(rawSize.height, rawSize.width)
        var i = 1f
        var longerSideScaledSize = longerSideRawSize / i
        // Raise the divisor in half steps while either side is still above its limit
        while (longerSideScaledSize > mediaFeatureConfig.getVideoMaxLongerSideSize() ||
            shorterSideRawSize / i > mediaFeatureConfig.getVideoMaxShorterSideSize()
        ) {
            i += 0.5f
            longerSideScaledSize = longerSideRawSize / i
        }
        val shorterSideScaledSize = (shorterSideRawSize / i).toInt()
        return when {
            rawSize.width > rawSize.height -> Size(longerSideScaledSize.toInt(), shorterSideScaledSize)
            else -> Size(shorterSideScaledSize, longerSideScaledSize.toInt())
        }
    }

    /**
     * Compression reports no real progress, so the listener gets 50 before the compress call and
     * 100 after it. Through HalfProgressListener in uploadMedia these show as 25 and 50. The size
     * cap is MB×1024×1024 bytes, together with the max width and height.
     */
    private fun compressImage(uri: Uri, listener: UploadProgressListener): Uri {
        val fakeCompressImageProgress = 50
        listener.onProgress(fakeCompressImageProgress)
        val compressedFile = ImageProcessor.compressUriToFile(
            context,
            uri,
            "co.pridalor.android.fileprovider",
            mediaFeatureConfig.getImageMaxFileSizeInMb() * 1024 * 1024,
            mediaFeatureConfig.getImageMaxWidth(),
            mediaFeatureConfig.getImageMaxHeight()
        )
        listener.onProgress(
            fakeCompressImageProgress * 2
        )
        return compressedFile
    }


    /**
     * Halves each value with integer division so transcoding fills 0–50; e.g. 99 becomes 49. With
     * a null listener, progress is dropped.
     */
    private class HalfProgressListener(
        private val listener: UploadProgressListener?
    ) : UploadProgressListener {
        override fun onProgress(percentage: Int) {
            listener?.onProgress(percentage / 2)
        }
    }

    // Maps upload progress onto the range left after transcoding, if any
    private class OffsetProgressListener(
        private val offset: Ref.IntRef,
        private val listener: UploadProgressListener?
    ) : UploadProgressListener {
        override fun onProgress(percentage: Int) {
            // With offset 50 and the upload at 30%, it reports 65. With offset 0, upload progress
            // passes through unchanged and fills 0–100.
            val offsetProcessedPercentage = if (offset.element > 0) {
                offset.element + percentage / 2
            } else {
                percentage
            }
            listener?.onProgress(offsetProcessedPercentage)
        }
    }

    /**
     * Bridges the compressor callbacks to the suspended transcodeVideo coroutine. Success resumes
     * with the output file's Uri, onError and onFinish resume with an exception, and fractional
     * progress is scaled to a percentage.
     */
    private class TranscodeListener(
        private val listener: UploadProgressListener,
        private val continuation: Continuation<Uri>,
        private val file: File
    ) : CompressionListener {
        override fun onSuccess() {
            val uri = Uri.fromFile(file)
            continuation.resume(uri)
        }

        override fun onError(exception: Throwable) {
            // Only the message is carried over; the original exception type and cause are not
            // kept.
            continuation.resumeWithException(Throwable(exception.message))
        }

        override fun onFinish() {
            continuation.resumeWithException(UnknownException())
        }

        override fun onProgress(percentage: Double) {
            // Truncates toward zero, so a fraction such as 0.457 becomes 45.
            listener.onProgress((percentage * 100).toInt())
        }
    }

    /**
     * Suspends until TranscodeListener resumes it. Frame size and bitrate are read from the source
     * before the compressor starts writing into a newly created video file.
     */
    private suspend fun transcodeVideo(
        uri: Uri,
        listener: UploadProgressListener
    ): Uri = suspendCoroutine { continuation ->
        val videoScaledSize = getScaledSize(uri)
        val videoBitrate = getVideoDuration(uri)
        val videoFile = FileUtils.INSTANCE.createVideoFile(context)
        val videoPath = videoFile.path
        val transcodeListener = TranscodeListener(listener, continuation, videoFile)
        VideoCompressor(uri, videoPath).apply {
            compress(context, videoScaledSize, videoBitrate, transcodeListener)
        }
    }

    /**
     * Uses the isImage and isVideo flags rather than the MIME checks of needsTranscoding. When
     * neither flag is set it returns null, and uploadMedia throws NotFoundException.
     */
    private suspend fun resolveTranscodeUri(
        metadata: IRLUploadingChatMetadata,
        listener: UploadProgressListener
    ): Uri? {
        val uri = metadata.localPath.toUri()
        return when {
            metadata.isImage -> compressImage(uri, listener)
            metadata.isVideo -> transcodeVideo(uri, listener)
            else -> null
        }
    }

    /**
     * Returns null when the channel is not found, the API call yields null or the response lists
     * no id for this type. presigned_urls maps each MIME type to a map from new metadata id to
     * URL, and only the first id is used. The id and upload state 202 are stored and saved before
     * the URL is returned.
     */
    suspend fun getPreSignedUrlUploadMedia(metadata: IRLUploadingChatMetadata): String? {
        // A chat not stored on the device (one picked in the share sheet) is read from its key.
        val channel = chatDataSource.findChannelItemById(
            metadata.channelId
        ) ?: return null
        val params = ChatRequestMapper.INSTANCE.uploadParams(context, channel, metadata)
        val response = Api.call {
            chatApi.uploadMedia(params)
        } ?: return null
        val urls = response["presigned_urls"] as Map<String, Any>
        val metadataUrls = urls[metadata.type] as Map<String, Any>
        val metadataId = metadataUrls.keys.firstOrNull() ?: return null
        metadata.metadataId = metadataId
        metadata.uploadState = 202
        saveMetadata(metadata)
        return metadataUrls[metadataId] as String
    }

    /**
     * Exact string match, so only the MP4 type exactly as MimeType.MP4 renders it counts.
     */
    private fun isMp4(type: String) =
        type == MimeType.MP4.toString()

    private suspend fun saveMetadata(metadata: IRLUploadingChatMetadata) {
        metadataDataSource.saveUploadingMetadata(metadata)
    }

    /**
     * Returns the same object, changed in place. Without a metadataId it comes back unchanged and
     * is not saved. Otherwise upload_state (-1 if absent) and url are copied from the Firestore
     * document. A missing document sets the state to -1 and leaves url as it was, and the result
     * is saved locally in both cases.
     */
    suspend fun updateMetadataState(metadata: IRLUploadingChatMetadata): IRLUploadingChatMetadata =
        metadata.also { it ->
            val metadataId = it.metadataId ?: return it
            val metadataData = getUploadingMedia(it.channelId, metadataId)
            if (metadataData != null) {
                it.uploadState = metadataData.getInt("upload_state", -1)
                it.url = metadataData.getStringOrNull("url")
            } else {
                it.uploadState = -1
            }
            saveMetadata(it)
        }

    suspend fun uploadMedia(
        metadata: IRLUploadingChatMetadata,
        listener: UploadProgressListener? = null
    ) {
        // Becomes 50 once transcoding succeeds, so OffsetProgressListener starts upload progress
        // at 50.
        var transcodeCompleteProgress = 0
        if (needsTranscoding(metadata)) {
            val halfListener = HalfProgressListener(listener)
            val transcodeUri = resolveTranscodeUri(metadata, halfListener)
                ?: throw NotFoundException()
            // Pointing at the transcoded file and setting isTranscoded makes needsTranscoding
            // return false on a retry. The type is replaced only when a MIME type can be read from
            // the new file.
            metadata.apply {
                localPath = transcodeUri.toString()
                isTranscoded = true
                FileUtils.INSTANCE.getMimeType(context, transcodeUri)?.let {
                    type = it
                }
            }
            // Saved before the upload so the transcoded path survives a failed upload.
            saveMetadata(metadata)
            transcodeCompleteProgress = 50
        }
        val file = metadata.localPath.toUri()
        // Checked after compression, in bytes (MB×1024×1024). An image still over the limit aborts
        // with a 413 FileLimitException before any URL is requested.
        if (metadata.isImage &&
            UriUtilsKt.getFileSize(file, context) > mediaFeatureConfig.getImageMaxFileSizeInMb() * 1024 * 1024
        ) {
            throw FileLimitException("413", context.getString(R.string.file_is_too_large_message))
        }
        // Any of getPreSignedUrlUploadMedia's null returns ends here in MetadataNotFoundException.
        val url = getPreSignedUrlUploadMedia(metadata)
        url?.let {
            // The IntRef only carries the offset, which is fixed by this point.
            val offsetListener = OffsetProgressListener(Ref.IntRef().apply {
                element = transcodeCompleteProgress
            }, listener)
            val requestBody = UploadRequestBody(context, metadata, offsetListener)
            awsApi.postRequest(it, requestBody)
        } ?: throw MetadataNotFoundException(metadata.type, metadata.chatPrimaryKey)
    }

    /**
     * Reads from the same local store that saveMetadata writes to.
     */
    suspend fun getChatMetadata(metadataId: String) =
        metadataDataSource.getUploadingMetadata(metadataId)
}
