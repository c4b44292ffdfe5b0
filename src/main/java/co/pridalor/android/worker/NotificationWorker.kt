/*
 * Posts a local messaging-style notification for a stored activity. A timestamp from the input
 * data selects a NotificationData record in Realm. NotificationBuilderHelper builds the
 * notification, one message is added to its style, and it is posted under an id from
 * NotificationIdHelper.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.pridalor.android.i.RealmProvider
import co.pridalor.android.modules.notification.NotificationBuilderHelper
import co.pridalor.android.modules.notification.NotificationData
import co.pridalor.android.modules.notification.NotificationIdHelper

class NotificationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object

    override fun doWork(): ListenableWorker.Result {
        // If the ACTIVITY_TIME key is missing, the time falls back to 0, and the query then looks
        // for a record whose time is 0.
        val time = inputData.getLong("ACTIVITY_TIME", 0)
        val query = RealmProvider.getRealm().where(NotificationData::class.java)
        query.equalTo("time", time)
        val notificationData = query.findFirst()

        if (notificationData != null) {
            val builder = NotificationBuilderHelper.build(
                applicationContext,
                notificationData
            )

            // The style is read back from a throwaway build, so the new message is appended after
            // any messages the helper already set.
            val messagingStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(builder.build())
            if (messagingStyle != null) {
                messagingStyle.addMessage(
                    NotificationIdHelper.createMessage(
                        applicationContext,
                        notificationData
                    )
                )
                builder.setStyle(messagingStyle)

                // Notification id
                NotificationManagerCompat.from(applicationContext)
                    .notify(NotificationIdHelper.getNotificationId(notificationData), builder.build())
            }
            return ListenableWorker.Result.success()
        }

        // Failure is reached only when no record matches the time.
        return ListenableWorker.Result.failure()
    }

}
