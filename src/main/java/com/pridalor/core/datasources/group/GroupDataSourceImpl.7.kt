package com.pridalor.core.datasources.group

import android.content.Context
import androidx.room.withTransaction
import api.GroupApiService
import app.chat.model2.LastChatActivity
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.extensions.removeDiacritics
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import app.cache.invitable.ContactResolver
import events.EventDataSource
import app.ui.items.InviteItem
import app.prefs.AppPreferences
import roles.UserRoleDataSource
import app.telemetry.ThrowableReporter
import timing.isShortEvent
import util.isOrganizationOnboarding
import util.toDisplayDate
import java.util.Date

class GroupDataSourceImpl(
    private val database: IRLDatabase,
    private val apiService: GroupApiService,
    private val scope: EventDataSource,
    private val context: Context,
    private val eventDao: EventDao,
    private val groupDao: GroupDao,
    private val friendsDao: FriendsDao,
    private val userDao: UserDao,
    private val currentUserDao: CurrentUserDao,
    private val contactDao: ContactResolver,
    private val messageDao: MessageDao,
    private val groupParser: GroupParser,
    private val session: AppPreferences,
    private val errorReporter: ThrowableReporter,
    private val eventLogger: UserRoleDataSource,
    private val peopleGroupDao: PeopleGroupDao
) : GroupDataSource {

    override suspend fun getSuggestedUserAddToGroup(
        groupId: Long?,
        query: String?,
        sortContacts: Boolean
    ): List<FriendItem> {
        // Keys are friend hash codes or contact ids, so a later entry replaces an earlier one
        val itemsByKey = LinkedHashMap<Any, FriendItem>()
        // Left empty when there is no group, so nobody is marked as a member or invited.
        var memberIds = emptyArray<Long>()
        var memberRoles = emptyArray<String>()
        var organizerKeys = emptyArray<String>()
        if (groupId != null) {
            memberIds = database.groupUserDao.getMemberIds(groupId)
            memberRoles = database.groupUserDao.getMemberRoles(groupId)
            organizerKeys = database.groupUserDao.getOrganizerKeys(groupId)
        }
        val friends =
            database.friendsDao.getFriends(session.getCurrentUserKey() ?: "").map {
                Friend.fromUser(it)
            }
        val normalizedQuery = query?.removeDiacritics()
        val user = currentUserDao.getCurrentUser()
        if (user != null) {
            // Friends are suggested only while a current user is stored.
            for (item in createFriends(memberIds.toList(), friends, flag = false).asSequence()
                .filterIsInstance<FriendItem>().filter {
                    !itemsByKey.containsKey(it.friend.hashCode()) &&
                        it.friend.matchesQuery(query, normalizedQuery)
                }) {
                itemsByKey[item.friend.hashCode()] = item
            }
        }
        val currentUserId = user?.userId
        val isOrganizationUser = user.isOrganizationOnboarding()
        // A null groupId looks up id 0, so no people-group suggestions are added unless such a
        // group exists.
        val group = groupDao.getIrlGroupById(groupId ?: 0L)
        if (group != null) {
            // Organization groups take their suggestions from another people group
            val groupNames =
                if (group.isBelongToOrganization() && isOrganizationUser) arrayOf("suggestions", "Contacts") else arrayOf(
                    "Suggested",
                    "Contacts"
                )
            // The containsKey filters keep the first item stored under a key. Current friends
            // therefore take precedence over people-group users, and earlier groups over later
            // ones.
            for (peopleGroup in peopleGroupDao.getPeopleGroups(groupNames.toList())) {
                for (friend in peopleGroup.users.asSequence()
                    .filter { it.userId != currentUserId }
                    .map { Friend.fromUser(it) }
                    .filter {
                        !itemsByKey.containsKey(it.hashCode()) && it.matchesQuery(query, normalizedQuery)
                    }) {
                    itemsByKey[friend.hashCode()] = FriendItem(
                        friend,
                        memberIds.contains(friend.id)
                    )
                }
                // Sorting is by descending weight, so the heaviest contacts are added first.
                val sorted =
                    if (sortContacts) peopleGroup.contacts.sortedByDescending { it.weight } else peopleGroup.contacts
                for (friend in sorted.asSequence()
                    .map { Friend.fromContact(it) }
                    .filter {
                        // Contacts are checked and stored by contact id, while friends and
                        // people-group users use hash codes.
                        !itemsByKey.containsKey(it.id) && it.matchesQuery(query, normalizedQuery)
                    }) {
                    // A contact counts as invited when its email is an organizer key or its phone
                    // is among the member roles.
                    val isInvited = organizerKeys.contains(friend.email) || memberRoles.contains(friend.phone)
                    val groupUser = groupDao.findGroupUser(groupId, friend)
                    val contactValue = groupUser?.contactValueSelected
                    itemsByKey[friend.id] =
                        FriendItem(friend, isInvited, contactValueSelected = contactValue)
                }
            }
        }
        // LinkedHashMap keeps insertion order: friends first, then each people group's users, then
        // its contacts.
        return ArrayList<FriendItem>(itemsByKey.values)
    }


    override suspend fun convertEventToMessages(event: Event): ArrayList<InviteItem> {
        val list = ArrayList<InviteItem>()
        val irlEvent =
            event.irlEvent
        val userId = session.getCurrentUserId()
        val fromIrlEvent =
            Plan.fromIrlEvent(irlEvent, userId)
        val planStatus =
            eventDao.getPlanStatus(
                irlEvent.eventId,
                userId,
                userId
            )
        val date = irlEvent.date
        if (date != null) {
            var currentDay =
                toDisplayDate(date)
            if (DateBaseHelper.isSameDay(date, irlEvent.realEndDate) || isShortEvent(
                    irlEvent
                )
            ) {
                list.add(
                    InviteItem(
                        irlEvent.eventId,
                        currentDay,
                        fromIrlEvent,
                        planStatus
                    )
                )
            } else {
                // One item per day, up to the earlier of the end dates
                val endDate =
                    irlEvent.endDate
                // A null end date counts as 0, so the earlier day falls in 1970, the loop never
                // runs and the list stays empty. With both end dates set, an event from the 3rd to
                // the 5th gives three items, because both ends are inclusive.
                val lastDay =
                    toDisplayDate(Date(Math.min(endDate?.time ?: 0L, irlEvent.realEndDate?.time ?: 0L)))
                while (DateBaseHelper.isOnOrAfterDay(lastDay, currentDay)) {
                    list.add(
                        InviteItem(
                            irlEvent.eventId,
                            currentDay,
                            fromIrlEvent,
                            planStatus
                        )
                    )
                    currentDay = DateBaseHelper.addDays(currentDay, 1)
                }
            }
        } else {
            // Undated events still yield exactly one item, placed on the default date.
            list.add(
                InviteItem(
                    irlEvent.eventId,
                    Event.Companion.defaultDate(),
                    fromIrlEvent,
                    planStatus
                )
            )
        }
        return list
    }



    companion object

    override suspend fun createGroupItemFromJson(json: GroupJson): GroupItem? {
        val currentUserId = session.getCurrentUserId()
        // Unparseable JSON returns null before anything is written.
        val group: Group = groupParser.parse(json) ?: return null
        val lastChatActivity = LastChatActivity.create(group.groupId, group.irlGroup.name, currentUserId)
        // The group and its last chat activity are written together, so a failure leaves neither
        // row behind.
        database.withTransaction {
            groupDao.insertGroup(group)
            messageDao.insertLastChatActivity(lastChatActivity)
        }
        // Built from the stored group, so this runs only after the transaction commits.
        return createGroupItem(group.groupId)
    }

}

// Matches a friend's name against the query as typed or without diacritics
private fun Friend.matchesQuery(query: String?, normalizedQuery: String?): Boolean {
    // A null or blank query matches everyone, while a friend without a name never matches a real
    // query.
    if (query.isNullOrBlank()) return true
    val friendName = name ?: return false
    return friendName.contains(query, ignoreCase = true) ||
        (normalizedQuery != null && friendName.removeDiacritics().contains(normalizedQuery, ignoreCase = true))
}
