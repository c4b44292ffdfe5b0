/*
 * Clears invite badges in the background: given an invite id, it marks the matching stored event
 * as invited and then calls the invites API. The local update happens before the network call, so
 * it stays applied even if the call fails. The IS_OPENED input chooses which extra parameter is
 * sent.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.InvitesApi
import app.di2.AppInjector
import app.util.LogUtils
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.network.Api
import javax.inject.Inject
import kotlin.collections.set

class RemoveInviteBadgesWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object

    @Inject
    lateinit var eventDao: EventDao
    @Inject
    lateinit var inviteApi: InvitesApi

    init {
        AppInjector.injectRemoveInviteBadgesWorker(this)
    }

    override suspend fun doWork(): Result {
        val inviteId = inputData.getLong("INVITE_ID", 0L)
        val isOpened = inputData.getBoolean("IS_OPENED", true)

        // A missing id reads as 0, so an absent or non-positive id fails before touching the
        // database or network.
        if (inviteId <= 0L) {
            return Result.failure()
        }

        val event = eventDao.getEvent(inviteId)
        event?.let {
            eventDao.markAsInvited(it.irlEvent)
        }

        val params = hashMapOf<String, Any>("invite_id" to inviteId)


        // For example, invite 42 opened sends invite_id 42 and did_open 1, while not opened sends
        // path "invite" instead. IS_OPENED defaults to true.
        if (isOpened) {
            params["did_open"] = 1
        } else {
            params["path"] = "invite"
        }

        return try {
            Api.call {
                inviteApi.removeInviteBadges(params)
            }
            Result.success()
        } catch (e: Throwable) {
            LogUtils.error("RemoveInviteBadgesWorker", e.message, e)
            // Any error from the API call ends in failure, with no retry.
            Result.failure()
        }
    }
}
