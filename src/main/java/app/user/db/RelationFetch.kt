/*
 * Loads the related rows of groups, events, suggested events, suggested groups, messages,
 * organizations and emojis in batches. For each relation, a map is seeded with every key the
 * models need, one fill call queries it, and the models come back as copies with the results
 * attached. The four fill functions differ only in key type (Long in LongSparseArray, String in
 * ArrayMap) and in keeping one value or a list per key. Seeding must come before filling, because
 * the fillers write only to keys already present. withEventRelations passes its events' groups
 * through withGroupRelations, so those groups carry their own relations too.
 */
@file:JvmName("RelationFetch")

package app.user.db

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import app.emoji2.Emoji
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.event.IRLEventPivot
import com.pridalor.core.model.event.IRLFilter
import com.pridalor.core.model.event.IRLGradient
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroupPivot
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.hashtag.IRLHashtag
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.current.IRLUserCalendar
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.model.people.IRLUser

/**
 * Room's relation fetchers, shared by the DAO implementations: the keys of a map are bound to the
 * query's `IN (?)` list, and each row read is put under the key that its [keyColumn] holds (one
 * value per key, or added to the key's list). Keys with no row keep what the caller put there.
 */
fun <T> fillOne(db: RoomDatabase, map: LongSparseArray<T>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    // An empty map returns before any query is run.
    if (map.isEmpty()) return
    // The keys are copied out as one list and passed as the single query argument. Each row is
    // read into a key and value pair, with the key taken from keyColumn.
    val keys = List(map.size()) { map.keyAt(it) }
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(keys)) { it.getLong(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        // Only seeded keys are written, so a row for any other key is dropped. When two rows share
        // a key, the later row wins.
        if (map.containsKey(key)) map.put(key, value)
    }
}

fun <T> fillMany(db: RoomDatabase, map: LongSparseArray<ArrayList<T>>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    val keys = List(map.size()) { map.keyAt(it) }
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(keys)) { it.getLong(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        // Rows are appended in query order. A key not seeded with a list gets nothing, which is
        // why callers put an empty ArrayList under every key first.
        map.get(key)?.add(value)
    }
}

fun <T> fillOneByKey(db: RoomDatabase, map: ArrayMap<String, T>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    // String-keyed form of fillOne. The ArrayMap's keys are passed as a list, and rows whose key
    // was not seeded are skipped.
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(map.keys.toList())) { it.getString(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        if (map.containsKey(key)) map[key] = value
    }
}

fun <T> fillManyByKey(db: RoomDatabase, map: ArrayMap<String, ArrayList<T>>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    // String-keyed form of fillMany. A key with no list in the map gives null, and that row is
    // skipped.
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(map.keys.toList())) { it.getString(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        map[key]?.add(value)
    }
}

/**
 * Room's @Relation loads of [Group], with the first commit's SQL for them: the group's user, inviter and
 * creator, its events, friend sample, pivot and hashtags, read for all the groups at once.
 */
fun withGroupRelations(db: RoomDatabase, groups: List<Group>): List<Group> {
    // An empty list is returned as is, without touching the database.
    if (groups.isEmpty()) return groups
    val users = LongSparseArray<User?>()
    // The user, inviter and creator ids share one map, so a user in several roles or groups is
    // fetched once. For example, one group with userId 5 and creator 5 and another with inviter 7
    // give the keys 5 and 7. listOfNotNull drops absent inviter and creator ids.
    groups.forEach { g -> listOfNotNull(g.irlGroup.userId, g.irlGroup.inviterUserId, g.irlGroup.creatorUserId).forEach { users.put(it, null) } }
    // Each user row becomes a User; an id with no row stays null.
    fillOne(db, users, GROUP_USERS_BY_ID, "userId") { User(readIRLUser(it)) }
    val events = LongSparseArray<ArrayList<IRLEvent>>()
    val friends = LongSparseArray<ArrayList<User>>()
    val hashtags = LongSparseArray<ArrayList<IRLHashtag>>()
    val pivots = LongSparseArray<IRLGroupPivot?>()
    // Every group id is seeded with empty lists and a null pivot, so groups without related rows
    // still end with empty lists.
    for (g in groups) {
        val id = g.irlGroup.groupId
        events.put(id, ArrayList())
        friends.put(id, ArrayList())
        hashtags.put(id, ArrayList())
        pivots.put(id, null)
    }
    fillMany(db, events, GROUP_EVENTS, "groupId", ::readIRLEvent)
    fillMany(db, friends, GROUP_FRIENDS, "groupId") { User(readIRLUser(it)) }
    fillOne(db, pivots, GROUP_PIVOTS, "groupId", ::readIRLGroupPivot)
    fillMany(db, hashtags, GROUP_HASHTAGS, "groupId", ::readIRLHashtag)
    // Lookups fall back to empty lists through orEmpty, and the result keeps the input order, one
    // copy per group.
    return groups.map { g ->
        val id = g.irlGroup.groupId
        g.copy(
            user = users[g.irlGroup.userId], inviterUser = g.irlGroup.inviterUserId?.let { users[it] },
            creator = g.irlGroup.creatorUserId?.let { users[it] }, events = events[id].orEmpty(),
            friendSample = friends[id].orEmpty(), groupPivot = pivots[id], hashtags = hashtags[id].orEmpty(),
        )
    }
}

/**
 * Room's @Relation loads of [Event], with the first commit's SQL for them (as CurrentUserDaoImpl reads
 * events): creator, gradient, filter, parent event, recurrence, users seen, badges, hashtags, calendar,
 * groups (with their own relations), pivot, template (recurringEventId), friend sample and count (by key).
 */
fun withEventRelations(db: RoomDatabase, events: List<Event>): List<Event> {
    // An empty list is returned as is, without touching the database.
    if (events.isEmpty()) return events
    val creators = LongSparseArray<User?>()
    val gradients = LongSparseArray<IRLGradient?>()
    val filters = LongSparseArray<IRLFilter?>()
    val parents = LongSparseArray<IRLEvent?>()
    val recurrences = LongSparseArray<IRLRecurringEvent?>()
    val calendars = LongSparseArray<IRLUserCalendar?>()
    val seen = LongSparseArray<ArrayList<Long>>()
    val badges = LongSparseArray<ArrayList<String>>()
    val hashtags = LongSparseArray<ArrayList<IRLHashtag>>()
    val groups = LongSparseArray<ArrayList<Group>>()
    val pivots = LongSparseArray<IRLEventPivot?>()
    val friends = ArrayMap<String, ArrayList<User>>()
    val friendTotals = ArrayMap<String, ArrayList<Int>>()
    // Optional foreign ids are seeded only when set. The per-event lists are keyed by eventId,
    // while the friend sample and totals are keyed by the event's key.
    for (e in events.map { it.irlEvent }) {
        e.creatorUserId?.let { creators.put(it, null) }
        e.gradientId?.let { gradients.put(it, null) }
        e.filterId?.let { filters.put(it, null) }
        e.parentEventId?.let { parents.put(it, null) }
        e.recurringId?.let { recurrences.put(it, null) }
        e.calendarId?.let { calendars.put(it, null) }
        // The template id goes into the parents map too, so one EVENTS_BY_ID query loads both
        // parent events and templates. For example, an event with parentEventId 10 and
        // recurringEventId 20 seeds the keys 10 and 20, and both its parent and its template are
        // then read from the same map.
        parents.put(e.recurringEventId, null)
        seen.put(e.eventId, ArrayList()); badges.put(e.eventId, ArrayList()); hashtags.put(e.eventId, ArrayList())
        groups.put(e.eventId, ArrayList()); pivots.put(e.eventId, null)
        // Events with the same key share one friend list and one totals list.
        friends[e.key.orEmpty()] = ArrayList(); friendTotals[e.key.orEmpty()] = ArrayList()
    }
    // Creators are read with the same user query as group users.
    fillOne(db, creators, GROUP_USERS_BY_ID, "userId") { User(readIRLUser(it)) }
    fillOne(db, gradients, EVENT_GRADIENTS, "gradientId", ::readIRLGradient)
    fillOne(db, filters, EVENT_FILTERS, "filterId", ::readIRLFilter)
    fillOne(db, parents, EVENTS_BY_ID, "eventId", ::readIRLEvent)
    fillOne(db, recurrences, EVENT_RECURRENCES, "recurringId", ::readIRLRecurringEvent)
    fillOne(db, calendars, EVENT_CALENDARS, "calendarId", ::readIRLUserCalendar)
    // A null userId becomes 0L rather than null.
    fillMany(db, seen, EVENT_USERS_SEEN, "eventId") { it.longAt("userId") ?: 0L }
    fillMany(db, badges, EVENT_BADGES, "eventId") { it.stringAt("badge").orEmpty() }
    fillMany(db, hashtags, EVENT_HASHTAGS, "eventId", ::readIRLHashtag)
    // Groups are read bare here by readGroup; their own relations are added after all fills.
    fillMany(db, groups, EVENT_GROUPS, "eventId", ::readGroup)
    fillOne(db, pivots, EVENT_PIVOTS, "eventId", ::readIRLEventPivot)
    // The junction's `key` column is the event's key: the user's key is read from userKey.
    fillManyByKey(db, friends, EVENT_FRIENDS, "key") { User(readIRLUser(it).copy(key = it.stringAt("userKey"))) }
    // Each eventFriend row for the key adds its friendsTotal, so friendCount holds one entry per
    // matching row.
    fillManyByKey(db, friendTotals, EVENT_FRIEND_TOTALS, "key") { it.intAt("friendsTotal") ?: 0 }
    // Groups linked to several events are loaded once: the lists are flattened, made distinct by
    // groupId, passed through withGroupRelations and indexed by id.
    val loadedGroups = withGroupRelations(db, (0 until groups.size()).flatMap { groups.valueAt(it) }.distinctBy { it.irlGroup.groupId })
        .associateBy { it.irlGroup.groupId }
    // Each event's bare groups are swapped for their loaded copies, keeping the order in which
    // eventGroup returned them.
    return events.map { event ->
        val e = event.irlEvent
        event.copy(
            creator = e.creatorUserId?.let { creators[it] }, gradient = e.gradientId?.let { gradients[it] },
            filter = e.filterId?.let { filters[it] }, parentEvent = e.parentEventId?.let { parents[it] },
            recurringEvent = e.recurringId?.let { recurrences[it] }, usersSeen = seen[e.eventId].orEmpty(),
            badges = badges[e.eventId].orEmpty(), hashtags = hashtags[e.eventId].orEmpty(),
            currentUserCalendar = e.calendarId?.let { calendars[it] },
            groups = groups[e.eventId].orEmpty().map { loadedGroups[it.irlGroup.groupId] ?: it },
            eventPivot = pivots[e.eventId], eventTemplate = parents[e.recurringEventId],
            friendSample = friends[e.key.orEmpty()].orEmpty(), friendCount = friendTotals[e.key.orEmpty()].orEmpty(),
        )
    }
}

/** Room's @Relation loads of [SuggestedEvent] (RoomNotificationDao's SQL): its group and user ids. */
fun withSuggestedEventRelations(db: RoomDatabase, events: List<SuggestedEvent>): List<SuggestedEvent> {
    if (events.isEmpty()) return events
    val groups = ArrayMap<String, ArrayList<Long>>()
    val users = ArrayMap<String, ArrayList<Long>>()
    // Both lists are keyed by notificationId and seeded per event, so suggestions without rows get
    // empty id lists.
    events.forEach { groups[it.irlSuggestedEvent.notificationId] = ArrayList(); users[it.irlSuggestedEvent.notificationId] = ArrayList() }
    // Null ids become 0L rather than null.
    fillManyByKey(db, groups, SUGGESTED_EVENT_GROUPS, "notificationId") { it.longAt("groupId") ?: 0L }
    fillManyByKey(db, users, SUGGESTED_EVENT_USERS, "notificationId") { it.longAt("userId") ?: 0L }
    return events.map { it.copy(suggestedGroupIds = groups[it.irlSuggestedEvent.notificationId].orEmpty(), suggestedUserIds = users[it.irlSuggestedEvent.notificationId].orEmpty()) }
}

/** Room's @Relation load of [SuggestedGroup] (RoomNotificationDao's SQL): its user ids. */
fun withSuggestedGroupRelations(db: RoomDatabase, groups: List<SuggestedGroup>): List<SuggestedGroup> {
    if (groups.isEmpty()) return groups
    val users = LongSparseArray<ArrayList<Long>>()
    // Keyed by the suggested group's id, which the query returns in its id column.
    groups.forEach { users.put(it.irlSuggestedGroup.id, ArrayList()) }
    fillMany(db, users, SUGGESTED_GROUP_USERS, "id") { it.longAt("userId") ?: 0L }
    return groups.map { it.copy(suggestedUserIds = users[it.irlSuggestedGroup.id].orEmpty()) }
}

/**
 * The relations of [Message] on the message tables: its emoji reactions, metadata, the message it
 * replies to (by chat key), the replied, subscribed and silenced users and the prompt types, each
 * stored under the message's primary key.
 */
fun withMessageRelations(db: RoomDatabase, messages: List<Message>): List<Message> {
    if (messages.isEmpty()) return messages
    val emojis = ArrayMap<String, ArrayList<IRLMessageEmojiUser>>()
    val metadata = ArrayMap<String, ArrayList<IRLMessageMetadata>>()
    val replies = ArrayMap<String, IRLMessage?>()
    val replied = ArrayMap<String, ArrayList<Long>>()
    val subscribed = ArrayMap<String, ArrayList<Long>>()
    val silenced = ArrayMap<String, ArrayList<Long>>()
    val prompts = ArrayMap<String, ArrayList<String>>()
    // Six lists are keyed by the message's primaryKey. The reply map is keyed by replyChatKey and
    // only for messages that reply.
    for (m in messages.map { it.irlMessage }) {
        emojis[m.primaryKey] = ArrayList(); metadata[m.primaryKey] = ArrayList(); replied[m.primaryKey] = ArrayList()
        subscribed[m.primaryKey] = ArrayList(); silenced[m.primaryKey] = ArrayList(); prompts[m.primaryKey] = ArrayList()
        m.replyChatKey?.let { replies[it] = null }
    }
    // Emoji rows carry the message key in chatPrimaryKey rather than primaryKey.
    fillManyByKey(db, emojis, "SELECT * FROM messageEmojiUser WHERE chatPrimaryKey IN (?)", "chatPrimaryKey", ::readIRLMessageEmojiUser)
    fillManyByKey(db, metadata, "SELECT * FROM messageMetadata WHERE primaryKey IN (?)", "primaryKey", ::readIRLMessageMetadata)
    // Replies are found by chatKey, so messages replying to the same chat key share one entry. If
    // several message rows hold that chatKey, the last row read is kept.
    fillOneByKey(db, replies, "SELECT * FROM message WHERE chatKey IN (?)", "chatKey", ::readIRLMessage)
    fillManyByKey(db, replied, "SELECT * FROM repliedUser WHERE primaryKey IN (?)", "primaryKey") { it.longAt("userId") ?: 0L }
    fillManyByKey(db, subscribed, "SELECT * FROM subscribedUser WHERE primaryKey IN (?)", "primaryKey") { it.longAt("userId") ?: 0L }
    fillManyByKey(db, silenced, "SELECT * FROM silencedUser WHERE primaryKey IN (?)", "primaryKey") { it.longAt("userId") ?: 0L }
    fillManyByKey(db, prompts, "SELECT * FROM messagePromptType WHERE primaryKey IN (?)", "primaryKey") { it.stringAt("promptType").orEmpty() }
    // A message whose replied-to row is missing gets a null replyMessage.
    return messages.map { msg ->
        val key = msg.irlMessage.primaryKey
        msg.copy(
            emojis = emojis[key].orEmpty(), metadata = metadata[key].orEmpty(), replyMessage = msg.irlMessage.replyChatKey?.let { replies[it] },
            repliedUserIDs = replied[key].orEmpty(), subscribedUserIDs = subscribed[key].orEmpty(),
            silencedUserIDs = silenced[key].orEmpty(), promptResponseTypes = prompts[key].orEmpty(),
        )
    }
}

/** The relation of [Organization]: its user (organizationUserId), read with the first commit's user SQL. */
fun withOrganizationRelations(db: RoomDatabase, organizations: List<Organization>): List<Organization> {
    if (organizations.isEmpty()) return organizations
    val users = LongSparseArray<IRLUser?>()
    // Keyed by organizationUserId, so organizations sharing a user share one lookup.
    organizations.forEach { users.put(it.irlOrganization.organizationUserId, null) }
    // Kept as IRLUser, unlike the User wrapper built for groups and events.
    fillOne(db, users, GROUP_USERS_BY_ID, "userId", ::readIRLUser)
    return organizations.map { it.copy(organizationUser = users[it.irlOrganization.organizationUserId]) }
}

/** The relation of [Emoji]: its aliases in emojiAlias. */
fun withEmojiAliases(db: RoomDatabase, emojis: List<Emoji>): List<Emoji> {
    if (emojis.isEmpty()) return emojis
    val aliases = ArrayMap<String, ArrayList<String>>()
    // Each emoji string is seeded with an empty list; duplicate emojis in the input share that
    // list.
    emojis.forEach { aliases[it.irlEmoji.emoji] = ArrayList() }
    fillManyByKey(db, aliases, "SELECT * FROM emojiAlias WHERE emoji IN (?)", "emoji") { it.stringAt("alias").orEmpty() }
    // Builds new Emoji values from each emoji row and its aliases, in input order.
    return emojis.map { Emoji(it.irlEmoji, aliases[it.irlEmoji.emoji].orEmpty()) }
}

/**
 * Shared user query for group users, event creators and organization users; its userId column is
 * the key fillOne reads.
 */
private const val GROUP_USERS_BY_ID = "SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (?)"

/**
 * The junction's groupId is selected last as the key column. An event linked to two requested
 * groups comes back once for each and is added to both lists.
 */
private const val GROUP_EVENTS = "SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (?)"

/**
 * Users linked to groups through groupFriend, filed under the junction's groupId.
 */
private const val GROUP_FRIENDS = "SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`groupId` FROM `groupFriend` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`groupId` IN (?)"

/**
 * Read through fillOne, so one pivot is kept per group; if several rows matched a group, the last
 * read would stay.
 */
private const val GROUP_PIVOTS = "SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (?)"

/**
 * Hashtags joined by name through groupHashtag and filed under the junction's groupId.
 */
private const val GROUP_HASHTAGS = "SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (?)"

/**
 * The same event columns as GROUP_EVENTS, without a junction, read by eventId into the parents
 * map.
 */
private const val EVENTS_BY_ID = "SELECT `eventId`,`userId`,`type`,`recurringType`,`usersInvitedCount`,`usersAttendingCount`,`usersInterestedCount`,`usersNextTimeCount`,`usersCount`,`recurringEventId`,`recurringEventIndex`,`key`,`title`,`locationName`,`locationAddress`,`city`,`state`,`postalCode`,`inviteImageURL`,`description`,`link`,`displayLink`,`shareUrl`,`reason`,`date`,`endDate`,`timezone`,`startTimeSet`,`endTimeSet`,`isDeleted`,`isExpired`,`isPersonal`,`isPrivate`,`isPublic`,`category`,`isLiveStrem`,`isNewInvite`,`isUserAttending`,`didTapInvite`,`didTapNextTime`,`isHidden`,`shouldPersist`,`hasParentEvent`,`hideInvite`,`isRecurringEventTemplate`,`isRemovedFromRecurring`,`isModifiedFromRecurringTemplate`,`isFakeInvite`,`isChatDisable`,`userChatDisable`,`userChatImageDisable`,`createPollsDisabled`,`areActionsHidden`,`arePeopleHidden`,`isCreatorHidden`,`isForFollowers`,`createdAt`,`updatedAt`,`initialStartDate`,`initialEndDate`,`locationLatitude`,`locationLongitude`,`isReported`,`isSeeLessLikeThis`,`isRemoved`,`creatorUserId`,`gradientId`,`filterId`,`parentEventId`,`recurringId`,`calendarId`,`chatRateLimitSeconds`,`chatKey`,`exploreStatus`,`unSeenCount` FROM `event` WHERE `eventId` IN (?)"

/**
 * Badge rows filed under eventId, one string per row.
 */
private const val EVENT_BADGES = "SELECT `badge`,`eventId` FROM `eventBadge` WHERE `eventId` IN (?)"

/**
 * Matched by the event's key rather than its id.
 */
private const val EVENT_FRIEND_TOTALS = "SELECT `friendsTotal`,`key` FROM `eventFriend` WHERE `key` IN (?)"

/**
 * Read through fillOne, so one pivot is kept per event id.
 */
private const val EVENT_PIVOTS = "SELECT `eventId`,`muteUntil`,`attending`,`didTapNextTime`,`interested`,`lastOpenDate`,`isArchived` FROM `eventPivot` WHERE `eventId` IN (?)"

/**
 * One user id per row, filed under eventId.
 */
private const val EVENT_USERS_SEEN = "SELECT `userId`,`eventId` FROM `eventUserSeen` WHERE `eventId` IN (?)"

/**
 * Filters looked up by the events' filterId values.
 */
private const val EVENT_FILTERS = "SELECT `filterId`,`name`,`cardImageUrl`,`fullScreenImageUrl`,`circleImageUrl`,`imageUrl`,`featuredImageUrl`,`iconImageUrl`,`isDefault`,`createdAt`,`updatedAt` FROM `filter` WHERE `filterId` IN (?)"

/**
 * Gradients looked up by the events' gradientId values.
 */
private const val EVENT_GRADIENTS = "SELECT `gradientId`,`tileBackgroundImageUrl`,`fullScreenImageUrl`,`cardCircleImageUrl`,`featuredEventBackground` FROM `gradient` WHERE `gradientId` IN (?)"

/**
 * Groups linked to events through eventGroup, with the junction's eventId last as the key column;
 * readGroup reads only the group columns.
 */
private const val EVENT_GROUPS = "SELECT `group`.`groupId` AS `groupId`,`group`.`name` AS `name`,`group`.`userId` AS `userId`,`group`.`inviterUserId` AS `inviterUserId`,`group`.`creatorUserId` AS `creatorUserId`,`group`.`suggestedGroupId` AS `suggestedGroupId`,`group`.`groupKey` AS `groupKey`,`group`.`organizationId` AS `organizationId`,`group`.`canSendInvites` AS `canSendInvites`,`group`.`description` AS `description`,`group`.`sharedURL` AS `sharedURL`,`group`.`imageURL` AS `imageURL`,`group`.`membersCount` AS `membersCount`,`group`.`isAtCapacity` AS `isAtCapacity`,`group`.`isPublic` AS `isPublic`,`group`.`isDeleted` AS `isDeleted`,`group`.`createPollsDisabled` AS `createPollsDisabled`,`group`.`isRequestToJoin` AS `isRequestToJoin`,`group`.`userChatDisable` AS `userChatDisable`,`group`.`userChatImageDisable` AS `userChatImageDisable`,`group`.`isDM` AS `isDM`,`group`.`breakoutPollId` AS `breakoutPollId`,`group`.`requestingMembersCount` AS `requestingMembersCount`,`group`.`canAccess` AS `canAccess`,`group`.`joinStatus` AS `joinStatus`,`group`.`friendCount` AS `friendCount`,`group`.`locationName` AS `locationName`,`group`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`group`.`chatKey` AS `chatKey`,`group`.`totalRelatedGroupCount` AS `totalRelatedGroupCount`,`group`.`exploreStatus` AS `exploreStatus`,_junction.`eventId` FROM `eventGroup` AS _junction INNER JOIN `group` ON (_junction.`groupId` = `group`.`groupId`) WHERE _junction.`eventId` IN (?)"

/**
 * Hashtags joined by name through eventHashtag and filed under eventId.
 */
private const val EVENT_HASHTAGS = "SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`eventId` FROM `eventHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`eventId` IN (?)"

/**
 * Recurrence rules looked up by the events' recurringId values.
 */
private const val EVENT_RECURRENCES = "SELECT `recurringId`,`frequency`,`byDay`,`endDate`,`count`,`interval` FROM `recurringEvent` WHERE `recurringId` IN (?)"

/**
 * Friends are matched to users by userKey rather than userId and filed under the junction's key.
 */
private const val EVENT_FRIENDS = "SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`key` FROM `eventFriendCrossRef` AS _junction INNER JOIN `user` ON (_junction.`userKey` = `user`.`userKey`) WHERE _junction.`key` IN (?)"

/**
 * Calendars looked up by the events' calendarId values.
 */
private const val EVENT_CALENDARS = "SELECT `calendarId`,`userId`,`email`,`hexColor`,`name`,`isEnabled` FROM `userCalendar` WHERE `calendarId` IN (?)"

/**
 * Group ids filed under notificationId for suggested events.
 */
private const val SUGGESTED_EVENT_GROUPS = "SELECT `groupId`,`notificationId` FROM `suggestedEventGroup` WHERE `notificationId` IN (?)"

/**
 * User ids filed under notificationId for suggested events.
 */
private const val SUGGESTED_EVENT_USERS = "SELECT `userId`,`notificationId` FROM `suggestedEventUser` WHERE `notificationId` IN (?)"

/**
 * User ids filed under the suggested group's id.
 */
private const val SUGGESTED_GROUP_USERS = "SELECT `userId`,`id` FROM `suggestedGroupUser` WHERE `id` IN (?)"
