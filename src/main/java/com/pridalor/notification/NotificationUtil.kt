/*
 * Builds, routes and cancels the app's Android notifications from a single stateful object.
 * Incoming UserNotification data flows through createContentIntent, which copies fields into
 * Intent extras, then through buildNotification or createMessage, which produce a
 * NotificationCompat builder or a MessagingStyle message. On API 26 and above, createChannel and
 * createMessageChannel register the matching channels, and clearOldNotificationChannels deletes
 * every channel outside the kept set. Sender and group images are made by blocking Glide loads or
 * drawn on a Canvas. The activeChannelId field is shared state: it suppresses notifications for
 * the chat channel currently on screen.
 */
package com.pridalor.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import imageoptions.ImageRequestOptions
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.avatar.AvatarComponent
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.enums.DataType
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.notifications.ExploreNotificationAction
import com.pridalor.core.model.notifications.IRLUserNotification
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.notification.analytics.UserNotificationException
import com.pridalor.notification.model.ExploreNotificationData
import com.pridalor.notification.receiver.NotificationDeleteReceiver
import com.pridalor.notification.worker.CancelNotificationWorker
import notifications.ArrayResourceIds
import notifications.ColorResourceIds
import notifications.DrawableResourceIds
import notifications.ShareShortcutHelper
import app.directmessage.item.DirectMessageItem
import app.core.AppFacade
import app.chat.getSimpleClassName
import app.ui.TextUtilsKt
import app.util.DpConverter
import app.util.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds all state at object level, so every caller in the process shares one activeChannelId.
 */
object NotificationUtil {

    /**
     * Id of the chat channel currently open, or null when none is open. setActiveChannelId writes
     * it and clearActiveChannel resets it. isNotActiveChatChannel, isNotActiveChannel and
     * isFromOtherSender read it to decide whether a notification should be shown.
     */
    private var activeChannelId: String? = null

    /**
     * Returns true when no channel is active, since null never equals a non-null objectId.
     */
    fun isNotActiveChatChannel(objectId: String): Boolean {
        return activeChannelId != objectId
    }

    fun setActiveChannelId(channelId: String) {
        activeChannelId = channelId
    }

    /**
     * Removes the visible notification for a chat channel and schedules CancelNotificationWorker
     * to finish the cancellation for the object. The system cancel runs only when channelId is
     * non-null, because the notification id is derived from the channel id. The worker is enqueued
     * in every case.
     */
    fun cancelNotification(context: Context,
                           objectId: Long,
                           objectName: String?,
                           channelId: String?) {
        if (channelId != null) {
            // Must use the same channel-id-to-int mapping as the code that posted the
            // notification, or cancel would target a different id.
            val notificationId: Int = getNotificationId(channelId)
            val mNotificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.cancel(notificationId)
        }

        // The keys match those read by cancelNotificationFromIntent and set on the delete intent
        // in buildNotification. The worker receives the same three values.
        val data: Data = Data.Builder()
            .putString("CHAT_CHANNEL_ID", channelId)
            .putLong("object_id", objectId)
            .putString("object", objectName)
            .build()
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(CancelNotificationWorker::class.java)
            .setInputData(data)
            .build()
        // The unique work name is the object id. With REPLACE, a second cancel for the same object
        // replaces any pending request instead of queueing a duplicate.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(objectId.toString(),
                ExistingWorkPolicy.REPLACE,
                workRequest)
    }

    /**
     * Entry point for the delete broadcast. A null intent does nothing. A missing object_id
     * becomes -1, so the work is still enqueued under the name "-1". The delete intent built in
     * buildNotification carries no CHAT_CHANNEL_ID, so that path skips the system cancel and only
     * enqueues the worker.
     */
    fun cancelNotificationFromIntent(context: Context, intent: Intent?) {
        intent?.let {
            val objectId: Long = it.getLongExtra("object_id", -1)
            val objectName: String? = it.getStringExtra("object")
            val channelId: String? = it.getStringExtra("CHAT_CHANNEL_ID")
            cancelNotification(context, objectId, objectName, channelId)
        }
    }

    /**
     * Cancels by user id with object name "user". Because no channel id is passed, only the worker
     * runs.
     */
    fun cancelUserNotification(context: Context, userId: Long) {
        cancelNotification(context, userId, "user", null)
    }

    /**
     * Copies the routing fields of a notification into the intent extras so the opened screen can
     * find its target. Optional fields are added only when non-null, so absent keys mean absent
     * data. Returns the same intent instance, because putExtra returns its receiver.
     */
    private fun putNotificationExtras(notification: UserNotification, intent: Intent): Intent {
        val irlNotification: IRLUserNotification = notification.irlNotification
        if (irlNotification.activityId != null) {
            intent.putExtra("activity_id", irlNotification.activityId)
        }
        if (irlNotification.objectName != null) {
            intent.putExtra("object", irlNotification.objectName)
        }
        if (irlNotification.type != null) {
            intent.putExtra("type", irlNotification.type)
        }
        if (irlNotification.reason != null) {
            intent.putExtra("reason", irlNotification.reason)
        }
        if (irlNotification.listId != null) {
            intent.putExtra("list_id", irlNotification.listId)
        }
        // The null check is on irlNotification.userId, but the value stored comes from
        // notification.userId.
        if (irlNotification.userId != null) {
            intent.putExtra("user_id", notification.userId)
        }
        // Object-specific ids are added only for positive ids. When isUser holds, the user_id
        // written above is overwritten with objectId.
        if (irlNotification.objectId > 0) {
            intent.putExtra("object_id", irlNotification.objectId)
            val objectId: Long = irlNotification.objectId
            // Only the first matching kind gets its typed key. For example, a notification that is
            // both an invite and a group receives invite_id only.
            if (irlNotification.isInvite) {
                intent.putExtra("invite_id", objectId)
            } else if (irlNotification.isGroup) {
                intent.putExtra("GROUP_ID", objectId)
            } else if (irlNotification.isDirectMessage) {
                intent.putExtra("DIRECT_MESSAGE_ID", objectId)
            } else if (irlNotification.isUser) {
                intent.putExtra("user_id", objectId)
            }
        }
        // Action-specific extras, including explore data, are attached only when an action is
        // present.
        if (irlNotification.action != null) {
            intent.putExtra("action", irlNotification.action)
            if ("open_link" == irlNotification.action) {
                irlNotification.link?.let {
                    intent.putExtra("link", it)
                }
            }
            if ("create_invite" == irlNotification.action) {
                irlNotification.suggestedEventId?.let {
                    intent.putExtra("SUGGESTED_INVITE_ID", it)
                }
            }
            if ("create_group" == irlNotification.action) {
                irlNotification.suggestedGroupId?.let {
                    intent.putExtra("SUGGESTED_GROUP_ID", it)
                }
            }
            // The poll case writes object and object_id again, even when objectId is not positive.
            // It also converts the suggested options list to an array for the extra.
            if ("create_poll" == irlNotification.action) {
                intent.putExtra("object", irlNotification.objectName)
                intent.putExtra("object_id", irlNotification.objectId)
                intent.putExtra("POLL_TITLE", irlNotification.suggestedPollTitle)
                intent.putExtra("POLL_OPTIONS",
                    notification.suggestedPollOptions.toTypedArray())
            }
            val exploreActionData: ExploreNotificationAction? = notification.exploreActionData
            if (exploreActionData != null) {
                // An entityTypes value that matches no ExploreScope value gives a null scope
                // rather than an error.
                val exploreData = ExploreNotificationData(
                    ExploreScope.values().firstOrNull { it.value == exploreActionData.entityTypes },
                    exploreActionData.sectionKey,
                    exploreActionData.categoryIds,
                    exploreActionData.locationId,
                    exploreActionData.latitude,
                    exploreActionData.longitude
                )
                intent.putExtra("EXPLORE_ACTION_DATA", exploreData)
            }
        }
        val isPushNotification: Boolean = irlNotification.isPushNotification
        intent.putExtra("is_push_notification", isPushNotification)
        // SUB_OBJECT_ID and is_push_notification are always written, whatever the action.
        return intent.putExtra("SUB_OBJECT_ID", irlNotification.subObjectId)
    }

    /**
     * Picks the message channel by kind: direct message, then group, then invite, then other. The
     * resolved localized string serves as both channel id and display name. Below API 26 nothing
     * is registered and the empty string is returned.
     */
    fun createMessageChannel(context: Context, notification: UserNotification): String {
        var channelId: String = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = when {
                notification.isDirectMessage -> context.getString(directMessageChannelNameResource)
                notification.isGroup -> context.getString(groupMessageChannelNameResource)
                notification.isInvite -> context.getString(inviteMessageChannelNameResource)
                else -> context.getString(otherMessageChannelNameResource)
            }
            val messagesGroupName: String = context.getString(messagesGroupNameResource)
            val channelName: String = channelId
            // Creating a channel whose id already exists does not reset the importance the user
            // has set. Android updates only its name and description.
            val mChannel: NotificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            mChannel.description = channelName
            mChannel.enableVibration(true)
            // VISIBILITY_PRIVATE hides the message text on a secure lock screen. Channels from
            // createChannel use PUBLIC.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val mNotificationManager: NotificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The messages group uses its localized name as both id and label.
            // clearOldNotificationChannels keeps channels by this group id.
            mNotificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(messagesGroupName, messagesGroupName))
            mChannel.group = messagesGroupName
            mNotificationManager.createNotificationChannel(mChannel)
        }
        return channelId;
    }

    /**
     * Picks the general channel by kind: group, then invite, then user, else default. It calls the
     * NotificationChannel API unguarded, so callers must be on API 26 or higher; buildNotification
     * checks this. The group, invite and user channels each sit in a group whose id equals the
     * channel id. The default channel has no group.
     */
    fun createChannel(context: Context, notification: UserNotification): String {
        val mNotificationManager: NotificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // lateinit is safe here, because every branch of the when below assigns channelId.
        lateinit var channelId: String;
        var channelGroupId: String? = null;
        when {
            notification.isGroup -> channelGroupId = context.getString(groupChannelNameResource).also { channelId = it }
            notification.isInvite -> channelGroupId = context.getString(inviteChannelNameResource).also { channelId = it }
            notification.isUser -> channelGroupId = context.getString(userChannelNameResource).also { channelId = it }
            else -> channelId = context.getString(defaultChannelNameResource)
        }
        val channelName: String = channelId
        val mChannel: NotificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        if (channelGroupId != null) {
            mNotificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(channelGroupId, channelGroupId))
            mChannel.group = channelGroupId
        }

        mChannel.description = channelName
        mChannel.enableVibration(true)
        // An Android vibration pattern alternates off and on durations in milliseconds. This one
        // waits 200 ms, vibrates 200, pauses 200, then vibrates 200.
        mChannel.vibrationPattern = longArrayOf(200, 200, 200, 200)
        mChannel.enableLights(true)
        mChannel.lightColor = ResourcesCompat.getColor(context.resources, ColorResourceIds.irlOcean400, null)
        mChannel.setShowBadge(true)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        mNotificationManager.createNotificationChannel(mChannel)
        return channelId
    }

    /**
     * Deletes every channel whose group is not one of the four kept group ids and whose id is not
     * the default channel. All channels made by createChannel and createMessageChannel therefore
     * survive. Since the ids are localized strings, after a locale change the channels under the
     * old names fall outside the kept set and are deleted.
     */
    fun clearOldNotificationChannels(context: Context,
                                     notificationManager: NotificationManager) {
        val keepGroups: List<String> = listOf(context.getString(messagesGroupNameResource),
            context.getString(groupChannelNameResource),
            context.getString(inviteChannelNameResource),
            context.getString(userChannelNameResource))
        try {
            val notificationChannels: List<NotificationChannel> = notificationManager.getNotificationChannels()
            for (channel: NotificationChannel in notificationChannels) {
                // An ungrouped channel has a null group, which the list never contains. Such a
                // channel survives only if it is the default channel.
                if (!keepGroups.contains(channel.group)
                    && channel.id != context.getString(defaultChannelNameResource)) {
                    // Each delete has its own catch, so one failure is logged and the loop
                    // continues with the remaining channels.
                    try {
                        notificationManager.deleteNotificationChannel(channel.id)
                    } catch (e: Throwable) {
                        LogUtils.error(this.getSimpleClassName(),
                            "clearOldNotificationChannels",
                            e)
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtils.error(this.getSimpleClassName(), "notificationChannels", e)
        }
    }

    /**
     * The notification id is the channel id's String.hashCode. The same channel id always maps to
     * the same int, which lets cancelNotification cancel without a stored id.
     */
    fun getNotificationId(channelId: String): Int {
        return channelId.hashCode()
    }

    /**
     * Chooses how to draw the sender image from the runtime type. IRLUser and User are first
     * converted to Friend, and the recursive call lands in the Friend branch. Null or an unknown
     * type gets the default avatar. Every path blocks on Glide or draws synchronously, so the call
     * runs off the main thread.
     */
    fun createSenderBitmap(context: Context, obj: Any?): Bitmap? {
        val size: Int = context.resources.getDimensionPixelSize(R.dimen.person_size)
        return when (obj) {
            is IRLUser -> {
                val friend: Friend = Friend.fromUser(obj)
                createSenderBitmap(context, friend)
            }
            is User -> {
                val friend: Friend = Friend.fromUser(obj.irlUser)
                createSenderBitmap(context, friend)
            }
            is Friend -> {
                createFriendBitmap(context, obj, size)
            }
            is GroupItem -> {
                createGroupBitmap(context, obj, size)
            }
            is DirectMessageItem -> {
                createConversationBitmap(context, obj, size)
            }
            is Plan -> {
                createPlanBitmap(context, obj, size)
            }
            else -> {
                createDefaultBitmap(context, size)
            }
        }
    }

    /**
     * With no title, composes the conversation image from the main and secondary avatar
     * components. With a title, loads item.title directly through Glide as the image source.
     */
    private fun createConversationBitmap(context: Context, item: DirectMessageItem, size: Int): Bitmap? {
        var bitmap: Bitmap? = null
        if (item.title.isNullOrEmpty()) {
            val mainAvatarSize: Int = context.resources.getDimensionPixelSize(R.dimen.avatar_size)
            var mainAvatar: Bitmap? = item.directMessage.mainAvatar?.let {
                createAvatarBitmap(context, it, mainAvatarSize)
            }
            var secondaryAvatar: Bitmap? = null
            // Two small avatars are drawn only when both can be made at avatar_size. Otherwise the
            // main avatar is redrawn at the full size and mainAvatar is cleared, so the drawing
            // step below takes the single-avatar layout.
            if (mainAvatar != null) {
                val secondAvatarState: AvatarComponent? = item.directMessage.secondaryAvatar
                secondaryAvatar =
                    secondAvatarState?.let { createAvatarBitmap(context, it, mainAvatarSize) }
                if (secondAvatarState == null || secondaryAvatar == null) {
                    // Only one avatar available: show the main avatar at full size
                    secondaryAvatar =
                        item.directMessage.mainAvatar?.let { createAvatarBitmap(context, it, size) }
                    mainAvatar = null
                }
            }
            // Reached when the main avatar could not be made. The secondary component is then
            // tried at full size, and if that also fails the result is a plain grey square.
            if (secondaryAvatar == null) {
                secondaryAvatar =
                    item.directMessage.secondaryAvatar?.let { createAvatarBitmap(context, it, size) }
            }
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap?.let {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val currentBitmap = it
                val canvas = Canvas(currentBitmap)
                canvas.drawColor(Color.parseColor("#F5F5F5"))
                val padding: Float = DpConverter.dpToPx(0f)
                // In the two-avatar layout, the main avatar goes to the bottom-right corner and
                // the secondary is drawn afterwards, on top, offset 6 dp from the top-left. For
                // example, with size 96 px, avatar 64 px and 6 dp equal to 12 px, the main avatar
                // sits at (20,20) and the secondary at (12,12).
                val secondaryAvatarOffset: Float = if (mainAvatar == null) {
                    padding
                } else {
                    val position: Float =
                        size - mainAvatarSize - DpConverter.dpToPx(6f)
                    canvas.drawBitmap(mainAvatar, position, position, paint)
                    DpConverter.dpToPx(6f)
                }
                secondaryAvatar?.let {
                    canvas.drawBitmap(it, secondaryAvatarOffset,
                        secondaryAvatarOffset, paint)
                }
            }
        } else {
            bitmap = Glide.with(context)
                .asBitmap()
                .load(item.title)
                .apply(ImageRequestOptions.defaultOptions())
                .submit(size, size)
                .get()
        }
        return bitmap
    }

    /**
     * Text avatars are drawn from a placeholder drawable coloured by backgroundColor, and null
     * content shows "?". Color.parseColor throws IllegalArgumentException on an unparsable colour
     * string. Image avatars block on a Glide load of the content at the given size.
     */
    private fun createAvatarBitmap(context: Context, component: AvatarComponent, size: Int): Bitmap? {
        return if (component.isText()) {
            val color: Int = Color.parseColor(component.backgroundColor)
            TextUtilsKt.createPlaceholderDrawable(component.content ?: "?",
                context,
                color,
                size)?.let {
                // A drawable with no intrinsic size gets a 1x1 bitmap, because Bitmap.createBitmap
                // rejects zero or negative dimensions.
                val bitmap: Bitmap = if (it.intrinsicWidth <= 0 || it.intrinsicHeight <= 0) {
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(bitmap)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
                bitmap
            }
        } else {
            Glide.with(context)
                .asBitmap()
                .load(component.content)
                .apply(ImageRequestOptions.defaultOptions())
                .submit(size, size)
                .get()
        }
    }

    /**
     * Mirrors the conversation layout, with secondFriend in the bottom-right corner and
     * firstFriend at the top-left. Here the main avatar is drawn last, so it overlaps the other
     * one.
     */
    private fun createGroupBitmap(context: Context, item: GroupItem, size: Int): Bitmap? {
        var bitmap: Bitmap? = null
        if (item.title.isNullOrEmpty()) {
            val mainAvatarSize: Int = context.resources.getDimensionPixelSize(R.dimen.avatar_size)
            val mainAvatar: Bitmap? = item.secondFriend?.let {
                createFriendBitmap(context, it, mainAvatarSize)
            }
            var secondaryAvatar: Bitmap? = null
            var bothAvatars: Boolean = false
            if (mainAvatar != null) {
                secondaryAvatar = item.firstFriend?.let {
                    createFriendBitmap(context, it, mainAvatarSize)
                }
                secondaryAvatar?.let {
                    bothAvatars = true
                }
            }
            // Without both avatars, firstFriend is redrawn at full size. The top-left avatar is
            // still placed at the 6 dp offset, and a main avatar that did load is still drawn in
            // its corner.
            if (!bothAvatars) {
                secondaryAvatar = item.firstFriend?.let {
                    createFriendBitmap(context, it, size)
                }
            }
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap?.let {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val currentBitmap = it
                val canvas = Canvas(currentBitmap)
                canvas.drawColor(Color.parseColor("#F5F5F5"))
                if (secondaryAvatar != null) {
                    canvas.drawBitmap(secondaryAvatar,
                        DpConverter.dpToPx(6f),
                        DpConverter.dpToPx(6f),
                        paint)
                }
                if (mainAvatar != null) {
                    val position: Float =
                        size - mainAvatarSize - DpConverter.dpToPx(6f)
                    canvas.drawBitmap(mainAvatar, position, position, paint)
                }
            }
        } else {
            bitmap = Glide.with(context)
                .asBitmap()
                .load(item.title)
                .apply(ImageRequestOptions.defaultOptions())
                .submit(size, size)
                .get()
        }
        return bitmap
    }

    /**
     * Blocks while Glide loads the bundled default avatar at the requested size.
     */
    private fun createDefaultBitmap(context: Context, size: Int): Bitmap? {
        return Glide.with(context)
            .asBitmap()
            .load(DrawableResourceIds.defaultAvatar)
            .apply(ImageRequestOptions.defaultOptions())
            .submit(size, size)
            .get()
    }

    /**
     * Returns null when the plan has no image URL, so the caller gets no bitmap rather than a
     * fallback.
     */
    private fun createPlanBitmap(context: Context, plan: Plan, size: Int): Bitmap? {
        return if (TextUtilsKt.isNonEmpty(plan.imageUrl)) {
            Glide.with(context)
                .asBitmap()
                .load(plan.imageUrl)
                .apply(ImageRequestOptions.defaultOptions())
                .submit(size, size)
                .get() as Bitmap
        } else {
            null
        }
    }

    /**
     * Without an image URL, draws the friend's initial on a palette colour chosen by
     * defaultColorIndex modulo the palette size. For example, index 7 with 5 colours picks colour
     * 2. With a URL, it blocks on a Glide load.
     */
    private fun createFriendBitmap(context: Context, friend: Friend, size: Int): Bitmap? {
        var bitmap: Bitmap? = null
        if (friend.imageUrl.isNullOrEmpty()) {
            val colors: IntArray = context.resources
                .getIntArray(ArrayResourceIds.userPlaceholderColors)
            val color: Int = colors[friend.defaultColorIndex % colors.size]
            TextUtilsKt.createPlaceholderDrawable(friend.getInitial(), context, color, size)?.let {
                bitmap = if (it.intrinsicWidth <= 0 || it.intrinsicHeight <= 0) {
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(bitmap!!)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }
        } else {
            bitmap = Glide.with(context)
                .asBitmap()
                .load(friend.imageUrl)
                .apply(ImageRequestOptions.defaultOptions())
                .submit(size, size)
                .get()
        }
        return bitmap
    }

    /**
     * Builds the MessagingStyle Person for a user, keyed by the user id. The name falls back to
     * displayUsername when the display name is blank. The icon stays null when no bitmap could be
     * made. A null user gives a null Person.
     */
    private fun createPerson(context: Context, user: User?): Person? {
        var iconCompat: IconCompat? = null
        return if (user != null) {
            val bitmap = createSenderBitmap(context, user)
            if (bitmap != null) {
                iconCompat = IconCompat.createWithBitmap(bitmap)
            }
            Person.Builder()
                .setKey(user.userId.toString())
                .setName(user.irlUser.displayName.ifBlank { user.irlUser.displayUsername() })
                .setIcon(iconCompat)
                .setImportant(true)
                .build()
        } else {
            null
        }
    }

    /**
     * Writes the bitmap as PNG. If the file exceeds 2000 KB, it reopens the file, which truncates
     * it, and writes again with quality 70. For example, 2,100,000 bytes gives 2050 KB by integer
     * division, which triggers the rewrite. Errors, including OutOfMemoryError, are logged and not
     * rethrown, and the current stream is closed in finally.
     */
    private fun saveBitmap(bitmap: Bitmap, path: String) {
        var out: FileOutputStream? = null
        try {
            val file = File(path)
            out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            val size: String = (file.length() / 1024).toString()
            val sizeInt: Int = Integer.valueOf(size)
            if (sizeInt > 2000) {
                out.close()
                out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, out)
            }
        } catch (ex: OutOfMemoryError) {
            LogUtils.error(this.getSimpleClassName(), "NotificationUtil", ex)
        } catch (e: Exception) {
            LogUtils.error(this.getSimpleClassName(), "NotificationUtil", e)
        } finally {
            try {
                out?.let {
                    it.close()
                }
            } catch (e: IOException) {
                LogUtils.error(this.getSimpleClassName(), "NotificationUtil", e)
            }
        }
    }

    /**
     * Creates an empty PNG file under filesDir/images. File.createTempFile inserts random
     * characters between the timestamped prefix and the .png suffix, so two calls in the same
     * second still get distinct names. Locale.US keeps the timestamp in ASCII digits.
     */
    @Throws(Exception::class)
    fun createImageFile(context: Context): File? {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName: String = "PNG_" + timeStamp + "_"
        val storageDir: File = File(context.filesDir, "images")
        // mkdir's result is not checked. If the directory cannot be made, createTempFile throws
        // IOException to the caller.
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        return File.createTempFile(imageFileName, /* prefix */
            ".png", /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Declared inside the object, so callers need NotificationUtil in scope to use it. It sets the
     * small icon and tints it with the ocean colour.
     */
    fun NotificationCompat.Builder.applySmallIcon(context: Context): NotificationCompat.Builder {
        return setSmallIcon(DrawableResourceIds.smallIcon)
            .setColor(ContextCompat.getColor(context, ColorResourceIds.irlOcean400))
    }

    /**
     * Returns a configured builder for a non-chat notification without posting it. Below API 26
     * the channel id is empty, and NotificationCompat ignores it there. PRIORITY_MAX applies only
     * on those older versions, because on API 26 and above the channel importance governs.
     * setOnlyAlertOnce keeps updates to an already shown notification silent.
     */
    fun buildNotification(context: Context,
                          notification: UserNotification,
                          notificationIntent: Intent): NotificationCompat.Builder {
        val irlNotification: IRLUserNotification = notification.irlNotification
        val channelId: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, notification)
        } else {
            ""
        }
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .applySmallIcon(context)
            .setLargeIcon(
                BitmapFactory.decodeResource(context.resources,
                    R.drawable.large_icon))
            .setStyle(NotificationCompat.BigTextStyle()
                .bigText(irlNotification.message))
            .setContentText(irlNotification.message)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOnlyAlertOnce(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_LIGHTS)
        builder.setContentTitle(irlNotification.title)
        builder.setNumber(irlNotification.count)
        builder.setAutoCancel(true)
        // The request code uniqueInt separates the PendingIntents of different notifications.
        // FLAG_UPDATE_CURRENT makes a repeat with the same code and matching intent refresh the
        // extras.
        val pending: PendingIntent = PendingIntent.getActivity(context,
            irlNotification.uniqueInt,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pending)
        // Dismissing the notification broadcasts object_id and object to
        // NotificationDeleteReceiver, and those are the keys cancelNotificationFromIntent reads.
        // FLAG_CANCEL_CURRENT replaces any earlier delete intent with the same pushNotificationId.
        val deleteIntent: Intent = Intent(context, NotificationDeleteReceiver::class.java)
        deleteIntent.putExtra("object_id", irlNotification.objectId)
        deleteIntent.putExtra("object", irlNotification.objectName)
        val deletePending: PendingIntent = PendingIntent.getBroadcast(context,
            notification.pushNotificationId,
            deleteIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setDeleteIntent(deletePending)
        return builder
    }

    /**
     * Chat notifications get the intent built by the app facade. All others open the settings
     * intent, which carries the extras from putNotificationExtras.
     */
    fun createContentIntent(context: Context, notification: UserNotification, appModuleHelper: AppFacade): Intent {
        return if (notification.isChatNotification) {
            appModuleHelper.createNotificationIntent(context, notification)
        } else {
            val intent: Intent = appModuleHelper.createSettingsIntent(context)
            putNotificationExtras(notification, intent)
        }
    }

    /**
     * Builds one MessagingStyle message from the text, timestamp and Person. If a picture URL
     * exists, it downloads the image, saves it to a private file and attaches a FileProvider
     * content URI with the image MIME type. Any failure in that step is logged and passed to
     * handler, and the message is still returned without the image.
     */
    suspend fun createMessage(context: Context,
                              notification: UserNotification,
                              handler: suspend (Throwable) -> Unit): NotificationCompat.MessagingStyle.Message {
        val message: String? = notification.irlNotification.message
        val messageTimeStamp: Long = notification.irlNotification.messageTimeStamp
        // A chat message's person is its sender (the title reads "conversation: sender"); other activities carry their creator.
        val person: Person? = createPerson(context, notification.senderUser ?: notification.user)
        val messagingMessage: NotificationCompat.MessagingStyle.Message = NotificationCompat.MessagingStyle.Message(message,
            messageTimeStamp,
            person)
        if (TextUtilsKt.isNonEmpty(notification.irlNotification.pictureUrl)) {
            try {
                createImageFile(context)?.let {
                    val size: Int = context.resources.getDimensionPixelSize(R.dimen.picture_size)
                    // Blocks until Glide delivers the picture at picture_size. This coroutine must
                    // therefore run on a background dispatcher.
                    val mainBitmap: Bitmap = Glide.with(context).asBitmap().load(notification.irlNotification.pictureUrl).submit(size, size).get()
                    saveBitmap(mainBitmap, it.absolutePath)
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths. The catch below handles that case.
                    val uri: Uri = FileProvider.getUriForFile(context,
                        context.packageName + ".fileprovider",
                        it)
                    messagingMessage.setData(DataType.IMAGE.mimeType, uri)
                }
            } catch (t: Throwable) {
                LogUtils.error("NotificationUtil", t.toString(), t)
                handler(t)
            }
        }

        return messagingMessage
    }

    /**
     * Builds the Person used for a share shortcut. The repository supplies the object behind the
     * notification, whose type decides the image through createSenderBitmap. The key comes from
     * ShareShortcutHelper.channelIdFor, and the name is the notification title.
     */
    suspend fun getShortcutPerson(context: Context, repository: NotificationRepository, notification: UserNotification): Person {
        val item: Any? = repository.getObject(notification)
        val personImage = createSenderBitmap(context, item)?.let { IconCompat.createWithAdaptiveBitmap(it) }
        return Person.Builder().apply {
            setName(notification.irlNotification.title)
            setKey(ShareShortcutHelper.INSTANCE.channelIdFor(notification))
            setIcon(personImage)
        }.build()
    }

    /**
     * Throws while the notification's channel is the one currently being seen. The active-channel
     * check runs before the sender check, so an open channel is reported even when the sender is
     * null. When keyForTypeName returns null the active check is skipped.
     */
    @Throws(UserNotificationException::class)
    fun isFromOtherSender(notification: UserNotification, userId: Long): Boolean {
        val channelId: String? = IRLChatChannel.keyForTypeName(notification.irlNotification.objectName,
            notification.irlNotification.objectId,
            notification.irlNotification.parentMessageId)
        if (channelId != null && channelId == activeChannelId) {
            throw UserNotificationException(
                "Channel [" + channelId + "] is being seen")
        }
        // Reached only when the notification's channel is not the active one.
        val senderUserId: Number? = notification.irlNotification.senderUserId
        if (senderUserId == null) {
            throw UserNotificationException("Sender is null")
        }
        // Both ids are compared as Long, so an Int sender id still matches an equal user id. The
        // result is true only when someone else sent the notification.
        return senderUserId.toLong() != userId
    }

    /**
     * Takes a channel key instead of an object id, but returns the same result as
     * isNotActiveChatChannel for the same string.
     */
    fun isNotActiveChannel(channelId: String): Boolean {
        return channelId != activeChannelId
    }

    /**
     * Clearing lets notifications for the previously open channel show again.
     */
    fun clearActiveChannel() {
        activeChannelId = null
    }

    /**
     * These resources are resolved with a Context at call time. The resulting localized strings
     * double as channel and group ids, so the same resource can give a different id under another
     * locale.
     */
    private val messagesGroupNameResource: Int = R.string.messages_group_name
    private val groupChannelNameResource: Int = R.string.group_channel_name
    private val inviteChannelNameResource: Int = R.string.invite_channel_name
    private val userChannelNameResource: Int = R.string.user_channel_name
    private val defaultChannelNameResource: Int = R.string.default_channel_name
    private val directMessageChannelNameResource: Int = R.string.direct_message_channel_name
    private val groupMessageChannelNameResource: Int = R.string.group_message_channel_name
    private val inviteMessageChannelNameResource: Int = R.string.invite_message_channel_name
    private val otherMessageChannelNameResource: Int = R.string.other_message_channel_name
}
