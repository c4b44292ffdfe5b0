/*
 * Sends upload metadata for a batch of chats, in index order, on this worker's own single-thread
 * dispatcher. doWork reads three parallel arrays from the input and builds ChatEntry objects,
 * which it sorts. For each chat with stored metadata, doWork links the metadata and then calls
 * sendMetadata. sendMetadata polls the upload state and marks the metadata sent or failed. The
 * dispatcher is closed when doWork ends, whatever the outcome.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import app.chat.getSimpleClassName
import app.di2.AppInjector
import app.util.LogUtils
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.MediaRepository
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.IRLUploadingChatMetadata
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SendMetadataWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    lateinit var chatRepository: ChatRepository
    lateinit var mediaRepository: MediaRepository
    /**
     * The finally block in doWork closes this dispatcher, so its thread does not outlive the run.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Counts sendMetadata calls across every entry of this run and is never reset per entry.
     * Retries stop once it reaches 5.
     */
    private var attemptCount: Int = 0

    init {
        // Fills the lateinit repositories before doWork can use them.
        AppInjector.injectSendMetadataWorker(this)
    }

    override suspend fun doWork(): Result = try { withContext(dispatcher) {
        val indexInput = inputData.getIntArray("INDEX")
        val chatInput = inputData.getStringArray("CHAT_PRIMARY_KEY")
        val commentedChatInput = inputData.getStringArray("COMMENTED_PRIMARY_KEY")
        // If any of the three arrays is missing, nothing is sent and the work still succeeds.
        if ((indexInput != null) && (chatInput != null) && (commentedChatInput != null)) {
            // Position i pairs INDEX[i] with both key arrays at i, so those arrays must be at
            // least as long as INDEX. For example, INDEX [2, 0] with chat keys ["a", "b"] sorts to
            // "b" first, then "a".
            val sortedIndexes = indexInput.mapIndexed { index, imageIndex ->
                ChatEntry(imageIndex, chatInput, index, commentedChatInput)
            }.sortedWith(IndexComparator())

            sortedIndexes.forEach {
                val metadata = mediaRepository.getChatMetadata(it.chatPk)
                // Chats with no stored metadata are skipped entirely.
                if (metadata != null) {
                    chatRepository.linkChatMetadata(metadata.channelId, metadata.chatPrimaryKey, 0, null)
                    sendMetadata(metadata, it.commentPk)
                }
            }
            Result.success()
        } else {
            Result.success()
        }
    } } finally {
        dispatcher.close()
    }

    suspend fun sendMetadata(metadata: IRLUploadingChatMetadata, commentPk: String) {
        try {
            // Every attempt waits 2 seconds first, including the first attempt.
            delay(2000)
            attemptCount++
            val result = mediaRepository.updateMetadataState(metadata)
            // A 200 status marks the metadata sent, then sends the comment if its key is valid. A
            // 202 or 204 status recurses while attemptCount is below 5. If every response is 202,
            // the fifth call finds attemptCount at 5 and marks the metadata failed, about 10
            // seconds in. Any other status fails at once.
            if (result.uploadState == 200) {
                chatRepository.markMetadataSent(metadata.channelId, metadata.chatPrimaryKey, metadata)
                if (commentPk.isValidCharSequence()) {
                    chatRepository.sendMessage(commentPk)
                }
            } else if ((result.uploadState == 202 || result.uploadState == 204) && attemptCount < 5) {
                // retry
                sendMetadata(metadata, commentPk)
            } else {
                chatRepository.markMetadataFailed(metadata, commentPk)
            }
        } catch (e: Throwable) {
            // Exceptions are logged and recorded for this chat without propagating, so doWork goes
            // on to the next entry.
            LogUtils.error(getSimpleClassName(), "sendMetadata", e)
            chatRepository.recordSendError(metadata, commentPk, e)
        }
    }

    companion object {

        /**
         * The array-creating merger combines the outputs of several prerequisite requests into the
         * arrays that doWork reads.
         */
        fun createRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<SendMetadataWorker>()
                .setInputMerger(ArrayCreatingInputMerger::class.java)
                .build()
        }
    }
}
