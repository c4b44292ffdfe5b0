@file:JvmName("RelationFetch")

package app.user.db

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroupPivot
import com.pridalor.core.model.hashtag.IRLHashtag
import com.pridalor.core.model.user.User

/**
 * Room's relation fetchers, shared by the DAO implementations: the keys of a map are bound to the
 * query's `IN (?)` list, and each row read is put under the key that its [keyColumn] holds (one
 * value per key, or added to the key's list). Keys with no row keep what the caller put there.
 */
fun <T> fillOne(db: RoomDatabase, map: LongSparseArray<T>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    val keys = List(map.size()) { map.keyAt(it) }
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(keys)) { it.getLong(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        if (map.containsKey(key)) map.put(key, value)
    }
}

fun <T> fillMany(db: RoomDatabase, map: LongSparseArray<ArrayList<T>>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    val keys = List(map.size()) { map.keyAt(it) }
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(keys)) { it.getLong(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        map.get(key)?.add(value)
    }
}

fun <T> fillOneByKey(db: RoomDatabase, map: ArrayMap<String, T>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(map.keys.toList())) { it.getString(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        if (map.containsKey(key)) map[key] = value
    }
}

fun <T> fillManyByKey(db: RoomDatabase, map: ArrayMap<String, ArrayList<T>>, sql: String, keyColumn: String, read: (Cursor) -> T) {
    if (map.isEmpty()) return
    for ((key, value) in queryRows(db, sql, arrayOf<Any?>(map.keys.toList())) { it.getString(it.getColumnIndexOrThrow(keyColumn)) to read(it) }) {
        map[key]?.add(value)
    }
}

/**
 * Room's @Relation loads of [Group], with the first commit's SQL for them: the group's user, inviter and
 * creator, its events, friend sample, pivot and hashtags, read for all the groups at once.
 */
fun withGroupRelations(db: RoomDatabase, groups: List<Group>): List<Group> {
    if (groups.isEmpty()) return groups
    val users = LongSparseArray<User?>()
    groups.forEach { g -> listOfNotNull(g.irlGroup.userId, g.irlGroup.inviterUserId, g.irlGroup.creatorUserId).forEach { users.put(it, null) } }
    fillOne(db, users, GROUP_USERS_BY_ID, "userId") { User(readIRLUser(it)) }
    val events = LongSparseArray<ArrayList<IRLEvent>>()
    val friends = LongSparseArray<ArrayList<User>>()
    val hashtags = LongSparseArray<ArrayList<IRLHashtag>>()
    val pivots = LongSparseArray<IRLGroupPivot?>()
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
    return groups.map { g ->
        val id = g.irlGroup.groupId
        g.copy(
            user = users[g.irlGroup.userId], inviterUser = g.irlGroup.inviterUserId?.let { users[it] },
            creator = g.irlGroup.creatorUserId?.let { users[it] }, events = events[id].orEmpty(),
            friendSample = friends[id].orEmpty(), groupPivot = pivots[id], hashtags = hashtags[id].orEmpty(),
        )
    }
}

private const val GROUP_USERS_BY_ID = "SELECT `userId`,`userKey`,`username`,`first`,`last`,`bio`,`isDeleted`,`isPublic`,`isVerified`,`organizationId`,`picture`,`signedUp`,`phone`,`email`,`friendStatus`,`isoCode`,`code`,`grantedNotifs`,`latitude`,`longitude`,`timezone`,`birthday`,`gender`,`webBlob`,`addMeCloseFriend`,`shareUrl`,`canDirectMessage`,`suggestedReason`,`schoolState`,`schoolName`,`schoolType`,`friendButtonSuccessCopy`,`friendButtonCopy`,`appAvailable`,`shouldPersist`,`isBlocked`,`areaCode` FROM `user` WHERE `userId` IN (?)"

private const val GROUP_EVENTS = "SELECT `event`.`eventId` AS `eventId`,`event`.`userId` AS `userId`,`event`.`type` AS `type`,`event`.`recurringType` AS `recurringType`,`event`.`usersInvitedCount` AS `usersInvitedCount`,`event`.`usersAttendingCount` AS `usersAttendingCount`,`event`.`usersInterestedCount` AS `usersInterestedCount`,`event`.`usersNextTimeCount` AS `usersNextTimeCount`,`event`.`usersCount` AS `usersCount`,`event`.`recurringEventId` AS `recurringEventId`,`event`.`recurringEventIndex` AS `recurringEventIndex`,`event`.`key` AS `key`,`event`.`title` AS `title`,`event`.`locationName` AS `locationName`,`event`.`locationAddress` AS `locationAddress`,`event`.`city` AS `city`,`event`.`state` AS `state`,`event`.`postalCode` AS `postalCode`,`event`.`inviteImageURL` AS `inviteImageURL`,`event`.`description` AS `description`,`event`.`link` AS `link`,`event`.`displayLink` AS `displayLink`,`event`.`shareUrl` AS `shareUrl`,`event`.`reason` AS `reason`,`event`.`date` AS `date`,`event`.`endDate` AS `endDate`,`event`.`timezone` AS `timezone`,`event`.`startTimeSet` AS `startTimeSet`,`event`.`endTimeSet` AS `endTimeSet`,`event`.`isDeleted` AS `isDeleted`,`event`.`isExpired` AS `isExpired`,`event`.`isPersonal` AS `isPersonal`,`event`.`isPrivate` AS `isPrivate`,`event`.`isPublic` AS `isPublic`,`event`.`category` AS `category`,`event`.`isLiveStrem` AS `isLiveStrem`,`event`.`isNewInvite` AS `isNewInvite`,`event`.`isUserAttending` AS `isUserAttending`,`event`.`didTapInvite` AS `didTapInvite`,`event`.`didTapNextTime` AS `didTapNextTime`,`event`.`isHidden` AS `isHidden`,`event`.`shouldPersist` AS `shouldPersist`,`event`.`hasParentEvent` AS `hasParentEvent`,`event`.`hideInvite` AS `hideInvite`,`event`.`isRecurringEventTemplate` AS `isRecurringEventTemplate`,`event`.`isRemovedFromRecurring` AS `isRemovedFromRecurring`,`event`.`isModifiedFromRecurringTemplate` AS `isModifiedFromRecurringTemplate`,`event`.`isFakeInvite` AS `isFakeInvite`,`event`.`isChatDisable` AS `isChatDisable`,`event`.`userChatDisable` AS `userChatDisable`,`event`.`userChatImageDisable` AS `userChatImageDisable`,`event`.`createPollsDisabled` AS `createPollsDisabled`,`event`.`areActionsHidden` AS `areActionsHidden`,`event`.`arePeopleHidden` AS `arePeopleHidden`,`event`.`isCreatorHidden` AS `isCreatorHidden`,`event`.`isForFollowers` AS `isForFollowers`,`event`.`createdAt` AS `createdAt`,`event`.`updatedAt` AS `updatedAt`,`event`.`initialStartDate` AS `initialStartDate`,`event`.`initialEndDate` AS `initialEndDate`,`event`.`locationLatitude` AS `locationLatitude`,`event`.`locationLongitude` AS `locationLongitude`,`event`.`isReported` AS `isReported`,`event`.`isSeeLessLikeThis` AS `isSeeLessLikeThis`,`event`.`isRemoved` AS `isRemoved`,`event`.`creatorUserId` AS `creatorUserId`,`event`.`gradientId` AS `gradientId`,`event`.`filterId` AS `filterId`,`event`.`parentEventId` AS `parentEventId`,`event`.`recurringId` AS `recurringId`,`event`.`calendarId` AS `calendarId`,`event`.`chatRateLimitSeconds` AS `chatRateLimitSeconds`,`event`.`chatKey` AS `chatKey`,`event`.`exploreStatus` AS `exploreStatus`,`event`.`unSeenCount` AS `unSeenCount`,_junction.`groupId` FROM `groupEvent` AS _junction INNER JOIN `event` ON (_junction.`eventId` = `event`.`eventId`) WHERE _junction.`groupId` IN (?)"

private const val GROUP_FRIENDS = "SELECT `user`.`userId` AS `userId`,`user`.`userKey` AS `userKey`,`user`.`username` AS `username`,`user`.`first` AS `first`,`user`.`last` AS `last`,`user`.`bio` AS `bio`,`user`.`isDeleted` AS `isDeleted`,`user`.`isPublic` AS `isPublic`,`user`.`isVerified` AS `isVerified`,`user`.`organizationId` AS `organizationId`,`user`.`picture` AS `picture`,`user`.`signedUp` AS `signedUp`,`user`.`phone` AS `phone`,`user`.`email` AS `email`,`user`.`friendStatus` AS `friendStatus`,`user`.`isoCode` AS `isoCode`,`user`.`code` AS `code`,`user`.`grantedNotifs` AS `grantedNotifs`,`user`.`latitude` AS `latitude`,`user`.`longitude` AS `longitude`,`user`.`timezone` AS `timezone`,`user`.`birthday` AS `birthday`,`user`.`gender` AS `gender`,`user`.`webBlob` AS `webBlob`,`user`.`addMeCloseFriend` AS `addMeCloseFriend`,`user`.`shareUrl` AS `shareUrl`,`user`.`canDirectMessage` AS `canDirectMessage`,`user`.`suggestedReason` AS `suggestedReason`,`user`.`schoolState` AS `schoolState`,`user`.`schoolName` AS `schoolName`,`user`.`schoolType` AS `schoolType`,`user`.`friendButtonSuccessCopy` AS `friendButtonSuccessCopy`,`user`.`friendButtonCopy` AS `friendButtonCopy`,`user`.`appAvailable` AS `appAvailable`,`user`.`shouldPersist` AS `shouldPersist`,`user`.`isBlocked` AS `isBlocked`,`user`.`areaCode` AS `areaCode`,_junction.`groupId` FROM `groupFriend` AS _junction INNER JOIN `user` ON (_junction.`userId` = `user`.`userId`) WHERE _junction.`groupId` IN (?)"

private const val GROUP_PIVOTS = "SELECT `groupId`,`muteUntil`,`isPending`,`isRequested`,`isSeen`,`isArchived` FROM `groupPivot` WHERE `groupId` IN (?)"

private const val GROUP_HASHTAGS = "SELECT `hashtag`.`name` AS `name`,`hashtag`.`sanitizedName` AS `sanitizedName`,`hashtag`.`updatedAt` AS `updatedAt`,`hashtag`.`createdAt` AS `createdAt`,_junction.`groupId` FROM `groupHashtag` AS _junction INNER JOIN `hashtag` ON (_junction.`name` = `hashtag`.`name`) WHERE _junction.`groupId` IN (?)"
