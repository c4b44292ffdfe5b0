/*
 * Receives Firebase Cloud Messaging pushes and shows them by one of two paths. A message whose
 * NotificationData type is "chated" is checked with NotificationIdHelper.shouldNotify, handled in
 * a Realm transaction, and passed to a NotificationWorker through WorkManager. Any other message
 * is shown at once from its raw data map through ChatNotification. Refreshed push tokens reach
 * PushTokenHelper only while a user is logged in.
 */
package co.pridalor.android.services

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.models.entities.CurrentUser
import co.pridalor.android.modules.notification.ChatNotification
import co.pridalor.android.modules.notification.NotificationData
import co.pridalor.android.modules.notification.NotificationIdHelper
import co.pridalor.android.utils.PushTokenHelper
import co.pridalor.android.utils.RealmProvider
import co.pridalor.android.utils.StringUtils
import co.pridalor.android.worker.NotificationWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.realm.ImportFlag
import org.json.JSONObject

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {

        // Every message becomes NotificationData first, including those that then take the
        // non-chat path.
        val notification  = NotificationData.create(message.sentTime, message.data)

        if ("chated" == notification.getType()) {
            // need to hide unwanted notifications
            if (NotificationIdHelper.shouldNotify(notification)) {

                // save to db to build notification
                val realm = RealmProvider.getRealm()
                // The transaction is committed before the work is enqueued, so the worker starts
                // only after the commit.
                RealmProvider.beginTransaction(realm)
                realm.b(notification, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
                RealmProvider.commitTransaction(realm)

                // The worker gets only the activity time, under ACTIVITY_TIME.
                val data = Data.Builder()
                    .putLong("ACTIVITY_TIME", notification.getActivityTime())
                    .build()

                val request = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setInputData(data)
                    .build()

                // The unique work name is the notification id, and REPLACE cancels any existing
                // work under that name. Several quick messages for one notification therefore
                // collapse into the latest request.
                WorkManager.getInstance(BaseApplication.instance())
                    .enqueueUniqueWork(NotificationIdHelper.getId(notification).toString(), ExistingWorkPolicy.REPLACE, request)
            }
        } else {
            showNotificationFromData(message.data)
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)

        // Tokens that arrive while logged out are not forwarded.
        if (CurrentUser.isLoggedIn()) PushTokenHelper.updateToken(refreshedToken)
    }

    private fun showNotificationFromData(message: Map<String, Any>) {
        // Without a "message" entry, no notification is shown.
        message["message"]?.let {
            val text = it as String
            // Each field is read as a nullable String, so a missing key gives null.
            val activityId = message["activity_id"] as String?
            val receivedObject = message["object"] as String?
            val receivedType = message["type"] as String?
            val reason = message["reason"] as String?
            val receivedInviteId = message["invite_id"] as String?
            val receivedListId = message["list_id"] as String?
            var receivedUserId = message["user_id"] as String?
            val receivedObjectId = message["object_id"] as String?
            val action = message["action"] as String?

            val notifTitle = message["notif_title"] as String?
            val title = if (StringUtils.isEmpty(notifTitle)) "IRL" else notifTitle

            // If notif_creator holds JSON with a user_id, that id replaces user_id. A missing
            // entry, invalid JSON or a missing key is swallowed, and the plain user_id is kept.
            try {
                val notifCreator = message["notif_creator"] as String?
                receivedUserId = JSONObject(notifCreator).getString("user_id")
            } catch (ignored: Exception) {
            }

            // "42" gives 42, while a missing or non-numeric value such as "abc" gives null.
            val inviteId = receivedInviteId?.toLongOrNull()

            val notification = ChatNotification(
                this,

                text,
                receivedObject,
                receivedType,
                reason,

                inviteId,
                receivedListId,
                receivedUserId,
                receivedObjectId,

                title,
                action,
                activityId,

                true
            )

            // If build returns null, nothing is shown.
            val builder = notification.build()
            builder?.let {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .notify(notification.notificationId, it.build())
            }
        }
    }
}
