/*
 * Sends a typing-state update for one chat channel as background work. enqueue packs the channel
 * id and flag into the request's input data, and doWork reads them back, checks the id and passes
 * both to NotifyUserTypingUseCase. Work is unique per channel, so only the newest state for a
 * channel stays queued.
 */
package co.pridalor.chat.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.pridalor.core.extensions.isValidCharSequence
import app.chat.di2.ChatWorkerInjectors
import javax.inject.Inject
import typing.NotifyUserTypingUseCase

class NotifyUserTypingWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var notifyUserTypingUseCase: NotifyUserTypingUseCase

    init {
        // Fills notifyUserTypingUseCase during construction so it is set before doWork runs.
        ChatWorkerInjectors.INSTANCE.injectNotifyUserTypingWorker(this)
    }

    override suspend fun doWork(): Result {
        return try {
            val channelId = inputData.getString("channelId")
            // A missing flag reads as false, so the update sent is "not typing".
            val isTyping = inputData.getBoolean("isTyping", false)
            if (channelId == null || !channelId.isValidCharSequence()) {
                // Bad input would fail the same way on a second attempt, so this ends the work
                // outright instead of retrying; an absent channelId, for example, stops here.
                return Result.failure()
            }
            notifyUserTypingUseCase.notifyTyping(channelId, isTyping)
            Result.success()
        } catch (e: Exception) {
            // Errors from the use case are retried under WorkManager's backoff, unlike the input
            // check above.
            Result.retry()
        }
    }

    companion object {
        fun enqueue(context: Context, channelId: String, isTyping: Boolean) {
            val inputData = Data.Builder()
                .putString("channelId", channelId)
                .putBoolean("isTyping", isTyping)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<NotifyUserTypingWorker>()
                .setInputData(inputData)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "NotifyUserTypingWorker_$channelId",
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
        }
    }
}
