/*
 * Clears notifications named by the worker's input data, on an injected IO dispatcher. It cancels
 * notifications for an object and id, then, given a chat channel id, deletes that channel's chat
 * notifications and its cached builder. Fields are injected during construction, before doWork
 * reads them.
 */
package com.pridalor.notification.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.notification.GlobalNotificationBuilder
import com.pridalor.notification.NotificationRepository
import com.pridalor.notification.di.NotificationComponentProvider
import app.util.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CancelNotificationWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(
        appContext,
        workerParams
    ) {
    /**
     * The application context must implement NotificationComponentProvider, or this cast throws
     * when the worker is created.
     */
    init {
        (applicationContext as NotificationComponentProvider).getNotificationComponent().inject(this)
    }

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            val obj = inputData.getString("object")
            // A missing id reads as 0, which the check below rejects.
            val objId = inputData.getLong("object_id", 0L)
            if (obj != null && obj.isValidCharSequence() && objId > 0) {
                notificationRepository.cancelAllNotifications(obj, objId)
            }
            val channelId = inputData.getString("CHAT_CHANNEL_ID")
                ?: return@withContext Result.success()
            try {
                notificationRepository.deleteChatNotifications(channelId)
                GlobalNotificationBuilder.removeNotificationBuilder(channelId)
            } catch (clearException: Throwable) {
                LogUtils.error(
                    "CancelNotificationWorker",
                    clearException.message,
                    clearException
                )
            }
            Result.success()
        }
    }
}
