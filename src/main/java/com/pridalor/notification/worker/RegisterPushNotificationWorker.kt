/*
 * Registers a device push token with NotificationRepository in the background through WorkManager.
 * enqueueWork stores the token under "DEVICE_TOKEN_KEY" and enqueues one uniquely named request.
 * WorkManager later builds the worker, whose init injects the repository before doWork reads that
 * key and calls registerDeviceToken.
 */
package com.pridalor.notification.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.chat.getSimpleClassName
import com.pridalor.notification.NotificationRepository
import com.pridalor.notification.di.NotificationComponentProvider
import javax.inject.Inject
import app.util.LogUtils

class RegisterPushNotificationWorker(context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams) {

  @Inject
  lateinit var notificationRepository: NotificationRepository

  /**
   * The application context must implement NotificationComponentProvider, or this cast throws
   * while the worker is built; it fills notificationRepository before doWork runs.
   */
  init {
    (applicationContext as NotificationComponentProvider).getNotificationComponent().inject(this)
  }

  override suspend fun doWork(): Result {
    // Without a token the work fails at once, and the repository is never called.
    val token = inputData.getString("DEVICE_TOKEN_KEY") ?: return Result.failure()
    return try {
      notificationRepository.registerDeviceToken(token)
      Result.success()
    } catch (e: Throwable) {
      LogUtils.error(this.getSimpleClassName(), "RegisterPushNotificationWorker", e)
      // Errors end as failure rather than retry, so WorkManager does not run this request again.
      Result.failure()
    }
  }

  companion object {
    fun enqueueWork(context: Context, token: String) {
      val data = Data.Builder()
        .putString("DEVICE_TOKEN_KEY", token)
        .build()
      val work =
        OneTimeWorkRequest.Builder(RegisterPushNotificationWorker::class.java)
          .setInputData(data)
          .build()
      WorkManager.getInstance(context)
        .enqueueUniqueWork("RegisterPushNotificationWorker", ExistingWorkPolicy.REPLACE, work)
    }
  }
}
