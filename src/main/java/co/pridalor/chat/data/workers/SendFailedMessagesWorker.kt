/*
 * Invokes the injected sendFailedMessagesUseCase in a WorkManager job that only runs while the
 * device has a network connection. schedule builds the constrained request and keeps at most one
 * queued under a fixed name; doWork maps the call's outcome to success or failure.
 */
package co.pridalor.chat.data.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.chat.di2.ChatWorkerInjectors
import javax.inject.Inject
import messages.UnreadCounter as SendFailedMessagesUseCase

class SendFailedMessagesWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(
    context,
    workerParams
) {
    @Inject
    lateinit var sendFailedMessagesUseCase: SendFailedMessagesUseCase

    init {
        // Sets sendFailedMessagesUseCase during construction so doWork can call it.
        ChatWorkerInjectors.INSTANCE.injectSendFailedMessagesWorker(this)
    }

    override suspend fun doWork(): Result {
        try {
            sendFailedMessagesUseCase()
        } catch (e: Exception) {
            // Any exception fails the run without retry; a new attempt needs another schedule
            // call.
            return Result.failure()
        }
        return Result.success()
    }

    companion object {
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequestBuilder<SendFailedMessagesWorker>()
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "SendFailedMessagesWorker",
                    ExistingWorkPolicy.REPLACE,
                    request,
                )
        }
    }
}
