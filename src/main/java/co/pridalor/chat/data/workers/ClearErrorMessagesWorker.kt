/*
 * Runs the clear-error-messages use case once as background work on the I/O dispatcher and reports
 * success or failure. ChatWorkerInjectors fills both fields when the worker is built, before
 * WorkManager calls doWork; schedule is how the work gets queued.
 */
package co.pridalor.chat.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dispatchers.DispatcherProvider
import app.chat.di2.ChatWorkerInjectors
import javax.inject.Inject
import kotlinx.coroutines.withContext
import chat.ClearErrorMessagesUseCase

class ClearErrorMessagesWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(
    context,
    workerParams
) {
    @Inject
    lateinit var clearErrorMessagesUseCase: ClearErrorMessagesUseCase

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    init {
        // Injection has to happen here because the two-argument constructor leaves both lateinit
        // fields empty, and doWork reads them straight away.
        ChatWorkerInjectors.INSTANCE.injectClearErrorMessagesWorker(this)
    }

    override suspend fun doWork(): Result = withContext(dispatcherProvider.io) {
        try {
            clearErrorMessagesUseCase.refresh()
            Result.success()
        } catch (e: Exception) {
            // Any exception ends this run as failed with no retry, so errors are only cleared
            // again after schedule is called anew.
            Result.failure()
        }
    }

    companion object {
        fun schedule(context: Context) {
            val request = OneTimeWorkRequestBuilder<ClearErrorMessagesWorker>().build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "ClearErrorMessagesWorker",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request,
                )
        }
    }
}
