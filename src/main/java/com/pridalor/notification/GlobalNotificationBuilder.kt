/*
 * Builds and caches one NotificationCompat.Builder per chat channel id. getNotificationBuilder
 * returns the cached builder when there is one. Otherwise it creates the channel and wires
 * content, reply and delete PendingIntents. It then applies a MessagingStyle, publishes a
 * conversation shortcut through createShortcut and stores the result. removeNotificationBuilder
 * drops an entry, so the next request builds that channel's builder from scratch.
 */
package com.pridalor.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.notification.receiver.NotificationDeleteReceiver
import com.pridalor.notification.service.MessagingIntentService
import app.util.LogUtils
import app.chat.getSimpleClassName
import app.core.AppFacade
import notifications.ShareShortcutHelper
import java.util.HashMap

object GlobalNotificationBuilder {

    /**
     * Keyed by channel id; a cached builder keeps the intents, person and style it was first built
     * with until its entry is removed.
     */
    private val notificationBuilders = HashMap<String, NotificationCompat.Builder>()

    /**
     * Returns null without publishing anything when ShareShortcutHelper has no id for the
     * notification. Otherwise it returns the id even when the push threw, because that failure is
     * only logged.
     */
    private fun createShortcut(
        context: Context,
        notification : UserNotification,
        person: Person,
        title: String,
        appFacade: AppFacade
    ): String? {
        val shortcutId = ShareShortcutHelper.INSTANCE.channelIdFor(notification) ?: return null
        try {
            val shortcut = ShortcutInfoCompat.Builder(context, shortcutId)
                .setPerson(person)
                .setIntent(appFacade.createNotificationIntent(context, notification).apply { action = Intent.ACTION_VIEW })
                .setCategories(ShareShortcutHelper.INSTANCE.getShareTargetCategories())
                .setIcon(person.icon)
                .setLongLabel(title)
                .setShortLabel(title)
                .setLongLived(true)
                .build()
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
        } catch (t: Throwable) {
            LogUtils.warning(GlobalNotificationBuilder.getSimpleClassName(), "pushShortcut", t)
        }
        return shortcutId
    }

    /**
     * Removing an absent key does nothing.
     */
    fun removeNotificationBuilder(channelId: String) {
        notificationBuilders.remove(channelId)
    }

    suspend fun getNotificationBuilder(
        context: Context,
        notificationRepository: NotificationRepository,
        notification: UserNotification,
        channelId: String,
        appFacade: AppFacade
    ): NotificationCompat.Builder {
        // Derived from the channel id and used as the request code for the reply and delete
        // PendingIntents, so FLAG_CANCEL_CURRENT replaces that channel's previous intent of the
        // same kind.
        val id = NotificationUtil.getNotificationId(channelId)
        // Cache hit: only the defaults are reset; text, style and intents stay as they were first
        // built.
        notificationBuilders[channelId]?.let { builder ->
            builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            return builder
        }

        val pInstance = NotificationUtil.createMessageChannel(context, notification)
            .let { NotificationCompat.Builder(context, it) }

        val contentIntent = createContentIntent(context, id, notification, appFacade)
        pInstance.setContentIntent(contentIntent)

        val replyLabel: String = context.getString(R.string.reply_label)
        // RemoteInput.getResultsFromIntent returns the typed reply under this key.
        val remoteInput = RemoteInput.Builder("co.pridalor.android.modules.notification.extra.REPLY").apply {
            setLabel(replyLabel)
        }.build()

        val replyIntent: PendingIntent
        // Inline replies need API 24 (N); on older versions the reply action falls back to the
        // content intent and opens the app instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            replyIntent = Intent(context, MessagingIntentService::class.java).apply {
                action = "co.pridalor.android.modules.notification.action.REPLY"
                putExtra(
                    "co.pridalor.android.modules.notification.extra.NOTIFICATION_ID",
                    notification.notificationId
                )
            }.run { PendingIntent.getService(context, id, this, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE) }
        } else {
            replyIntent = contentIntent
        }

        val replyAction = NotificationCompat.Action.Builder(R.drawable.reply_action_icon, replyLabel, replyIntent)
            .addRemoteInput(remoteInput)
            .setShowsUserInterface(false)
            .setAllowGeneratedReplies(true)
            .setSemanticAction(1)
            .build()

        pInstance.addAction(replyAction)
        val person =
            NotificationUtil.getShortcutPerson(context, notificationRepository, notification)
        // Used as the conversation title and as both shortcut labels; falls back to the app name
        // when the notification has no title.
        val title: String = notification.irlNotification.title ?: context.getString(R.string.app_name)
        val messagingStyle = NotificationCompat.MessagingStyle(person)

        // Direct-message channels carry no conversation title
        if (!channelId.startsWith("dm_")) {
            messagingStyle.setConversationTitle(title)
            // A channel id such as "group_7" gets the title and group flag; "dm_7" leaves both
            // unset.
            messagingStyle.setGroupConversation(true)
        }

        pInstance.setStyle(messagingStyle)

        val shortcutId = createShortcut(context, notification, person, title, appFacade)
        if (shortcutId != null) {
            pInstance.setShortcutId(shortcutId)
        }

        // Sent when the notification is dismissed and carries the channel id; immutable because
        // nothing is filled in later.
        val deleteIntent = Intent(context, NotificationDeleteReceiver::class.java).apply {
            putExtra("CHAT_CHANNEL_ID", channelId)
        }.run {
            PendingIntent.getBroadcast(
                context,
                id,
                this,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // with(NotificationUtil) brings its applySmallIcon extension into scope, and the chain
        // continues on its return value. setOnlyAlertOnce limits sound and vibration to the first
        // post while the notification is still showing.
        with(NotificationUtil) { pInstance.setContentText(notification.irlNotification.message).applySmallIcon(context) }
            .setDeleteIntent(deleteIntent)
            .setContentIntent(contentIntent)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setCategory("msg")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setOnlyAlertOnce(true)
        notificationBuilders[channelId] = pInstance
        return pInstance
    }

    private fun createContentIntent(
        context: Context,
        i: Int,
        notification: UserNotification,
        appFacade: AppFacade
    ): PendingIntent {
        return appFacade.createNotificationPendingIntent(
            context,
            i,
            notification
        )
    }
}
