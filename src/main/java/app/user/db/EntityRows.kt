/*
 * Turns database cursor rows into the app's chat, event, group, user and emoji entities, and turns
 * entities back into flat value arrays for writing. Each read function looks up columns by name
 * through the cursor's opt readers. Where the field is non-null it swaps a null for "", 0, 0L, 0.0
 * or false, and otherwise it passes the null on. Epoch-millisecond columns become Date objects
 * through DateConverter.fromTimestamp, which maps null to null, and wrapper readers such as
 * readEvent or readUser build their inner entity from the same row. None of the functions keeps
 * state or calls a cursor move, so the caller positions the cursor on a row before each read; the
 * JvmName annotation makes Java code see them as static methods of EntityRows.
 */
@file:JvmName("EntityRows")

package app.user.db

import android.database.Cursor
import app.chat.model2.UnreadMessage
import app.emoji2.Emoji
import app.group4.CurrentUserGroup
import app.group4.CurrentUserPendingGroup
import app.group4.JoinGroupStatusCount
import chatsync.ChannelTimestamp
import com.pridalor.core.domain.entity.ExploreStatus
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.chat.IRLChannelLastSeen
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.emoji.IRLEmoji
import com.pridalor.core.model.chat.emoji.IRLEmojiAlias
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity
import com.pridalor.core.model.chat.message.ChatError
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.IRLUpdatedMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.chat.prompt.IRLPromptTypes
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.core.model.chat.user.IRLChatUserTyping
import com.pridalor.core.model.chat.user.IRLRepliedUsers
import com.pridalor.core.model.chat.user.IRLSilencedUsers
import com.pridalor.core.model.chat.user.IRLSubscribedUsers
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.event.IRLEventBadgesCrossRef
import com.pridalor.core.model.event.IRLEventFriend
import com.pridalor.core.model.event.IRLEventFriendCrossRef
import com.pridalor.core.model.event.IRLEventGroupCrossRef
import com.pridalor.core.model.event.IRLEventPivot
import com.pridalor.core.model.event.IRLEventUserSeenCrossRef
import com.pridalor.core.model.event.IRLFilter
import com.pridalor.core.model.event.IRLGradient
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.suggested.IRLSuggestedEvent
import com.pridalor.core.model.event.suggested.IRLSuggestedEventGroup
import com.pridalor.core.model.event.suggested.IRLSuggestedEventUser
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.IRLGroupFriend
import com.pridalor.core.model.group.IRLGroupHashtagCrossRef
import com.pridalor.core.model.group.IRLGroupPivot
import com.pridalor.core.model.group.IRLProfileCommonGroupCrossRef
import com.pridalor.core.model.group.IRLProfileCommonGroupsInfo
import com.pridalor.core.model.group.IRLProfilePublicCreatedGroupCrossRef
import com.pridalor.core.model.group.IRLProfilePublicCreatedGroupsInfo
import com.pridalor.core.model.group.IRLProfilePublicGroupCrossRef
import com.pridalor.core.model.group.IRLProfilePublicGroupsInfo
import com.pridalor.core.model.group.IRLRelatedGroupCrossRef
import com.pridalor.core.model.group.IRLSuggestedGroup
import com.pridalor.core.model.group.IRLSuggestedGroupUserCrossRef
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.hashtag.IRLHashtag
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserCounts
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.IRLOrganization
import com.pridalor.core.model.user.current.IRLUserCalendar
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.model.user.events.IRlUserEvent
import com.pridalor.core.model.user.events.IRlUserHostingEvent
import com.pridalor.core.model.user.events.IRlUserInterestedEvent
import com.pridalor.core.model.user.events.IRlUserPastEvent
import com.pridalor.core.model.user.events.IRlUserUpcomingEvent
import java.util.Date

/**
 * Room's mapping of the entities that the hand-written DAO implementations read and write: a row to
 * the entity (a column the query does not give takes the field's default) and the entity to the values
 * of its columns, in the order of its constructor.
 */
fun readChannelTimestamp(c: Cursor): ChannelTimestamp = ChannelTimestamp(channelId = c.optString("channelId") ?: "", time = c.optDouble("time"))

/**
 * A row without a code reads as code 0, and one without a message reads as an empty string, so an
 * absent error code and a real code 0 look alike to the caller.
 */
fun readChatError(c: Cursor): ChatError = ChatError(c.optInt("code") ?: 0, c.optString("message") ?: "")

/**
 * The arguments are positional: groupId comes first, then index. A row with groupId 12 and no
 * index gives CurrentUserGroup(12, 0), the same entity as a group stored at index 0.
 */
fun readCurrentUserGroup(c: Cursor): CurrentUserGroup = CurrentUserGroup(c.optLong("groupId") ?: 0L, c.optInt("index") ?: 0)

/**
 * Index 0 of the array holds the group id and index 1 the position, in the order the reader takes
 * them.
 */
fun bindCurrentUserGroup(e: CurrentUserGroup): Array<Any?> = arrayOf(e.getGroupId(), e.getIndex())

/**
 * It uses the same two columns and defaults as readCurrentUserGroup, but for the pending-group
 * entity.
 */
fun readCurrentUserPendingGroup(c: Cursor): CurrentUserPendingGroup = CurrentUserPendingGroup(c.optLong("groupId") ?: 0L, c.optInt("index") ?: 0)

fun bindCurrentUserPendingGroup(e: CurrentUserPendingGroup): Array<Any?> = arrayOf(e.getGroupId(), e.getIndex())

/**
 * Only the emoji's own columns are read. The second argument is always a new, empty ArrayList, so
 * nothing from the row fills it here.
 */
fun readEmoji(c: Cursor): Emoji = Emoji(readIRLEmoji(c), ArrayList())

/**
 * Only irlEvent is passed. Every other Event constructor parameter takes its declared default,
 * since Kotlin allows a named argument to be left out only when it has one.
 */
fun readEvent(c: Cursor): Event = Event(irlEvent = readIRLEvent(c))

/**
 * It follows the same pattern as readEvent: the whole row becomes the inner IRLGroup, and the rest
 * of Group keeps its defaults.
 */
fun readGroup(c: Cursor): Group = Group(irlGroup = readIRLGroup(c))

/**
 * The arguments are positional, in the order channelId, userId, timestamp. The timestamp is read
 * as a Long, so a row without it reads as 0L rather than null.
 */
fun readIRLChannelLastSeen(c: Cursor): IRLChannelLastSeen = IRLChannelLastSeen(c.optString("channelId") ?: "", c.optLong("userId") ?: 0L, c.optLong("timestamp") ?: 0L)

/**
 * The three values are written in the reader's order, so a row written from this array reads back
 * to the same three values.
 */
fun bindIRLChannelLastSeen(e: IRLChannelLastSeen): Array<Any?> = arrayOf(e.getChannelId(), e.getUserId(), e.getTimestamp())

/**
 * isParent falls back to false, so a row whose flag is null counts as not a parent.
 */
fun readIRLChannelMessage(c: Cursor): IRLChannelMessage = IRLChannelMessage(channelId = c.optString("channelId") ?: "", primaryKey = c.optString("primaryKey") ?: "", isParent = c.optBool("isParent") ?: false)

fun bindIRLChannelMessage(e: IRLChannelMessage): Array<Any?> = arrayOf(e.channelId, e.primaryKey, e.isParent)

/**
 * Only channelId, objectId and channelType get defaults. The seen, thread and latest-message
 * fields have none, so a row without them keeps them null rather than 0.
 */
fun readIRLChatChannel(c: Cursor): IRLChatChannel = IRLChatChannel(channelId = c.optString("channelId") ?: "", objectId = c.optLong("objectId") ?: 0L, channelType = c.optInt("channelType") ?: 0, latestSeenTimestamp = c.optDouble("latestSeenTimestamp"), seenStatus = c.optString("seenStatus"), latestSeenPrimaryKey = c.optString("latestSeenPrimaryKey"), firstChatKey = c.optString("firstChatKey"), threadId = c.optString("threadId"), latestSeenThreadTab = c.optDouble("latestSeenThreadTab"), latestMessageTimestamp = c.optDouble("latestMessageTimestamp"))

/**
 * There is one value for each field the reader sets, in the same order, with the nullable doubles
 * passed through as they are.
 */
fun bindIRLChatChannel(e: IRLChatChannel): Array<Any?> = arrayOf(e.channelId, e.objectId, e.channelType, e.latestSeenTimestamp, e.seenStatus, e.latestSeenPrimaryKey, e.firstChatKey, e.threadId, e.latestSeenThreadTab, e.latestMessageTimestamp)

fun readIRLChatUserTyping(c: Cursor): IRLChatUserTyping = IRLChatUserTyping(channelId = c.optString("channelId") ?: "", userId = c.optLong("userId") ?: 0L)

fun bindIRLChatUserTyping(e: IRLChatUserTyping): Array<Any?> = arrayOf(e.channelId, e.userId)

/**
 * Every field gets a default, so an emoji row never yields a null here: a missing tags column
 * reads as an empty string and a missing priority as 0.
 */
fun readIRLEmoji(c: Cursor): IRLEmoji = IRLEmoji(emoji = c.optString("emoji") ?: "", emojiDescription = c.optString("emojiDescription") ?: "", category = c.optString("category") ?: "", tags = c.optString("tags") ?: "", priority = c.optInt("priority") ?: 0)

fun bindIRLEmoji(e: IRLEmoji): Array<Any?> = arrayOf(e.emoji, e.emojiDescription, e.category, e.tags, e.priority)

/**
 * Both columns fall back to the empty string, so a row lacking both yields an alias pair of two
 * empty strings instead of failing.
 */
fun readIRLEmojiAlias(c: Cursor): IRLEmojiAlias = IRLEmojiAlias(emoji = c.optString("emoji") ?: "", alias = c.optString("alias") ?: "")

fun bindIRLEmojiAlias(e: IRLEmojiAlias): Array<Any?> = arrayOf(e.emoji, e.alias)

/**
 * Counts, ids and flags fall back to 0, 0L or false. Text, coordinates, unSeenCount and the
 * optional ids (creatorUserId, gradientId, filterId, parentEventId, recurringId, calendarId) stay
 * null when absent. Each of date, endDate, createdAt, updatedAt, initialStartDate and
 * initialEndDate goes through DateConverter.fromTimestamp: a stored 86400000 becomes a Date one
 * day after the epoch, and a null stays null.
 */
fun readIRLEvent(c: Cursor): IRLEvent = IRLEvent(eventId = c.optLong("eventId") ?: 0L, userId = c.optLong("userId") ?: 0L, type = c.optInt("type") ?: 0, recurringType = c.optInt("recurringType") ?: 0, usersInvitedCount = c.optInt("usersInvitedCount") ?: 0, usersAttendingCount = c.optInt("usersAttendingCount") ?: 0, usersInterestedCount = c.optInt("usersInterestedCount") ?: 0, usersNextTimeCount = c.optInt("usersNextTimeCount") ?: 0, usersCount = c.optInt("usersCount") ?: 0, recurringEventId = c.optLong("recurringEventId") ?: 0L, recurringEventIndex = c.optInt("recurringEventIndex") ?: 0, key = c.optString("key"), title = c.optString("title"), locationName = c.optString("locationName"), locationAddress = c.optString("locationAddress"), city = c.optString("city"), state = c.optString("state"), postalCode = c.optString("postalCode"), inviteImageURL = c.optString("inviteImageURL"), description = c.optString("description"), link = c.optString("link"), displayLink = c.optString("displayLink"), shareUrl = c.optString("shareUrl"), reason = c.optString("reason"), date = DateConverter.fromTimestamp(c.optLong("date")), endDate = DateConverter.fromTimestamp(c.optLong("endDate")), timezone = c.optString("timezone"), startTimeSet = c.optBool("startTimeSet") ?: false, endTimeSet = c.optBool("endTimeSet") ?: false, isDeleted = c.optBool("isDeleted") ?: false, isExpired = c.optBool("isExpired") ?: false, isPersonal = c.optBool("isPersonal") ?: false, isPrivate = c.optBool("isPrivate") ?: false, isPublic = c.optBool("isPublic") ?: false, category = c.optString("category"), isLiveStrem = c.optBool("isLiveStrem") ?: false, isNewInvite = c.optBool("isNewInvite") ?: false, isUserAttending = c.optBool("isUserAttending") ?: false, didTapInvite = c.optBool("didTapInvite") ?: false, didTapNextTime = c.optBool("didTapNextTime") ?: false, isHidden = c.optBool("isHidden") ?: false, shouldPersist = c.optBool("shouldPersist") ?: false, hasParentEvent = c.optBool("hasParentEvent") ?: false, hideInvite = c.optBool("hideInvite") ?: false, isRecurringEventTemplate = c.optBool("isRecurringEventTemplate") ?: false, isRemovedFromRecurring = c.optBool("isRemovedFromRecurring") ?: false, isModifiedFromRecurringTemplate = c.optBool("isModifiedFromRecurringTemplate") ?: false, isFakeInvite = c.optBool("isFakeInvite") ?: false, isChatDisable = c.optBool("isChatDisable") ?: false, userChatDisable = c.optBool("userChatDisable") ?: false, userChatImageDisable = c.optBool("userChatImageDisable") ?: false, createPollsDisabled = c.optBool("createPollsDisabled") ?: false, areActionsHidden = c.optBool("areActionsHidden") ?: false, arePeopleHidden = c.optBool("arePeopleHidden") ?: false, isCreatorHidden = c.optBool("isCreatorHidden") ?: false, isForFollowers = c.optBool("isForFollowers") ?: false, createdAt = DateConverter.fromTimestamp(c.optLong("createdAt")), updatedAt = DateConverter.fromTimestamp(c.optLong("updatedAt")), initialStartDate = DateConverter.fromTimestamp(c.optLong("initialStartDate")), initialEndDate = DateConverter.fromTimestamp(c.optLong("initialEndDate")), locationLatitude = c.optDouble("locationLatitude"), locationLongitude = c.optDouble("locationLongitude"), isReported = c.optBool("isReported") ?: false, isSeeLessLikeThis = c.optBool("isSeeLessLikeThis") ?: false, isRemoved = c.optBool("isRemoved") ?: false, creatorUserId = c.optLong("creatorUserId"), gradientId = c.optLong("gradientId"), filterId = c.optLong("filterId"), parentEventId = c.optLong("parentEventId"), recurringId = c.optLong("recurringId"), calendarId = c.optLong("calendarId"), chatRateLimitSeconds = c.optInt("chatRateLimitSeconds") ?: 0, chatKey = c.optString("chatKey"), unSeenCount = c.optInt("unSeenCount"))

/**
 * The values follow the reader's field order, except that exploreStatus sits between chatKey and
 * unSeenCount; readIRLEvent does not read exploreStatus from the row. Date fields go in as Date
 * objects, not as epoch milliseconds.
 */
fun bindIRLEvent(e: IRLEvent): Array<Any?> = arrayOf(e.eventId, e.userId, e.type, e.recurringType, e.usersInvitedCount, e.usersAttendingCount, e.usersInterestedCount, e.usersNextTimeCount, e.usersCount, e.recurringEventId, e.recurringEventIndex, e.key, e.title, e.locationName, e.locationAddress, e.city, e.state, e.postalCode, e.inviteImageURL, e.description, e.link, e.displayLink, e.shareUrl, e.reason, e.date, e.endDate, e.timezone, e.startTimeSet, e.endTimeSet, e.isDeleted, e.isExpired, e.isPersonal, e.isPrivate, e.isPublic, e.category, e.isLiveStrem, e.isNewInvite, e.isUserAttending, e.didTapInvite, e.didTapNextTime, e.isHidden, e.shouldPersist, e.hasParentEvent, e.hideInvite, e.isRecurringEventTemplate, e.isRemovedFromRecurring, e.isModifiedFromRecurringTemplate, e.isFakeInvite, e.isChatDisable, e.userChatDisable, e.userChatImageDisable, e.createPollsDisabled, e.areActionsHidden, e.arePeopleHidden, e.isCreatorHidden, e.isForFollowers, e.createdAt, e.updatedAt, e.initialStartDate, e.initialEndDate, e.locationLatitude, e.locationLongitude, e.isReported, e.isSeeLessLikeThis, e.isRemoved, e.creatorUserId, e.gradientId, e.filterId, e.parentEventId, e.recurringId, e.calendarId, e.chatRateLimitSeconds, e.chatKey, e.exploreStatus, e.unSeenCount)

/**
 * The arguments are positional, event id first and badge text second. A missing badge reads as an
 * empty string.
 */
fun readIRLEventBadgesCrossRef(c: Cursor): IRLEventBadgesCrossRef = IRLEventBadgesCrossRef(c.optLong("eventId") ?: 0L, c.optString("badge") ?: "")

fun bindIRLEventBadgesCrossRef(e: IRLEventBadgesCrossRef): Array<Any?> = arrayOf(e.getEventId(), e.getBadge())

/**
 * The key is taken from eventKey, then from key, then the empty string, so the reader accepts
 * either column name. A row that only has key = "e1" yields eventKey "e1".
 */
fun readIRLEventFriend(c: Cursor): IRLEventFriend = IRLEventFriend(eventKey = (c.optString("eventKey") ?: c.optString("key")) ?: "", friendsTotal = c.optInt("friendsTotal") ?: 0)

/**
 * The array holds only eventKey and friendsTotal, so a row written from it reads back through the
 * eventKey branch of the reader.
 */
fun bindIRLEventFriend(e: IRLEventFriend): Array<Any?> = arrayOf(e.eventKey, e.friendsTotal)

/**
 * Each key has its own fallback: eventKey or else key, and friendUserKey or else userKey. A row
 * with key = "e1" and userKey = "u7" gives the pair ("e1", "u7").
 */
fun readIRLEventFriendCrossRef(c: Cursor): IRLEventFriendCrossRef = IRLEventFriendCrossRef(eventKey = (c.optString("eventKey") ?: c.optString("key")) ?: "", friendUserKey = (c.optString("friendUserKey") ?: c.optString("userKey")) ?: "")

fun bindIRLEventFriendCrossRef(e: IRLEventFriendCrossRef): Array<Any?> = arrayOf(e.eventKey, e.friendUserKey)

/**
 * The arguments are positional, both Long ids: eventId first, groupId second. Because the types
 * match, swapping the two reads would still compile and would quietly exchange the ids.
 */
fun readIRLEventGroupCrossRef(c: Cursor): IRLEventGroupCrossRef = IRLEventGroupCrossRef(c.optLong("eventId") ?: 0L, c.optLong("groupId") ?: 0L)

fun bindIRLEventGroupCrossRef(e: IRLEventGroupCrossRef): Array<Any?> = arrayOf(e.getEventId(), e.getGroupId())

/**
 * muteUntil and lastOpenDate come from epoch milliseconds and stay null when absent. attending,
 * didTapNextTime, interested and isArchived read as false when their columns are null.
 */
fun readIRLEventPivot(c: Cursor): IRLEventPivot = IRLEventPivot(eventId = c.optLong("eventId") ?: 0L, muteUntil = DateConverter.fromTimestamp(c.optLong("muteUntil")), attending = c.optBool("attending") ?: false, didTapNextTime = c.optBool("didTapNextTime") ?: false, interested = c.optBool("interested") ?: false, lastOpenDate = DateConverter.fromTimestamp(c.optLong("lastOpenDate")), isArchived = c.optBool("isArchived") ?: false)

/**
 * The dates are placed in the array as Date objects, in the reader's field order.
 */
fun bindIRLEventPivot(e: IRLEventPivot): Array<Any?> = arrayOf(e.eventId, e.muteUntil, e.attending, e.didTapNextTime, e.interested, e.lastOpenDate, e.isArchived)

fun readIRLEventUserSeenCrossRef(c: Cursor): IRLEventUserSeenCrossRef = IRLEventUserSeenCrossRef(c.optLong("eventId") ?: 0L, c.optLong("userId") ?: 0L)

fun bindIRLEventUserSeenCrossRef(e: IRLEventUserSeenCrossRef): Array<Any?> = arrayOf(e.getEventId(), e.getUserId())

/**
 * Only filterId and isDefault have defaults. Every image URL stays null when its column is absent,
 * and the two timestamps pass through DateConverter.fromTimestamp.
 */
fun readIRLFilter(c: Cursor): IRLFilter = IRLFilter(filterId = c.optLong("filterId") ?: 0L, name = c.optString("name"), cardImageUrl = c.optString("cardImageUrl"), fullScreenImageUrl = c.optString("fullScreenImageUrl"), circleImageUrl = c.optString("circleImageUrl"), imageUrl = c.optString("imageUrl"), featuredImageUrl = c.optString("featuredImageUrl"), iconImageUrl = c.optString("iconImageUrl"), isDefault = c.optBool("isDefault") ?: false, createdAt = DateConverter.fromTimestamp(c.optLong("createdAt")), updatedAt = DateConverter.fromTimestamp(c.optLong("updatedAt")))

/**
 * All four image columns are nullable; only gradientId falls back to 0L.
 */
fun readIRLGradient(c: Cursor): IRLGradient = IRLGradient(gradientId = c.optLong("gradientId") ?: 0L, tileBackgroundImageUrl = c.optString("tileBackgroundImageUrl"), fullScreenImageUrl = c.optString("fullScreenImageUrl"), cardCircleImageUrl = c.optString("cardCircleImageUrl"), featuredEventBackground = c.optString("featuredEventBackground"))

fun bindIRLGradient(e: IRLGradient): Array<Any?> = arrayOf(e.gradientId, e.tileBackgroundImageUrl, e.fullScreenImageUrl, e.cardCircleImageUrl, e.featuredEventBackground)

/**
 * key is read from key, else from groupKey, with no final default, so a row lacking both gives a
 * null key. name defaults to an empty string, the counts to 0 and the flags to false.
 * inviterUserId and creatorUserId stay null when absent, while suggestedGroupId and organizationId
 * read as 0L.
 */
fun readIRLGroup(c: Cursor): IRLGroup = IRLGroup(groupId = c.optLong("groupId") ?: 0L, name = c.optString("name") ?: "", userId = c.optLong("userId") ?: 0L, inviterUserId = c.optLong("inviterUserId"), creatorUserId = c.optLong("creatorUserId"), suggestedGroupId = c.optLong("suggestedGroupId") ?: 0L, key = (c.optString("key") ?: c.optString("groupKey")), organizationId = c.optLong("organizationId") ?: 0L, canSendInvites = c.optBool("canSendInvites") ?: false, description = c.optString("description"), sharedURL = c.optString("sharedURL"), imageURL = c.optString("imageURL"), membersCount = c.optInt("membersCount") ?: 0, isAtCapacity = c.optBool("isAtCapacity") ?: false, isPublic = c.optBool("isPublic") ?: false, isDeleted = c.optBool("isDeleted") ?: false, createPollsDisabled = c.optBool("createPollsDisabled") ?: false, isRequestToJoin = c.optBool("isRequestToJoin") ?: false, userChatDisable = c.optBool("userChatDisable") ?: false, userChatImageDisable = c.optBool("userChatImageDisable") ?: false, isDM = c.optBool("isDM") ?: false, breakoutPollId = c.optString("breakoutPollId"), requestingMembersCount = c.optInt("requestingMembersCount") ?: 0, canAccess = c.optBool("canAccess") ?: false, joinStatus = c.optString("joinStatus"), friendCount = c.optInt("friendCount") ?: 0, locationName = c.optString("locationName"), chatRateLimitSeconds = c.optInt("chatRateLimitSeconds") ?: 0, chatKey = c.optString("chatKey"), totalRelatedGroupCount = c.optInt("totalRelatedGroupCount") ?: 0)

/**
 * The values follow the reader's order, with exploreStatus added after totalRelatedGroupCount;
 * readIRLGroup does not read exploreStatus from the row.
 */
fun bindIRLGroup(e: IRLGroup): Array<Any?> = arrayOf(e.groupId, e.name, e.userId, e.inviterUserId, e.creatorUserId, e.suggestedGroupId, e.key, e.organizationId, e.canSendInvites, e.description, e.sharedURL, e.imageURL, e.membersCount, e.isAtCapacity, e.isPublic, e.isDeleted, e.createPollsDisabled, e.isRequestToJoin, e.userChatDisable, e.userChatImageDisable, e.isDM, e.breakoutPollId, e.requestingMembersCount, e.canAccess, e.joinStatus, e.friendCount, e.locationName, e.chatRateLimitSeconds, e.chatKey, e.totalRelatedGroupCount, e.exploreStatus)

/**
 * The arguments are positional: groupId first, then eventId. This is the reverse of
 * readIRLEventGroupCrossRef, so each reader has to follow its own constructor's order.
 */
fun readIRLGroupEvent(c: Cursor): IRLGroupEvent = IRLGroupEvent(c.optLong("groupId") ?: 0L, c.optLong("eventId") ?: 0L)

fun bindIRLGroupEvent(e: IRLGroupEvent): Array<Any?> = arrayOf(e.getGroupId(), e.getEventId())

/**
 * The arguments are positional, the group id and then the user id. A missing id of either kind
 * reads as 0L.
 */
fun readIRLGroupFriend(c: Cursor): IRLGroupFriend = IRLGroupFriend(c.optLong("groupId") ?: 0L, c.optLong("userId") ?: 0L)

fun bindIRLGroupFriend(e: IRLGroupFriend): Array<Any?> = arrayOf(e.getGroupId(), e.getUserId())

/**
 * The hashtag name comes from hashtagName, else from name, else the empty string. For example, a
 * row with name = "hiking" and no hashtagName gives (groupId, "hiking").
 */
fun readIRLGroupHashtagCrossRef(c: Cursor): IRLGroupHashtagCrossRef = IRLGroupHashtagCrossRef(c.optLong("groupId") ?: 0L, (c.optString("hashtagName") ?: c.optString("name")) ?: "")

fun bindIRLGroupHashtagCrossRef(e: IRLGroupHashtagCrossRef): Array<Any?> = arrayOf(e.getGroupId(), e.getHashtagName())

/**
 * muteUntil is the only nullable field; the four state flags read as false when their columns are
 * null.
 */
fun readIRLGroupPivot(c: Cursor): IRLGroupPivot = IRLGroupPivot(groupId = c.optLong("groupId") ?: 0L, muteUntil = DateConverter.fromTimestamp(c.optLong("muteUntil")), isPending = c.optBool("isPending") ?: false, isRequested = c.optBool("isRequested") ?: false, isSeen = c.optBool("isSeen") ?: false, isArchived = c.optBool("isArchived") ?: false)

fun bindIRLGroupPivot(e: IRLGroupPivot): Array<Any?> = arrayOf(e.groupId, e.muteUntil, e.isPending, e.isRequested, e.isSeen, e.isArchived)

/**
 * name and sanitizedName default to the empty string, while both dates stay null when their column
 * is null.
 */
fun readIRLHashtag(c: Cursor): IRLHashtag = IRLHashtag(name = c.optString("name") ?: "", sanitizedName = c.optString("sanitizedName") ?: "", updatedAt = DateConverter.fromTimestamp(c.optLong("updatedAt")), createdAt = DateConverter.fromTimestamp(c.optLong("createdAt")))

/**
 * The key, send status, deletion, trending and thread flags all get defaults, and timestamp and
 * modifiedAt fall back to 0.0. Every media, reply, thread-entity, welnovel, prompt and poll field
 * stays null when its column is absent, and so do userId and contactId.
 */
fun readIRLMessage(c: Cursor): IRLMessage = IRLMessage(primaryKey = c.optString("primaryKey") ?: "", chatKey = c.optString("chatKey"), timestamp = c.optDouble("timestamp") ?: 0.0, message = c.optString("message"), messageType = c.optString("messageType"), url = c.optString("url"), sendStatus = c.optInt("sendStatus") ?: 0, isDeleted = c.optBool("isDeleted") ?: false, modifiedAt = c.optDouble("modifiedAt") ?: 0.0, isTrendingChat = c.optBool("isTrendingChat") ?: false, userId = c.optLong("userId"), contactId = c.optLong("contactId"), replyChatKey = c.optString("replyChatKey"), imageUrl = c.optString("imageUrl"), videoUrl = c.optString("videoUrl"), videoMillisecondsDuration = c.optLong("videoMillisecondsDuration"), audioUrl = c.optString("audioUrl"), audioMillisecondsDuration = c.optLong("audioMillisecondsDuration"), mediaWidth = c.optInt("mediaWidth"), mediaHeight = c.optInt("mediaHeight"), thumbnail = c.optString("thumbnail"), parentMessageKey = c.optString("parentMessageKey"), isParentMessage = c.optBool("isParentMessage") ?: false, threadMessagesCount = c.optInt("threadMessagesCount") ?: 0, threadEntityId = c.optLong("threadEntityId"), threadEntityName = c.optString("threadEntityName"), welnovelTemplate = c.optString("welnovelTemplate"), welnovelText = c.optString("welnovelText"), welnovelId = c.optString("welnovelId"), promptTitle = c.optString("promptTitle"), pollKey = c.optString("pollKey"), canRetry = c.optBool("canRetry") ?: false)

/**
 * There is one value for each field the reader sets, in the reader's order, so an array written
 * here and read back gives the same message fields.
 */
fun bindIRLMessage(e: IRLMessage): Array<Any?> = arrayOf(e.primaryKey, e.chatKey, e.timestamp, e.message, e.messageType, e.url, e.sendStatus, e.isDeleted, e.modifiedAt, e.isTrendingChat, e.userId, e.contactId, e.replyChatKey, e.imageUrl, e.videoUrl, e.videoMillisecondsDuration, e.audioUrl, e.audioMillisecondsDuration, e.mediaWidth, e.mediaHeight, e.thumbnail, e.parentMessageKey, e.isParentMessage, e.threadMessagesCount, e.threadEntityId, e.threadEntityName, e.welnovelTemplate, e.welnovelText, e.welnovelId, e.promptTitle, e.pollKey, e.canRetry)

/**
 * Both reaction timestamps fall back to 0.0 and isDeleted to false, so every field of the reaction
 * entity gets a non-null value.
 */
fun readIRLMessageEmojiUser(c: Cursor): IRLMessageEmojiUser = IRLMessageEmojiUser(chatEmojiUserPrimaryKey = c.optString("chatEmojiUserPrimaryKey") ?: "", chatPrimaryKey = c.optString("chatPrimaryKey") ?: "", emojiPrimaryKey = c.optString("emojiPrimaryKey") ?: "", userId = c.optLong("userId") ?: 0L, reactedTimeStamp = c.optDouble("reactedTimeStamp") ?: 0.0, firstReactedTimeStamp = c.optDouble("firstReactedTimeStamp") ?: 0.0, isDeleted = c.optBool("isDeleted") ?: false)

fun bindIRLMessageEmojiUser(e: IRLMessageEmojiUser): Array<Any?> = arrayOf(e.chatEmojiUserPrimaryKey, e.chatPrimaryKey, e.emojiPrimaryKey, e.userId, e.reactedTimeStamp, e.firstReactedTimeStamp, e.isDeleted)

/**
 * groupId and eventId stay null when absent, and status falls back to 0. The type and key read
 * here are what ChatMetaDataItem joins into its compositeKey as "type:key".
 */
fun readIRLMessageMetadata(c: Cursor): IRLMessageMetadata = IRLMessageMetadata(metadataId = c.optString("metadataId") ?: "", primaryKey = c.optString("primaryKey") ?: "", type = c.optString("type") ?: "", key = c.optString("key") ?: "", groupId = c.optLong("groupId"), eventId = c.optLong("eventId"), status = c.optInt("status") ?: 0)

/**
 * There are seven values in the reader's order, ending with status.
 */
fun bindIRLMessageMetadata(e: IRLMessageMetadata): Array<Any?> = arrayOf(e.metadataId, e.primaryKey, e.type, e.key, e.groupId, e.eventId, e.status)

/**
 * Text fields such as alphaTwoCode, country, stateProvince, domains and name default to the empty
 * string; among the text fields only logo stays null. Both dates come from epoch milliseconds.
 */
fun readIRLOrganization(c: Cursor): IRLOrganization = IRLOrganization(organizationId = c.optLong("organizationId") ?: 0L, alphaTwoCode = c.optString("alphaTwoCode") ?: "", country = c.optString("country") ?: "", stateProvince = c.optString("stateProvince") ?: "", createdAt = DateConverter.fromTimestamp(c.optLong("createdAt")), domains = c.optString("domains") ?: "", logo = c.optString("logo"), name = c.optString("name") ?: "", type = c.optInt("type") ?: 0, updatedAt = DateConverter.fromTimestamp(c.optLong("updatedAt")), organizationUserId = c.optLong("organizationUserId") ?: 0L)

/**
 * userKey and groupKey both fall back to the empty string. The public-group and
 * public-created-group cross-ref readers below read the same two columns.
 */
fun readIRLProfileCommonGroupCrossRef(c: Cursor): IRLProfileCommonGroupCrossRef = IRLProfileCommonGroupCrossRef(userKey = c.optString("userKey") ?: "", groupKey = c.optString("groupKey") ?: "")

fun bindIRLProfileCommonGroupCrossRef(e: IRLProfileCommonGroupCrossRef): Array<Any?> = arrayOf(e.userKey, e.groupKey)

/**
 * A null groupsCount reads as 0, so such a row and a row holding a real 0 give the same entity.
 */
fun readIRLProfileCommonGroupsInfo(c: Cursor): IRLProfileCommonGroupsInfo = IRLProfileCommonGroupsInfo(userKey = c.optString("userKey") ?: "", groupsCount = c.optInt("groupsCount") ?: 0)

fun bindIRLProfileCommonGroupsInfo(e: IRLProfileCommonGroupsInfo): Array<Any?> = arrayOf(e.userKey, e.groupsCount)

fun readIRLProfilePublicCreatedGroupCrossRef(c: Cursor): IRLProfilePublicCreatedGroupCrossRef = IRLProfilePublicCreatedGroupCrossRef(userKey = c.optString("userKey") ?: "", groupKey = c.optString("groupKey") ?: "")

fun bindIRLProfilePublicCreatedGroupCrossRef(e: IRLProfilePublicCreatedGroupCrossRef): Array<Any?> = arrayOf(e.userKey, e.groupKey)

fun readIRLProfilePublicCreatedGroupsInfo(c: Cursor): IRLProfilePublicCreatedGroupsInfo = IRLProfilePublicCreatedGroupsInfo(userKey = c.optString("userKey") ?: "", groupsCount = c.optInt("groupsCount") ?: 0)

fun bindIRLProfilePublicCreatedGroupsInfo(e: IRLProfilePublicCreatedGroupsInfo): Array<Any?> = arrayOf(e.userKey, e.groupsCount)

fun readIRLProfilePublicGroupCrossRef(c: Cursor): IRLProfilePublicGroupCrossRef = IRLProfilePublicGroupCrossRef(userKey = c.optString("userKey") ?: "", groupKey = c.optString("groupKey") ?: "")

fun bindIRLProfilePublicGroupCrossRef(e: IRLProfilePublicGroupCrossRef): Array<Any?> = arrayOf(e.userKey, e.groupKey)

fun readIRLProfilePublicGroupsInfo(c: Cursor): IRLProfilePublicGroupsInfo = IRLProfilePublicGroupsInfo(userKey = c.optString("userKey") ?: "", groupsCount = c.optInt("groupsCount") ?: 0)

fun bindIRLProfilePublicGroupsInfo(e: IRLProfilePublicGroupsInfo): Array<Any?> = arrayOf(e.userKey, e.groupsCount)

fun readIRLPromptTypes(c: Cursor): IRLPromptTypes = IRLPromptTypes(primaryKey = c.optString("primaryKey") ?: "", promptType = c.optString("promptType") ?: "")

fun bindIRLPromptTypes(e: IRLPromptTypes): Array<Any?> = arrayOf(e.primaryKey, e.promptType)

/**
 * frequency defaults to the empty string and interval to 0. count has no default, so a recurrence
 * without one keeps null rather than 0. endDate comes from epoch milliseconds.
 */
fun readIRLRecurringEvent(c: Cursor): IRLRecurringEvent = IRLRecurringEvent(recurringId = c.optLong("recurringId") ?: 0L, frequency = c.optString("frequency") ?: "", byDay = c.optString("byDay"), endDate = DateConverter.fromTimestamp(c.optLong("endDate")), count = c.optInt("count"), interval = c.optInt("interval") ?: 0)

fun bindIRLRecurringEvent(e: IRLRecurringEvent): Array<Any?> = arrayOf(e.recurringId, e.frequency, e.byDay, e.endDate, e.count, e.interval)

fun readIRLRelatedGroupCrossRef(c: Cursor): IRLRelatedGroupCrossRef = IRLRelatedGroupCrossRef(groupKey = c.optString("groupKey") ?: "", relatedGroupKey = c.optString("relatedGroupKey") ?: "")

fun bindIRLRelatedGroupCrossRef(e: IRLRelatedGroupCrossRef): Array<Any?> = arrayOf(e.groupKey, e.relatedGroupKey)

/**
 * The replied, silenced and subscribed user readers share this shape: primaryKey and userId, with
 * "" and 0L as defaults.
 */
fun readIRLRepliedUsers(c: Cursor): IRLRepliedUsers = IRLRepliedUsers(primaryKey = c.optString("primaryKey") ?: "", userId = c.optLong("userId") ?: 0L)

fun bindIRLRepliedUsers(e: IRLRepliedUsers): Array<Any?> = arrayOf(e.primaryKey, e.userId)

fun readIRLSilencedUsers(c: Cursor): IRLSilencedUsers = IRLSilencedUsers(primaryKey = c.optString("primaryKey") ?: "", userId = c.optLong("userId") ?: 0L)

fun bindIRLSilencedUsers(e: IRLSilencedUsers): Array<Any?> = arrayOf(e.primaryKey, e.userId)

fun readIRLSubscribedUsers(c: Cursor): IRLSubscribedUsers = IRLSubscribedUsers(primaryKey = c.optString("primaryKey") ?: "", userId = c.optLong("userId") ?: 0L)

fun bindIRLSubscribedUsers(e: IRLSubscribedUsers): Array<Any?> = arrayOf(e.primaryKey, e.userId)

/**
 * notificationId is the only field with a default. Both startDate and date come from epoch
 * milliseconds, and latitude and longitude stay null when absent.
 */
fun readIRLSuggestedEvent(c: Cursor): IRLSuggestedEvent = IRLSuggestedEvent(notificationId = c.optString("notificationId") ?: "", title = c.optString("title"), startDate = DateConverter.fromTimestamp(c.optLong("startDate")), date = DateConverter.fromTimestamp(c.optLong("date")), locationName = c.optString("locationName"), latitude = c.optDouble("latitude"), longitude = c.optDouble("longitude"), description = c.optString("description"), image = c.optString("image"), link = c.optString("link"))

fun bindIRLSuggestedEvent(e: IRLSuggestedEvent): Array<Any?> = arrayOf(e.notificationId, e.title, e.startDate, e.date, e.locationName, e.latitude, e.longitude, e.description, e.image, e.link)

/**
 * The id is read from suggestedEventId, else from notificationId, which is the column that
 * readIRLSuggestedEvent keys on. The group id follows as the second positional argument.
 */
fun readIRLSuggestedEventGroup(c: Cursor): IRLSuggestedEventGroup = IRLSuggestedEventGroup((c.optString("suggestedEventId") ?: c.optString("notificationId")) ?: "", c.optLong("groupId") ?: 0L)

fun bindIRLSuggestedEventGroup(e: IRLSuggestedEventGroup): Array<Any?> = arrayOf(e.getSuggestedEventId(), e.getGroupId())

/**
 * It uses the same id fallback as readIRLSuggestedEventGroup, with a user id in place of the group
 * id.
 */
fun readIRLSuggestedEventUser(c: Cursor): IRLSuggestedEventUser = IRLSuggestedEventUser((c.optString("suggestedEventId") ?: c.optString("notificationId")) ?: "", c.optLong("userId") ?: 0L)

fun bindIRLSuggestedEventUser(e: IRLSuggestedEventUser): Array<Any?> = arrayOf(e.getSuggestedEventId(), e.getUserId())

/**
 * createdAt and updatedAt are read as text here, not turned into dates through DateConverter. Only
 * id and title have defaults.
 */
fun readIRLSuggestedGroup(c: Cursor): IRLSuggestedGroup = IRLSuggestedGroup(id = c.optLong("id") ?: 0L, createdAt = c.optString("createdAt"), image = c.optString("image"), recurringTitleName = c.optString("recurringTitleName"), recurringFrequency = c.optString("recurringFrequency"), title = c.optString("title") ?: "", updatedAt = c.optString("updatedAt"), description = c.optString("description"))

fun bindIRLSuggestedGroup(e: IRLSuggestedGroup): Array<Any?> = arrayOf(e.id, e.createdAt, e.image, e.recurringTitleName, e.recurringFrequency, e.title, e.updatedAt, e.description)

/**
 * The suggested group id comes from suggestedGroupId, else id, else 0L. A row with id = 4 and
 * userId = 9 gives (4, 9).
 */
fun readIRLSuggestedGroupUserCrossRef(c: Cursor): IRLSuggestedGroupUserCrossRef = IRLSuggestedGroupUserCrossRef((c.optLong("suggestedGroupId") ?: c.optLong("id")) ?: 0L, c.optLong("userId") ?: 0L)

fun bindIRLSuggestedGroupUserCrossRef(e: IRLSuggestedGroupUserCrossRef): Array<Any?> = arrayOf(e.getSuggestedGroupId(), e.getUserId())

/**
 * A missing timeStamp reads as 0.0 and a missing type as 0; channelId falls back to the empty
 * string.
 */
fun readIRLUpdatedMessage(c: Cursor): IRLUpdatedMessage = IRLUpdatedMessage(channelId = c.optString("channelId") ?: "", timeStamp = c.optDouble("timeStamp") ?: 0.0, type = c.optInt("type") ?: 0)

fun bindIRLUpdatedMessage(e: IRLUpdatedMessage): Array<Any?> = arrayOf(e.channelId, e.timeStamp, e.type)

/**
 * The id comes from id, else userId, else 0L, and the key from key, else userKey, with no final
 * default. friendStatus is parsed with FriendStatus.valueOf, which throws IllegalArgumentException
 * for a name that is not one of the enum's constants; a null column skips the parse and gives
 * null. canDirectMessage and addMeCloseFriend have no default and stay null when absent.
 */
fun readIRLUser(c: Cursor): IRLUser = IRLUser(id = (c.optLong("id") ?: c.optLong("userId")) ?: 0L, key = (c.optString("key") ?: c.optString("userKey")), username = c.optString("username"), first = c.optString("first"), last = c.optString("last"), bio = c.optString("bio"), isDeleted = c.optBool("isDeleted") ?: false, isPublic = c.optBool("isPublic") ?: false, isVerified = c.optBool("isVerified") ?: false, organizationId = c.optLong("organizationId"), picture = c.optString("picture"), signedUp = c.optBool("signedUp") ?: false, phone = c.optString("phone"), email = c.optString("email"), friendStatus = c.optString("friendStatus")?.let { FriendStatus.valueOf(it) }, isoCode = c.optString("isoCode"), code = c.optString("code"), grantedNotifs = c.optBool("grantedNotifs") ?: false, latitude = c.optDouble("latitude"), longitude = c.optDouble("longitude"), timezone = c.optString("timezone"), birthday = DateConverter.fromTimestamp(c.optLong("birthday")), gender = c.optString("gender"), webBlob = c.optString("webBlob"), addMeCloseFriend = c.optInt("addMeCloseFriend"), shareUrl = c.optString("shareUrl"), canDirectMessage = c.optBool("canDirectMessage"), suggestedReason = c.optString("suggestedReason"), schoolState = c.optString("schoolState"), schoolName = c.optString("schoolName"), schoolType = c.optString("schoolType"), friendButtonSuccessCopy = c.optString("friendButtonSuccessCopy"), friendButtonCopy = c.optString("friendButtonCopy"), appAvailable = c.optBool("appAvailable") ?: false, shouldPersist = c.optBool("shouldPersist") ?: false, isBlocked = c.optBool("isBlocked") ?: false, areaCode = c.optString("areaCode"))

/**
 * friendStatus goes into the array as the enum value itself and birthday as a Date, in the
 * reader's order.
 */
fun bindIRLUser(e: IRLUser): Array<Any?> = arrayOf(e.id, e.key, e.username, e.first, e.last, e.bio, e.isDeleted, e.isPublic, e.isVerified, e.organizationId, e.picture, e.signedUp, e.phone, e.email, e.friendStatus, e.isoCode, e.code, e.grantedNotifs, e.latitude, e.longitude, e.timezone, e.birthday, e.gender, e.webBlob, e.addMeCloseFriend, e.shareUrl, e.canDirectMessage, e.suggestedReason, e.schoolState, e.schoolName, e.schoolType, e.friendButtonSuccessCopy, e.friendButtonCopy, e.appAvailable, e.shouldPersist, e.isBlocked, e.areaCode)

/**
 * name falls back to the empty string and isEnabled to false, while email and hexColor stay null.
 */
fun readIRLUserCalendar(c: Cursor): IRLUserCalendar = IRLUserCalendar(calendarId = c.optLong("calendarId") ?: 0L, userId = c.optLong("userId") ?: 0L, email = c.optString("email"), hexColor = c.optString("hexColor"), name = c.optString("name") ?: "", isEnabled = c.optBool("isEnabled") ?: false)

/**
 * Every count falls back to 0, so a row without counts gives all zeros rather than nulls.
 */
fun readIRLUserCounts(c: Cursor): IRLUserCounts = IRLUserCounts(userKey = c.optString("userKey") ?: "", groupCount = c.optInt("groupCount") ?: 0, upcomingEventCount = c.optInt("upcomingEventCount") ?: 0, pastEventCount = c.optInt("pastEventCount") ?: 0, followerCount = c.optInt("followerCount") ?: 0)

fun bindIRLUserCounts(e: IRLUserCounts): Array<Any?> = arrayOf(e.userKey, e.groupCount, e.upcomingEventCount, e.pastEventCount, e.followerCount)

/**
 * The arguments are positional: userId, eventId, index. The hosting, past and upcoming readers
 * below take the same three columns in the same order, while the interested reader takes no index.
 */
fun readIRlUserEvent(c: Cursor): IRlUserEvent = IRlUserEvent(c.optLong("userId") ?: 0L, c.optLong("eventId") ?: 0L, c.optInt("index") ?: 0)

fun bindIRlUserEvent(e: IRlUserEvent): Array<Any?> = arrayOf(e.getUserId(), e.getEventId(), e.getIndex())

fun readIRlUserHostingEvent(c: Cursor): IRlUserHostingEvent = IRlUserHostingEvent(c.optLong("userId") ?: 0L, c.optLong("eventId") ?: 0L, c.optInt("index") ?: 0)

fun bindIRlUserHostingEvent(e: IRlUserHostingEvent): Array<Any?> = arrayOf(e.getUserId(), e.getEventId(), e.getIndex())

fun readIRlUserInterestedEvent(c: Cursor): IRlUserInterestedEvent = IRlUserInterestedEvent(c.optLong("userId") ?: 0L, c.optLong("eventId") ?: 0L)

fun bindIRlUserInterestedEvent(e: IRlUserInterestedEvent): Array<Any?> = arrayOf(e.getUserId(), e.getEventId())

fun readIRlUserPastEvent(c: Cursor): IRlUserPastEvent = IRlUserPastEvent(c.optLong("userId") ?: 0L, c.optLong("eventId") ?: 0L, c.optInt("index") ?: 0)

fun bindIRlUserPastEvent(e: IRlUserPastEvent): Array<Any?> = arrayOf(e.getUserId(), e.getEventId(), e.getIndex())

fun readIRlUserUpcomingEvent(c: Cursor): IRlUserUpcomingEvent = IRlUserUpcomingEvent(c.optLong("userId") ?: 0L, c.optLong("eventId") ?: 0L, c.optInt("index") ?: 0)

fun bindIRlUserUpcomingEvent(e: IRlUserUpcomingEvent): Array<Any?> = arrayOf(e.getUserId(), e.getEventId(), e.getIndex())

/**
 * The arguments are positional, the status text and then the count. A row without joinStatus gives
 * an empty status with its count.
 */
fun readJoinGroupStatusCount(c: Cursor): JoinGroupStatusCount = JoinGroupStatusCount(c.optString("joinStatus") ?: "", c.optInt("count") ?: 0)

/**
 * The timestamp is read as a Long here, unlike the double timestamps of the message readers.
 * isSync falls back to false.
 */
fun readLastSentTimeEntity(c: Cursor): LastSentTimeEntity = LastSentTimeEntity(channelId = c.optString("channelId") ?: "", timestamp = c.optLong("timestamp") ?: 0L, isSync = c.optBool("isSync") ?: false)

fun bindLastSentTimeEntity(e: LastSentTimeEntity): Array<Any?> = arrayOf(e.channelId, e.timestamp, e.isSync)

/**
 * The whole row becomes the inner IRLMessage, and Message's other parameters take their defaults.
 */
fun readMessage(c: Cursor): Message = Message(irlMessage = readIRLMessage(c))

/**
 * It reads the same columns as readMessage, wrapped in a MessageWithThreadsEntity whose other
 * parameters keep their defaults.
 */
fun readMessageWithThreadsEntity(c: Cursor): MessageWithThreadsEntity = MessageWithThreadsEntity(message = readIRLMessage(c))

fun readOrganization(c: Cursor): Organization = Organization(irlOrganization = readIRLOrganization(c))

fun readSuggestedEvent(c: Cursor): SuggestedEvent = SuggestedEvent(irlSuggestedEvent = readIRLSuggestedEvent(c))

/**
 * As with the other wrappers, only the inner suggested group comes from the row.
 */
fun readSuggestedGroup(c: Cursor): SuggestedGroup = SuggestedGroup(irlSuggestedGroup = readIRLSuggestedGroup(c))

/**
 * group is always null here; only the row's own groupId, channelId, primaryKey and index are read.
 */
fun readTopChatEntity(c: Cursor): TopChatEntity = TopChatEntity(groupId = c.optLong("groupId") ?: 0L, channelId = c.optString("channelId") ?: "", primaryKey = c.optString("primaryKey") ?: "", index = c.optInt("index") ?: 0, group = null)

/**
 * The arguments are positional, in the order messageKey, primaryKey, channelId, timestamp. The
 * three strings could be swapped without a compile error, and the bind below writes them in this
 * same order.
 */
fun readUnreadMessage(c: Cursor): UnreadMessage = UnreadMessage(c.optString("messageKey") ?: "", c.optString("primaryKey") ?: "", c.optString("channelId") ?: "", c.optDouble("timestamp") ?: 0.0)

fun bindUnreadMessage(e: UnreadMessage): Array<Any?> = arrayOf(e.getMessageKey(), e.getPrimaryKey(), e.getChannelId(), e.getTimestamp())

/**
 * The whole row becomes the inner IRLUser, including its id and key fallbacks, so an unknown
 * friendStatus name makes this call throw as well.
 */
fun readUser(c: Cursor): User = User(irlUser = readIRLUser(c))
