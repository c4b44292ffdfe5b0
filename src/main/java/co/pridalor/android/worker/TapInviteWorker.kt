/*
 * Marks an invite as tapped on the server, then marks it in the local event store. The work
 * succeeds only when INVITE_ID is positive and the API result is non-null. Every other path
 * returns failure, including exceptions.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.InvitesApi
import app.chat.getSimpleClassName
import app.di2.AppInjector
import app.util.LogUtils
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.network.Api

/**
 * A Worker that records the invite given by the INVITE_ID input as tapped
 */
class TapInviteWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    lateinit var inviteApi: InvitesApi
    lateinit var eventDao: EventDao

    init {
        AppInjector.injectTapInviteWorker(this)
    }

    override suspend fun doWork(): Result {
        val eventInviteId = inputData.getLong("INVITE_ID", 0L)
        // A missing INVITE_ID reads as 0 and fails here without any network call.
        if (eventInviteId <= 0) {
            return Result.failure()
        }
        return try {
           val result = Api.call {
               inviteApi.markInviteTapped(eventInviteId)
           }
            // A null result from Api.call fails the work and leaves the local store untouched.
            if (result != null) {
                val event = eventDao.getEvent(eventInviteId)
                // An event missing locally still counts as success, because the server call
                // already went through.
                if (event != null) {
                    eventDao.markInviteTapped(event.irlEvent)
                }
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Throwable) {
            // Exceptions are logged and turned into failure, so WorkManager does not retry this
            // work.
            LogUtils.error(getSimpleClassName(), "TapInviteWorker", e)
            Result.failure()
        }
    }

    companion object
}
