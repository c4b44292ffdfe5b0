package com.pridalor.core.datasources.group

import android.content.Context
import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.groups.MembersJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.extensions.hasBoldMarkers
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.relationships.IRLMemberDetailUpdate
import com.pridalor.core.model.user.Friend
import events.EventDataSource
import groupapi.GroupApiService
import app.user.db.UserGroupMember
import modules.AppModuleHelper
import app.prefs.AppPreferences
import roledata.UserRoleDataSource
import roles.UserRoleEntry

internal class GroupDataSourceImpl(
    private val database: IRLDatabase,
    private val apiService: GroupApiService,
    private val scope: EventDataSource,
    private val context: Context,
    private val eventDao: EventDao,
    private val groupDao: GroupDao,
    private val friendsDao: FriendsDao,
    private val userDao: UserDao,
    private val messageDao: MessageDao,
    private val groupParser: GroupParser,
    private val appModuleHelper: AppModuleHelper,
    private val session: AppPreferences,
    private val eventLogger: UserRoleDataSource
) : GroupDataSource {

    /**
     * Saves [groupId] members and to [replace] previous ones or not.
     */
    private suspend fun saveGroupMembers(
        groupId: Long,
        membersJson: MembersJson,
        replace: Boolean,
        mutualFriendsOrMembers: Int,
        saveAsUpdate: Boolean
    ): List<IRLUser> {

        // If the group is not stored locally, creator and creatorId are null and members are built
        // without a creator.
        val groups = findGroupById(groupId)
        val creator = groups?.creator
        val creatorId = creator?.userId

        // A null member list counts as empty.
        val usersJson = membersJson.members.orEmpty()

        val nextUsersWithRole = buildMemberIRLUsers(usersJson, replace, creator, mutualFriendsOrMembers)
        val nextGroupUsers =
            generateGroupMembers(groupId, creatorId, nextUsersWithRole, mutualFriendsOrMembers, membersJson.userId)

        // Roles are dropped here; they are already carried in nextGroupUsers.
        val usersOnly = nextUsersWithRole.map { it.first }

        // Parsing and building happen before the transaction. Only the writes run inside it, so
        // the users and their group links are stored together or not at all.
        database.withTransaction {
            saveGroupMembersTransaction(
                groupId,
                usersOnly,
                nextGroupUsers,
                replace,
                saveAsUpdate
            )
        }

        return usersOnly
    }

    private suspend fun saveMutualFriends(
        loggedUserEmailOrPhone: String,
        users: List<UserJson>,
        msa: Int
    ) {
        // Users the parser returns null for are skipped rather than failing the save.
        val mutualFriends = users.mapNotNull { userJson ->
            IRLUserParser.parseUser(userJson, appModuleHelper)
        }
        database.withTransaction {
            saveMutualFriendsTransaction(mutualFriends, loggedUserEmailOrPhone, msa)
        }
    }

    private suspend fun savePaidAndCommonGroups(
        memberDetailUpdate: IRLMemberDetailUpdate,
        groupsJson: List<GroupJson>
    ) {
        val groups = mutableListOf<IRLGroup>()
        // One group that fails to parse throws and aborts the whole batch. Links already made by
        // saveGroupUser for earlier groups stay, and saveGroups is never reached.
        groupsJson.forEach { jsonGroup ->
            val group = groupParser.parse(jsonGroup)
            val irlGroup = group?.irlGroup
                ?: throw IllegalStateException("The Group shouldn't be null")

            saveGroupUser(memberDetailUpdate.userId, jsonGroup.id, true, true)
            groups.add(irlGroup)
        }

        // Both replace flags are false, so these groups are merged with stored ones instead of
        // replacing them.
        saveGroups(groups, replaceGroups = false, replaceOwnGroups = false)
    }

    private fun buildGroupUser(
        friend: Friend,
        eventId: Long,
        irlGroupUser: IRLGroupUser?
    ): IRLGroupUser {
        // A group missing from the database gives a member count of 0.
        val membersCount = groupDao.getIrlGroupById(eventId)?.membersCount ?: 0
        // isInvitedOrAccepted is always true. Without an existing link, the other flags default to
        // false and the role to NONE.
        return IRLGroupUser(
            userId = friend.id,
            groupId = eventId,
            previewImage = friend.emailOrPhone,
            isMutualFriendOrNotLoggedUser = friend.isUser || friend.emailOrPhone.hasBoldMarkers,
            joinedIrlDate = irlGroupUser?.joinedIrlDate,
            joinedGroupDate = irlGroupUser?.joinedGroupDate,
            isPaidOrCommon = irlGroupUser?.isPaidOrCommon() ?: false,
            isPaid = irlGroupUser?.isInvited() ?: false,
            isInvitedOrAccepted = true,
            isCreator = irlGroupUser?.isCreator() ?: false,
            groupNumberMembers = membersCount,
            role = irlGroupUser?.role ?: UserRoleType.NONE
        )
    }

    override fun createGroupItem(group: Group, showGroupName: Boolean, msa: Int): GroupItem {
        val groupId = group.groupId
        val roleCode = getCreatorRoleCode(group)

        val avatarPage = apiService.getPage(groupId, msa)
        val eventsPage = groupDao.getUpcomingGroupEvents(groupId)

        return GroupItem.create(
            group,
            friendLocations = eventsPage,
            currentUserId = session.currentUserId,
            showGroupName = showGroupName,
            creatorRoleCode = roleCode,
            mutualFriendsPreviews = avatarPage
        )
    }

    override fun getGroupItemById(id: Long, showGroupName: Boolean): GroupItem? {
        return groupDao.getGroup(id)?.toGroupItem(showGroupName)
    }

    override fun getGroupUsersPagingSource(
        groupId: Long,
        roles: List<UserRoleType>
    ): PagingSource<Int, UserGroupMember> {
        // Roles are converted to their stored values so the query can match them.
        return database.groupUserDao.pagedMembersByRoles(
            groupId,
            roles = roles.map { role -> UserRoleType.toValue(role) }
        )
    }

    override suspend fun createOrUpdateGroupItem(
        groupJson: GroupJson,
        joinStatus: JoinStatus
    ): GroupItem? {
        val group = groupParser.parseGroup(groupJson, joinStatus)

        // A group that fails to parse returns null before any role or member is saved.
        group ?: return null

        // Register the group creator as its owner
        val roleLog = UserRoleEntry(group.creator?.userId ?: 0L, UserRoleType.OWNER)
        // With no creator, the owner entry is saved with user id 0.
        eventLogger.saveRole(
            isAdded = true,
            roleOwnerType = UserRoleEntityType.GROUPS,
            roleOwnerId = group.groupId,
            roleLog = roleLog
        )

        saveInitialGroupMembers(group, groupJson)

        return createGroupItem(group, showGroupName = true)
    }

    companion object
}
