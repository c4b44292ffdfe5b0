/*
 * Handles the inline reply action of a notification. When an intent with the reply action arrives,
 * the typed text is read from the RemoteInput results and the notification id from an extra, and
 * both must pass the isNonEmpty checks. The reply is then handled in a coroutine on the injected
 * application scope, so onHandleIntent returns without waiting for it. That coroutine loads the
 * notification on the IO dispatcher and sends the reply to the chat found for it. It then queues a
 * one-time NotificationWorker keyed by the notification id. Injection must run before any injected
 * field is read.
 */
package com.pridalor.notification.service

import android.app.IntentService
import android.content.Intent
import androidx.core.app.RemoteInput
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.chat3.ChatRequestData
import com.pridalor.notification.NotificationRepository
import com.pridalor.notification.di.NotificationComponentProvider
import com.pridalor.notification.worker.NotificationWorker
import app.ui.TextUtilsKt
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import app.util.LogUtils
import notifications.ShareShortcutHelper

class MessagingIntentService : IntentService(MESSAGE_INTENT_NAME) {

    /**
     * These four fields are set by the inject call at the start of onHandleIntent; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var ioDispatcher: CoroutineDispatcher
    @Inject lateinit var mainDispatcher: CoroutineDispatcher
    @Inject lateinit var applicationScope: CoroutineScope

    override fun onHandleIntent(intent: Intent?) {
        (applicationContext as NotificationComponentProvider).getNotificationComponent().inject(this)
        LogUtils.debug(MESSAGE_INTENT_NAME, "onHandleIntent(): $intent")
        // A null intent or any other action is ignored without logging beyond the debug line.
        if (intent != null && intent.action == ACTION_REPLY) {
            val reply = getReplyText(intent)
            val notificationId = getNotificationId(intent)
            if (reply != null && notificationId != null) {
                // Both values are already non-null here; the reply is handled only when both pass
                // isNonEmpty.
                if (TextUtilsKt.isNonEmpty(reply) && TextUtilsKt.isNonEmpty(notificationId)) {
                    handleActionReply(reply, notificationId)
                }
            }
        }
    }

    private fun getReplyText(intent: Intent): String? {
        // Returns null when the intent carries no RemoteInput results, which makes the reply null.
        val results = RemoteInput.getResultsFromIntent(intent)

        if (results != null) {
            val chatReply: CharSequence? = results.getCharSequence(EXTRA_REPLY)
            if (chatReply != null) {
                return chatReply.toString()
            }
        }
        return null
    }

    private fun getNotificationId(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_NOTIFICATION_ID)
    }

    private fun enqueueNotificationWork(notificationId: String) {
        // The worker reads the notification id back from its input data under WORKER_DATA_KEY.
        val data = Data.Builder().putString(WORKER_DATA_KEY, notificationId).build()

        val notificationWork = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setInputData(data).build()

        // Unique work is named by the notification id with REPLACE, so enqueuing again for the
        // same id replaces the pending request and one job per id stays queued.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(
                notificationId,
                ExistingWorkPolicy.REPLACE,
                notificationWork
            )
    }

    private fun handleActionReply(reply: String, notificationId: String) {
        // Launched on the application scope, not the service's worker thread, so the send can
        // continue after onHandleIntent returns.
        applicationScope.launch(mainDispatcher) {
            try {
                // If the repository returns no notification, the coroutine ends and no work is
                // enqueued.
                val notification = withContext(ioDispatcher) {
                    notificationRepository.getNotificationById(notificationId)
                } ?: return@launch

                // Without a chat the reply is not sent, but the notification is still refreshed
                val chatId = ShareShortcutHelper.INSTANCE.channelIdFor(notification)
                if (chatId != null) {
                    val chatRequestData = ChatRequestData.FACTORY.createText(
                        reply, null
                    )
                    val baseChat = notificationRepository.sendChat(
                        channelId = chatId,
                        data = chatRequestData,
                        // A reply that the backend refused: logged, and the notification shown again.
                        onError = { e ->
                            LogUtils.error(MESSAGE_INTENT_NAME, e.message, e)
                            enqueueNotificationWork(notificationId)
                        }
                    )
                }
                // Runs whether or not a chat id was found.
                enqueueNotificationWork(notificationId)
            } catch (e: Throwable) {
                // A failure in the lookup, the send or the enqueue is only logged; if it happens
                // before the enqueue, no work is queued.
                LogUtils.error(MESSAGE_INTENT_NAME, e.message, e)
            }
        }
    }

    /**
     * Whoever builds the reply intent must use these same action and extra strings, since
     * onHandleIntent compares against them.
     */
    companion object {

        const val WORKER_DATA_KEY = "NOTIFICATION_ID"
        const val MESSAGE_INTENT_NAME = "MessagingIntentService"
        const val ACTION_REPLY = "co.pridalor.android.modules.notification.action.REPLY"

        const val EXTRA_REPLY = "co.pridalor.android.modules.notification.extra.REPLY"
        const val EXTRA_NOTIFICATION_ID = "co.pridalor.android.modules.notification.extra.NOTIFICATION_ID"
    }
}
