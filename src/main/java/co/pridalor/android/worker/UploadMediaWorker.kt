/*
 * Uploads the media of one chat item in the background and records the outcome. buildUploadRequest
 * packs the chat key, optional comment key and index into input data and tags the request so the
 * trim worker can see pending uploads. doWork reads the key back, loads metadata from the media
 * repository and uploads it.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import app.di2.AppInjector
import app.util.LogUtils
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.MediaRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject

class UploadMediaWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        val TAG = UploadMediaWorker::class.java.simpleName
        private const val CHAT_PRIMARY_KEY = "CHAT_PRIMARY_KEY"
        private const val COMMENTED_PRIMARY_KEY = "COMMENTED_PRIMARY_KEY"
        private const val INDEX = "INDEX"

        /**
         * A null commentedPrimaryKey is stored as an empty string, since orEmpty replaces it.
         */
        fun buildUploadRequest(chatPk: String, commentedPrimaryKey: String?, index: Int): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString(CHAT_PRIMARY_KEY, chatPk)
                .putString(COMMENTED_PRIMARY_KEY, commentedPrimaryKey.orEmpty())
                .putInt(INDEX, index)
                .build()
            return OneTimeWorkRequest.Builder(UploadMediaWorker::class.java)
                .addTag(TAG)
                .setInputData(data)
                .build()
        }
    }

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    init {
        AppInjector.injectUploadMediaWorker(this)
    }

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // A missing key or missing metadata leaves nothing to upload, and the run ends as a
        // success.
        val metadata = inputData.getString(CHAT_PRIMARY_KEY)?.let {
            mediaRepository.getChatMetadata(it)
        }
        when {
            metadata != null -> {
                runCatching {
                    mediaRepository.uploadMedia(metadata)
                    // The input data is passed through as the output of a successful run.
                    Result.success(Data(inputData))
                }.getOrElse {
                    LogUtils.error(TAG, it.toString(), RuntimeException())
                    // A cancellation asks WorkManager to run the upload again. Any other error is
                    // reported to the chat repository with the comment key, and the metadata state
                    // is updated; the run then ends as a success so it is not retried.
                    if (it is CancellationException) Result.retry()
                    else {
                        chatRepository.sendMediaFail(
                            metadata,
                            inputData.getString(COMMENTED_PRIMARY_KEY),
                            it
                        )
                        mediaRepository.updateMetadataState(metadata)
                        Result.success()
                    }
                }
            }
            else -> Result.success()
        }
    }
}
