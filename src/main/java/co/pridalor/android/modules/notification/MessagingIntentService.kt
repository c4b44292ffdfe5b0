/*
 * Handles an inline reply typed into a chat notification: it reads the reply text and the
 * notification time from the intent, queries the stored NotificationData using that time, and
 * posts the reply to the chat API from the service's background thread. On a successful response
 * the stored record gets the reply text, the new timestamp and the current user as sender, and the
 * notification is rebuilt with the reply added to its messaging style. On a failed response or an
 * IOException, the notification is reissued from the unchanged record.
 */
package co.pridalor.android.modules.notification

import android.app.IntentService
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import co.pridalor.android.di.Injector
import co.pridalor.android.helpers.ParamsHelper
import co.pridalor.android.models.entities.Chat
import co.pridalor.android.models.entities.CurrentUser
import co.pridalor.android.utils.RealmProvider
import com.pridalor.appbase.api.InviteApi
import com.pridalor.appbase.logging.Logger
import io.realm.ImportFlag
import java.io.IOException
import javax.inject.Inject

/**
 * IntentService runs onHandleIntent on one background thread, one intent at a time, so sendReply
 * can wait on the network without blocking the main thread.
 */
class MessagingIntentService : IntentService(TAG) {

    @Inject
    lateinit var inviteApi: InviteApi

    init {
        // Injection runs in init, before any intent is handled, so inviteApi is set by the time
        // sendReply uses it.
        Injector.AppComponent.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        Log.d(TAG, "onHandleIntent(): $intent")

        // A null intent, or any action other than ACTION_REPLY, is ignored.
        if (intent != null) {
            if (ACTION_REPLY == intent.action) {
                // Nothing is sent when the intent has no remote input results or no text under
                // EXTRA_REPLY_TEXT.
                getReplyText(intent)?.let {
                    sendReply(it.toString(), getNotificationTime(intent))
                }
            }
        }
    }

    private fun getReplyText(intent: Intent) : CharSequence? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        return remoteInput?.getCharSequence(EXTRA_REPLY_TEXT)
    }

    private fun sendReply(reply: String, notificationTime: Long) {
        val realm = RealmProvider.getRealm()

        // The query uses the "time" field and the time from the intent. If the chain yields null,
        // nothing is sent and no notification is reissued.
        realm.where(NotificationData::class.java)
            .apply {
                a("time", notificationTime)
            }
            .g()
            ?.let { notificationData ->

                // format params
                val chatId = Chat.newPrimaryKey()
                // One timestamp serves every field: whole seconds in query (12345678 ms becomes
                // 12345 by integer division), the full milliseconds as a string in params, and
                // milliseconds on the stored record.
                val timestamp = System.currentTimeMillis()

                // query is nested into params under post_chat_data, so it is built first.
                val query = hashMapOf<String, Any>().apply {
                    ParamsHelper.addParam(this, "user_id", CurrentUser.get().getId())
                    ParamsHelper.addParam(this, "primaryKey", chatId)
                    ParamsHelper.addParam(this, "timestamp", timestamp / 1000)
                    ParamsHelper.addParam(this, "message", reply)
                }

                val params = hashMapOf<String, Any>().apply {
                    ParamsHelper.addParam(this, "invite_id", notificationData.getInviteId())
                    ParamsHelper.addParam(this, "chat", reply)
                    ParamsHelper.addParam(this, "timestamp", timestamp.toString())
                    // Replies here are plain text, so the picture, giphy, video and default flags
                    // are all sent as 0.
                    ParamsHelper.addParam(this, "has_picture", 0)
                    ParamsHelper.addParam(this, "has_giphy", 0)
                    ParamsHelper.addParam(this, "has_video", 0)
                    ParamsHelper.addParam(this, "is_default", 0)
                    ParamsHelper.addParam(this, "post_chat_data", query)
                }

                // send message
                try {
                    // An IOException thrown anywhere in this chain goes to the catch below, which
                    // reissues the original notification.
                    val response = inviteApi
                        .postChatSync(params)
                        .c()

                    // Only a successful response changes the stored record. Otherwise the record
                    // is left as it was, and the notification is shown again from it.
                    if (response.isSuccessful) {

                        // update existing
                        RealmProvider.beginTransaction(realm)
                        val replyNotification = realm.a(notificationData)

                        replyNotification.setTimestamp(timestamp)
                        replyNotification.setMessage(reply)

                        // override sender & ids
                        CurrentUser.get()?.let { user ->
                            val sender  = NotificationUser().apply {
                                setId(user.getId())
                                setImageUrl(user.getImageUrl())
                                setName(user.getName())
                                setUsername(user.getUsername())
                                setDisplayName(user.getDisplayName())
                            }

                            replyNotification.setSender(sender)
                        }

                        // CHECK_SAME_VALUES_BEFORE_SET is a Realm import flag that skips writing
                        // fields whose values have not changed.
                        realm.b(replyNotification, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
                        RealmProvider.commitTransaction(realm)

                        // The notification is built from the updated record, and its
                        // MessagingStyle is extracted so the reply can be added as one more
                        // message.
                        val builder = NotificationBuilderHelper.build(applicationContext, replyNotification)
                        val messagingStyle =
                            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(builder.build())

                        // If the built notification carries no MessagingStyle, nothing is reissued
                        // on the success path.
                        messagingStyle?.let {
                            it.addMessage(NotificationIdHelper.createPerson(applicationContext, replyNotification))

                            builder.setStyle(it)

                            // Issue the notification.
                            NotificationManagerCompat.from(applicationContext)
                                .notify(NotificationIdHelper.getId(replyNotification), builder.build())
                        }
                    } else {
                        // show chat
                        val builder = NotificationBuilderHelper.build(applicationContext, notificationData)

                        // Issue the notification.
                        NotificationManagerCompat.from(applicationContext)
                            .notify(NotificationIdHelper.getId(notificationData), builder.build())
                    }
                } catch (ex: IOException) {
                    // The failure is only logged, with no retry, and the user sees the
                    // notification again.
                    Logger.error(TAG, ex.message)

                    // show chat
                    val builder = NotificationBuilderHelper.build(applicationContext, notificationData)

                    // Issue the notification.
                    NotificationManagerCompat.from(applicationContext)
                        .notify(NotificationIdHelper.getId(notificationData), builder.build())
                }
            }
    }

    private fun getNotificationTime(intent: Intent) : Long {
        // Defaults to 0 when the extra is missing, and the stored notification is then queried
        // with time 0.
        return intent.getLongExtra(EXTRA_NOTIFICATION_TIME, 0)
    }

    companion object {
        private const val TAG = "MessagingIntentService"

        const val ACTION_REPLY = "co.pridalor.android.modules.notification.action.REPLY"
        const val EXTRA_REPLY_TEXT = "co.pridalor.android.modules.notification.extra.REPLY"
        const val EXTRA_NOTIFICATION_TIME = "co.pridalor.android.modules.notification.extra.NOTIFICATION_TIME"
    }
}
