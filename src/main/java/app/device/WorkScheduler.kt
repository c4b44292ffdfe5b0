package app.device

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.pridalor.android.worker.ChatWorker
import co.pridalor.android.worker.InitDataWorker
import co.pridalor.android.worker.TrimCacheWorker

/**
 * Enqueues the app's one-off background work: the initial data sync, the cache trim and a chat
 * sync.
 */
object WorkScheduler {

    private val networkConnected = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /** One initial data sync at a time: a new request replaces one still waiting. */
    fun scheduleInitData(context: Context) {
        val request = OneTimeWorkRequestBuilder<InitDataWorker>()
            .setConstraints(networkConnected)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(InitDataWorker::class.java.simpleName, ExistingWorkPolicy.REPLACE, request)
    }

    /** A trim already queued is kept. */
    fun scheduleTrimCache(context: Context) {
        val request = OneTimeWorkRequestBuilder<TrimCacheWorker>().build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(TrimCacheWorker.TAG, ExistingWorkPolicy.KEEP, request)
    }

    /** A sync of one chat, with the channel type and object id that ChatWorker reads. */
    fun createChatWorkRequest(type: Int, id: Long): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<ChatWorker>()
            .setConstraints(networkConnected)
            .setInputData(workDataOf("CHANNEL_TYPE" to type, "CHANNEL_OBJECT_ID" to id))
            .build()
}
