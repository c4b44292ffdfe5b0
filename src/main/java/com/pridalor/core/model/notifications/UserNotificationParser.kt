/*
 * Turns server activity JSON into UserNotification objects by merging each incoming field with any
 * copy already stored under the same notification id, so fields missing from the payload keep
 * their stored values. parse builds the base notification and its creator, receiver and sender
 * users. It then passes the same object to parseExtraData, which fills in the suggested event,
 * group, poll and explore action. parseNotificationsActivities runs parse over a whole response.
 * Every failure except cancellation is reported and turned into a null, so one bad item is dropped
 * from a list and does not abort it.
 */
package com.pridalor.core.model.notifications

import app.chat.getSimpleClassName
import app.core.AppFacade
import app.util.LogUtils
import app.telemetry.ThrowableReporter
import com.pridalor.android.core.data.entities.json.notification.ActivitiesResponseJson
import com.pridalor.android.core.data.entities.json.notification.ActivityJson
import com.pridalor.android.core.data.entities.json.notification.ExtraDataJson
import com.pridalor.core.db.UserDao
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.explore.IRLExploreSectionParser
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLSuggestedGroup
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User
import kotlin.coroutines.cancellation.CancellationException

class UserNotificationParser(
    private val groupParser: GroupParser,
    private val eventParser: IRLEventParser,
    private val exploreParser: IRLExploreSectionParser,
    private val notificationDao: NotificationDao,
    private val groupDao: GroupDao,
    private val userDao: UserDao,
    private val helper: AppFacade,
    private val parserTracker: ThrowableReporter
) {
    /**
     * Mutates userNotification in place, so parse must have built it before calling. The
     * groupParser argument hides the field of the same name; parse passes that field in.
     */
    private suspend fun parseExtraData(
        userNotification: UserNotification,
        extraData: ExtraDataJson,
        groupParser: GroupParser
    ) {
        // Set whether or not the payload has them, so a missing link or polLKey overwrites the
        // stored value with whatever extraData holds.
        userNotification.irlNotification.link = extraData.link
        userNotification.irlNotification.subObjectId = extraData.polLKey

        extraData.event?.let { event ->
            userNotification.irlNotification.suggestedEventId = userNotification.notificationId
            userNotification.suggestedEvent =
                eventParser.parseSuggestedEvent(userNotification.notificationId, event)
        }

        extraData.group?.let { suggestion ->
            val groupId = userNotification.notificationId.toLongOrNull()
            groupId?.let {
                // Builds on the stored suggestion if there is one, so the group parser updates
                // known data rather than starting blank.
                val existingSuggestion = groupDao.getSuggestedGroup(groupId)
                    ?: SuggestedGroup(
                        irlSuggestedGroup = IRLSuggestedGroup(groupId)
                    )
                val parsedSuggestion =
                    groupParser.parseSuggestedGroup(
                        groupId,
                        suggestion,
                        existingSuggestion.irlSuggestedGroup
                    )
                userNotification.suggestedGroup = parsedSuggestion
            }
            // Assigned even when the id is not numeric, in which case the stored group link is
            // cleared to null.
            userNotification.irlNotification.suggestedGroupId = groupId
        }

        extraData.exploreCategory?.let { category ->
            val section = exploreParser.parseSection(category, 0, false)
            section?.let {
                userNotification.exploreActionData = ExploreNotificationAction(
                    notificationId = userNotification.notificationId,
                    sectionKey = it.irlExploreSection.sectionKey
                )
            }
        }

        extraData.suggestedPoll?.let { poll ->
            userNotification.irlNotification.suggestedPollTitle = poll.title
            poll.options?.let {
                userNotification.suggestedPollOptions = it
            }
        }

        // Runs after the category block, so for explore actions this result replaces any action
        // set from exploreCategory.
        if (userNotification.isExploreAction) {
            val action = userNotification.irlNotification.action
            userNotification.exploreActionData = ExploreNotificationAction(
                notificationId = userNotification.notificationId,
                entityTypes = extraData.entityTypes?.first(),
                categoryIds = if (action == "explore_category") extraData.categoryIds else null,
                sectionKey = if (action == "explore_section") extraData.sectionKey else null,
                locationId = extraData.locationId,
                latitude = extraData.latitude,
                longitude = extraData.longitude
            )
        }
    }

    suspend fun parse(
        item: ActivityJson,
        timeStamp: Long? = null,
        isActivity: Boolean = false
    ): UserNotification? {
        // Everything below is inside one try, so an exception in any DAO, parser or user build
        // discards the whole notification.
        return try {
            // A null server id falls back to the current time in milliseconds, which gives a new
            // id on every call.
            val notificationId = (item.id ?: System.currentTimeMillis()).toString()
            val existingNotification = notificationDao.getNotificationById(notificationId)
                ?: UserNotification(irlNotification = IRLUserNotification(notificationId))

            val irlNotificationParsed = existingNotification.irlNotification

            // Taken from the payload only, with no fallback to the stored value, so a payload
            // without updatedAt clears it.
            val timestampInMillis = item.updatedAt?.let(DateBaseHelper::parseUtcTimestamp)
            val reason = item.reason ?: irlNotificationParsed.reason
            // Only "chated" notifications keep the posted-message timestamp; every other reason
            // gets 0.
            val postedTimeStamp =
                if (reason == "chated") item.postedMessageTimestamp ?: 0L else 0L
            // Prefers chatMessage, then message, then an empty string; unlike the fields below, it
            // never falls back to the stored message.
            val chatMessage = item.chatMessage ?: item.message ?: ""
            val objectId = item.objectId ?: irlNotificationParsed.objectId
            val image = item.image ?: irlNotificationParsed.image
            val messageBold = item.boldedString ?: irlNotificationParsed.boldedString
            val objectName = item.objectName ?: irlNotificationParsed.objectName
            val type = item.type ?: irlNotificationParsed.type
            val action = item.action ?: irlNotificationParsed.action
            val listId = item.listId ?: irlNotificationParsed.listId
            val title = item.notifTitle ?: irlNotificationParsed.title
            val activityId = item.activityId ?: irlNotificationParsed.activityId
            val pictureUrl = item.chatPictureUrl ?: irlNotificationParsed.pictureUrl
            // A payload value is true only when it equals 1, so 0 gives false and null keeps the
            // stored flag; tapped and isSecondary follow the same rule.
            val seen = item.seen?.equals(1) ?: irlNotificationParsed.seen
            val tapped = item.tapped?.equals(1) ?: irlNotificationParsed.tapped
            val timeString = item.timeAgo ?: irlNotificationParsed.timeAgo
            // Comes from the caller's argument rather than the payload, so a call without
            // timeStamp keeps the stored time.
            val time = timeStamp ?: irlNotificationParsed.time
            val isSecondary = item.isSecondary?.equals(1) ?: irlNotificationParsed.isSecondary
            val parentMessageId = item.parentMessageId ?: irlNotificationParsed.parentMessageId
            val parentMessagePrimaryKey = item.parentMessagePrimaryKey
                ?: irlNotificationParsed.parentMessagePrimaryKey
            val collapseId = item.collapseId ?: irlNotificationParsed.collapseId

            val irlNotification = IRLUserNotification(
                notificationId = notificationId,
                updatedAt = timestampInMillis,
                timeAgo = timeString,
                time = time,
                message = chatMessage,
                messageTimeStamp = postedTimeStamp,
                boldedString = messageBold,
                type = type,
                objectName = objectName,
                objectId = objectId,
                image = image,
                reason = reason,
                action = action,
                listId = listId,
                pictureUrl = pictureUrl,
                activityId = activityId,
                title = title,
                seen = seen,
                tapped = tapped,
                isPushNotification = isActivity,
                isSecondary = isSecondary,
                parentMessageId = parentMessageId,
                parentMessagePrimaryKey = parentMessagePrimaryKey,
                collapseId = collapseId
            )

            // A missing list in the payload gives an empty list, not the stored one.
            val boldedStrings = mutableListOf<String>().apply {
                item.boldedStrings?.let { addAll(it) }
            }

            // Creator and sender are stored with the flag set to 1, the receiver as received
            val notifCreator = item.notifCreator?.let { creator ->
                val creatorJson = creator.copy(signedUp = 1)
                // The DAO result provides the existing irlUser that buildUser merges the JSON
                // into.
                val userParsed = userDao.toUser(creatorJson, helper)
                val user = IRLUserParser.buildUser(creatorJson, userParsed.irlUser, helper)
                // Set on the already built irlNotification, which userNotification then holds, so
                // the ids are present before extra data is parsed.
                irlNotification.userId = user.id
                user
            }

            // The receiver JSON is passed through unchanged, with no signedUp override.
            val notifReceiver = item.notifReceiver?.let { receiver ->
                val userParsed = userDao.toUser(receiver, helper)
                val user = IRLUserParser.buildUser(receiver, userParsed.irlUser, helper)
                irlNotification.receiverUserId = user.id
                user
            }

            val notifSender = item.notifSender?.let { sender ->
                val senderJson = sender.copy(signedUp = 1)
                val userParsed = userDao.toUser(senderJson, helper)
                val user = IRLUserParser.buildUser(senderJson, userParsed.irlUser, helper)
                irlNotification.senderUserId = user.id
                user
            }

            val userNotification = UserNotification(
                irlNotification = irlNotification,
                user = notifCreator?.let { User(it) },
                receiverUser = notifReceiver?.let { User(it) },
                senderUser = notifSender?.let { User(it) },
                boldedStrings = boldedStrings
            )

            // Extra data is parsed only after the users are attached, since it writes into this
            // same userNotification.
            item.extraData?.let { extraData ->
                parseExtraData(userNotification, extraData, groupParser)
            }

            // An event is parsed only when the notification counts as an invite and the payload
            // also has an invite body.
            if (userNotification.isInvite)
                item.invite?.let { invite ->
                    userNotification.event = eventParser.parse(invite, groupParser)
                }
            userNotification
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being reported and
            // swallowed as a parse error.
            throw e
        } catch (e: Exception) {
            // Failures are both sent to the reporter and logged, and the caller gets null.
            parserTracker.report("${UserNotificationParser::class.simpleName}_parse_notification", e)
            LogUtils.error(getSimpleClassName(), "Error parsing UserNotification data", e)
            null
        }
    }

    /**
     * Items are parsed one at a time in order and nulls are skipped, so a null activities list or
     * a list where every item fails gives an empty result.
     */
    suspend fun parseNotificationsActivities(json: ActivitiesResponseJson): List<UserNotification> {
        val notifications = mutableListOf<UserNotification>()
        json.activities?.let { activities ->
            for (activity in activities) {
                val userNotification = parse(activity)
                userNotification?.let { notifications.add(it) }
            }
        }
        return notifications
    }
}
