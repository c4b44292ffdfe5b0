package com.pridalor.core.datasources.group

import android.content.Context
import androidx.room.withTransaction
import app.core.AppFacade
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.group.common.CommonGroupsDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.extensions.addIfAbsentToList
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.relationships.IRLMemberUpdate
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.toIrlUser
import app.cache.invitable.ContactResolver
import events.EventDataSource
import kotlinx.coroutines.CoroutineDispatcher
import app.util.LogUtils
import members.InitialGroupMemberDao
import app.prefs.AppPreferences
import roles.UserRoleDataSource
import app.telemetry.ThrowableReporter

class GroupDataSourceImpl(
        private val database: IRLDatabase,
        private val initialGroupMemberDao: InitialGroupMemberDao,
        private val gson: EventDataSource,
        private val context: Context,
        private val eventDao: EventDao,
        private val groupDao: GroupDao,
        private val friendsDao: FriendsDao,
        private val userDao: UserDao,
        private val currentUserDao: CurrentUserDao,
        private val contactDao: ContactResolver,
        private val commonGroupsDao: CommonGroupsDao,
        private val messageDao: MessageDao,
        private val groupParser: GroupParser,
        private val ioDispatcher: CoroutineDispatcher,
        private val appModuleHelper: AppFacade,
        private val cacheManager: AppPreferences,
        private val parsingEventTracker: ThrowableReporter,
        private val userRoleDataSource: UserRoleDataSource
) : GroupDataSource {

    private val peopleGroupDao: PeopleGroupDao = database.getPeopleGroupDao()

    // Builds the member updates of a group from the members stored for it.
    private suspend fun getMemberUpdates(group: IRLGroup): List<IRLMemberUpdate> {
        val memberCount = database.getGroupUserDao().getMemberCount(group.groupId)
        val members = database.getGroupUserDao().getGroupUsers(group.groupId).map { it.user to it.role }
        return generateGroupMembers(group.groupId, group.userId, members, memberCount, group.userId)
    }

    private suspend fun createMemberIRLUsers(
            users: List<UserJson>,
            isLoggedUserHasMutualFriends: Boolean,
            loggedInUser: User?,
            mutualFriendsCounter: Int?
    ): List<Pair<IRLUser, UserRoleType>> {
        // Any failure, including the database writes, is logged and reported, and the method
        // returns an empty list instead of throwing.
        try {
            val members = arrayListOf<IRLUser>()
            val irlUserParser = IRLUserParser
            val parsedUsers = irlUserParser.parseMultipleUsersOrContactsJson(users, appModuleHelper)

            // Users and contacts are written in one transaction, so a failure leaves neither set
            // stored.
            database.withTransaction {
                userDao.insertOrUpdate(parsedUsers.first)
                contactDao.insert(parsedUsers.third)
            }

            // Only the parsed users, not the contacts, become members.
            val irlMembers = parsedUsers.second.map { it.toIrlUser() }

            // The logged-in user goes in first, but only when known and either flagged as having
            // mutual friends or with a counter of exactly 0. A null counter alone never adds them.
            // addIfAbsentToList keeps them from being listed twice.
            if ((isLoggedUserHasMutualFriends || (mutualFriendsCounter != null && mutualFriendsCounter == 0)) && loggedInUser != null) {
                members.addIfAbsentToList(loggedInUser.irlUser)
            }

            members.addAll(irlMembers)

            // Each member's role comes from the input JSON entry with the same id. Members with no
            // matching entry, such as the logged-in user, get UserRoleType.fromValue("").
            return members.map {
                Pair(it, it.id.let { userId ->
                    users.find { user -> user.id == userId }?.role ?: ""
                }.let { text ->
                    UserRoleType.fromValue(text)
                })
            }
        } catch (t: Throwable) {
            LogUtils.error("createOrUpdateWithValue", t.message, t)
            parsingEventTracker.report("createOrUpdateWithValue", t)
            return emptyList()
        }
    }

    private suspend fun generateGroupItems(groups: List<Group>): List<GroupItem> {
        val groupsList = groups.map { it.groupId }
        // Groups for which generateGroupItem returns null are dropped. The indicator stays null
        // when the group has no activity row.
        return groupsList.mapNotNull {
            generateGroupItem(it)?.apply {
                this.indicator = database.getMediaDao().getGroupActivity(groupId = it)?.unseenCountLabel
            }
        }
    }

    private suspend fun generateGroupItemsByIRLGroups(groups: List<Group>): List<GroupItem> {
        return groups.mapNotNull {
            generateGroupItem(it.groupId)?.apply {
                this.indicator = database.getMediaDao().getGroupActivity(groupId = it.groupId)?.unseenCountLabel
            }
        }
    }

    companion object
}
