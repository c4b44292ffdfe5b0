/*
 * Keeps the local Room copy of groups, their members, pending requests, search results and paging
 * markers, and turns stored rows into list items for the UI. Write methods parse server JSON with
 * GroupParser or IRLUserParser, store users and contacts, then write membership rows inside
 * database.withTransaction. Several of them then read the stored group back through toGroupItem,
 * so the write has to come first. Read methods return DAO flows, LiveData and PagingSources,
 * sometimes mapping each emission to GroupItem or FriendItem. The current user id from
 * cacheManager decides member ordering and membership flags, and next-page markers are stored
 * under keys built by NextPageMarker so later fetches can resume.
 */
package com.pridalor.core.datasources.group

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.PagingSource
import androidx.room.withTransaction
import app.cache.invitable.ContactResolver
import app.chat.model.ShareableItemFilter
import app.chat.model2.LastChatActivity
import app.core.AppFacade
import app.group4.JoinGroupStatusCount
import app.prefs.AppPreferences
import app.social.DataItem
import app.telemetry.ThrowableReporter
import app.ui.items.HeaderItem
import app.ui.items.IRLGroupItem
import app.ui.items.InviteItem
import app.ui.items.SuggestedGroupItem
import app.user.db.InitialGroupMember
import com.pridalor.core.model.group.IRLGroupPendingMember
import app.user.db.UserGroupMember
import app.user.db.intAt
import app.user.db.liveDataOf
import app.user.db.longAt
import app.user.db.queryRows
import app.user.db.stringAt
import app.user.db.write
import app.util.LogUtils
import app.chat.GroupExtensionsKt.groupMembershipFlags
import app.chat.UserUtilsKt.isUser
import app.chat.UserUtilsKt.isOrganizationOnboarding
import app.event.EventUtilsKt.isShortEvent
import com.google.gson.Gson
import com.pridalor.android.core.data.entities.json.groups.CommonGroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.MembersJson
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.group.common.CommonGroupsDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.extensions.addIfAbsentToList
import com.pridalor.core.extensions.hasBoldMarkers
import com.pridalor.core.extensions.isEmailOrPhone
import com.pridalor.core.extensions.removeDiacritics
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.IRLGroupInitialMember
import com.pridalor.core.model.group.IRLSubGroupMember
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.relationships.IRLMemberDetailUpdate
import com.pridalor.core.model.relationships.IRLMemberUpdate
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.toIrlUser
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.group.members.GroupDataSource as InitialGroupMemberDao
import roles.UserRoleDataSource
import app.social.UserRole
import app.chat.toStartOfDay

/**
 * Implements GroupDataSource over IRLDatabase and the DAOs passed in. Some DAOs come in through
 * the constructor, while others are fetched from database on each use. Members marked internal can
 * be reached from other code in the module, and saveGroupMemberDetail hands this instance to its
 * helper.
 */
class GroupDataSourceImpl(
        internal val database: IRLDatabase,
        internal val initialGroupMemberDao: InitialGroupMemberDao,
        private val gson: Gson,
        private val context: Context,
        private val eventDao: EventDao,
        internal val groupDao: GroupDao,
        internal val friendsDao: FriendsDao,
        internal val userDao: UserDao,
        private val currentUserDao: CurrentUserDao,
        internal val contactDao: ContactResolver,
        private val commonGroupsDao: CommonGroupsDao,
        internal val messageDao: MessageDao,
        private val groupParser: GroupParser,
        private val ioDispatcher: CoroutineDispatcher,
        private val appModuleHelper: AppFacade,
        private val cacheManager: AppPreferences,
        internal val parsingEventTracker: ThrowableReporter,
        private val userRoleDataSource: UserRoleDataSource
) : GroupDataSource {

    /**
     * A getter, not a stored field, so database.getPeopleGroupDao() runs on every access.
     */
    private val peopleGroupDao: PeopleGroupDao get() = database.getPeopleGroupDao()

    // Builds the member updates of a group from the members stored for it.
    internal suspend fun getMemberUpdates(group: IRLGroup): List<IRLMemberUpdate> {
        // Rows are read twice, and the first read only supplies the count, which becomes the index
        // offset. With 3 stored rows [A, B, C] where B is group.userId, A gets 3, C gets 5, and B
        // gets -1 and is marked creator, because group.userId is passed as both current user and
        // sender.
        val memberCount = database.getGroupUserDao().getMembersOf(group.groupId).size
        val members = database.getGroupUserDao().getMembersOf(group.groupId).map { it.user to it.role }
        return generateGroupMembers(group.groupId, group.userId, members, memberCount, group.userId)
    }

    /**
     * Parses member JSON into stored users and contacts, then returns each member paired with its
     * role. Any throwable, including a role text that no UserRoleType value matches, is logged and
     * reported and yields an empty list, so callers go on with no members rather than failing.
     */
    private suspend fun createMemberIRLUsers(
            users: List<UserJson>,
            isLoggedUserHasMutualFriends: Boolean,
            loggedInUser: User?,
            mutualFriendsCounter: Int?
    ): List<Pair<IRLUser, UserRoleType>> {
        try {
            val members = arrayListOf<IRLUser>()
            val irlUserParser = IRLUserParser
            // The parser returns a triple: registered users and contacts, which are stored, and a
            // third list that becomes the members. Null entries are dropped before storing.
            val parsedUsers = irlUserParser.parseMultipleUsersOrContactsJson(users, appModuleHelper)

            // Users and contacts are written in one transaction, so a failure stores neither.
            database.withTransaction {
                userDao.insertUsers(parsedUsers.first.filterNotNull())
                contactDao.saveContacts(parsedUsers.second.filterNotNull())
            }

            val irlMembers = parsedUsers.third.map { it.toIrlUser() }

            // The given user is put first when the caller's flag is true, or when the counter is
            // exactly 0, and only if a user is given. saveGroupMembersWithPaging passes firstPage
            // as the flag and 0 as the counter on a first page, so the creator leads page one; on
            // a later page with 40 stored rows both checks fail. saveInitialGroupMembers passes a
            // null counter, so only its overwrite flag decides.
            if ((isLoggedUserHasMutualFriends || (mutualFriendsCounter != null && mutualFriendsCounter == 0)) && loggedInUser != null) {
                members.addIfAbsentToList(loggedInUser.irlUser)
            }

            members.addAll(irlMembers)

            // The role comes from the JSON entry with the same id. A member missing from the JSON,
            // such as a creator put first, looks up an empty role text. first throws when no
            // UserRoleType has that value, and the catch below turns that into an empty list.
            return members.map {
                Pair(it, it.id.let { userId ->
                    users.find { user -> user.id == userId }?.role ?: ""
                }.let { text ->
                    UserRoleType.values().first { it.value == text }
                })
            }
        } catch (t: Throwable) {
            LogUtils.error("createOrUpdateWithValue", t.message, t)
            parsingEventTracker.report("createOrUpdateWithValue", t)
            return emptyList()
        }
    }

    /**
     * Re-reads each group by id through createGroupItem(id, true), which runs on ioDispatcher, and
     * drops ids whose group is no longer stored. The indicator is the unseen-count label of the
     * "group" activity row for that id, or null when no such row is stored.
     */
    private suspend fun generateGroupItems(groups: List<Group>): List<GroupItem> {
        val groupsList = groups.map { it.groupId }
        return groupsList.mapNotNull {
            createGroupItem(it, true)?.apply {
                this.indicator = database.getMediaDao().getGroupActivity("group", it)?.unseenCountLabel
            }
        }
    }

    private suspend fun generateGroupItemsByIRLGroups(groups: List<Group>): List<GroupItem> {
        return groups.mapNotNull {
            createGroupItem(it.groupId, true)?.apply {
                this.indicator = database.getMediaDao().getGroupActivity("group", it.groupId)?.unseenCountLabel
            }
        }
    }

    companion object

    // ---- from GroupDataSourceImpl.2.kt

    private suspend fun generateGroupMembers(
        groupId: Long,
        currentUserId: Long?,
        pendingMembers: List<Pair<IRLUser, UserRoleType>>,
        uniqueColorCountSize: Int,
        senderId: Long?
    ): List<IRLMemberUpdate> {
        // Produces one update per pair, in order, and applies the contact name to the user before
        // its phone or e-mail is read. memberIndex is the offset plus the list position, or -1 for
        // currentUserId; the position still counts that user, so offset 20 and [A, me, B] give 20,
        // -1, 22. isCreator compares with senderId, which may differ from currentUserId.
        return pendingMembers.mapIndexed { index, (user, role) ->
            contactDao.applyContactNameSuspend(user)
            IRLMemberUpdate(
                userId = user.id,
                groupId = groupId,
                contactValueSelected = user.getPhoneOrEmailIfContact(),
                isMember = true,
                isCreator = senderId != null && user.id == senderId,
                memberIndex = if (currentUserId != null && user.id == currentUserId) -1 else uniqueColorCountSize + index,
                role = role
            )
        }
    }

    private suspend fun generateInitialGroupMembers(
        groupId: Long,
        currentUserId: Long?,
        members: List<IRLUser>
    ): List<IRLGroupInitialMember> {
        // Works like generateGroupMembers but without an offset, and it also inserts each user
        // into userDao while mapping, outside any transaction. With [me, A, B] and me as
        // currentUserId the indices are -1, 1, 2.
        return members.mapIndexed { index, user ->
            contactDao.applyContactNameSuspend(user)
            userDao.insertIrlUser(user)
            IRLGroupInitialMember(
                user.id,
                groupId,
                if (currentUserId != null && user.id == currentUserId) -1 else index,
                user.getPhoneOrEmailIfContact()
            )
        }
    }

    private suspend fun generatePendingMembers(
        groupId: Long,
        pendingMembers: List<IRLUser>,
        color: Int
    ): List<IRLGroupPendingMember> {
        // Each request gets PENDING status and an index of color plus its position: color 2 and
        // three users give 2, 3, 4.
        return pendingMembers.mapIndexed { index, user ->
            contactDao.applyContactNameSuspend(user)
            IRLGroupPendingMember(
                user.id,
                groupId,
                RequestStatus.PENDING_STATUS,
                color + index,
            )
        }
    }

    private suspend fun generatePendingMembersIfNeeded(
        groupId: Long,
        pendingMembers: List<IRLUser>,
        isUpdate: Boolean
    ): List<IRLGroupPendingMember> {
        // For a fresh save the indices continue after the pending members already drafted for the
        // group; for an update they restart at 0. With 2 drafted rows and isUpdate false, three
        // new users get 2, 3, 4. clearGroupMembers empties that drafted count.
        val uniqueColorCountSize = if (!isUpdate) {
            database.getDraftDao().countPendingMembers(groupId)
        } else {
            0
        }
        return generatePendingMembers(
            groupId = groupId,
            pendingMembers = pendingMembers,
            color = uniqueColorCountSize
        )
    }

    /**
     * Removes the friend's membership row and tag row for the group. It runs inside
     * removeMemberFromGroupLocal's transaction.
     */
    private suspend fun removeFriendFromGroup(groupId: Long, member: FriendItem) {
        val friend = member.friend.toIrlUser()
        // Unregistered friends are matched by their phone or e-mail.
        val existingMember =
            database.getGroupUserDao().getMembership(groupId, friend.id)
                ?: if (!member.friend.isUser) {
                    // The fallback applies only when the id finds no membership. The display name
                    // must pass isEmailOrPhone, the role DAO must find a member stored with that
                    // value, and that member's user id must have a membership; a miss at any step
                    // leaves existingMember null.
                    member.displayName()
                        ?.takeIf { it.isEmailOrPhone(context) }
                        ?.let { contact ->
                            database.getRoleDao().getMembers(
                                groupId,
                                contact
                            )
                        }
                        ?.let {
                            database.getGroupUserDao().getMembership(
                                groupId,
                                it.user.id
                            )
                        }
                } else {
                    null
                }

        // Only a found membership is deleted. When none is found, only the tag row below is
        // removed.
        existingMember?.let {
            it.isMember = false
            database.getGroupUserDao().deleteMember(it.userId, it.groupId)
        }

        val userRoleCount = database.getRoleDao().countMembers(
            friend.id, groupId
        )
        if (userRoleCount <= 0 && !member.friend.isUser) {
            member.displayName()
                ?.takeIf { it.isEmailOrPhone(context) }
                ?.let { contact ->
                    database.getRoleDao().getMembers(
                        groupId, contact
                    )
                }
                ?.let {
                    database.getRoleDao().countMembers(
                        it.user.id, groupId
                    )
                }
        }

        // Runs whatever the lookups found, keyed by the friend's own id.
        database.getTagDao().removeMember(groupId, member.friend.id)
    }

    // ---- from GroupDataSourceImpl.3.kt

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

        // The creator comes from the stored group. When the group is not stored, no creator is put
        // first and no member gets index -1.
        val groups = findGroupById(groupId)
        val creator = groups?.creator
        val creatorId = creator?.userId

        val usersJson = membersJson.members.orEmpty()

        // mutualFriendsOrMembers serves as the counter that can put the creator first and also as
        // the index offset, and replace also acts as the creator flag. isCreator is decided by
        // membersJson.userId, not by the creator.
        val nextUsersWithRole = createMemberIRLUsers(usersJson, replace, creator, mutualFriendsOrMembers)
        val nextGroupUsers =
            generateGroupMembers(groupId, creatorId, nextUsersWithRole, mutualFriendsOrMembers, membersJson.userId)

        val usersOnly = nextUsersWithRole.map { it.first }

        // Users and membership rows are written together, and replace and saveAsUpdate are handed
        // to saveGroupMembersInternal unchanged. The returned list includes a creator put first.
        database.withTransaction {
            saveGroupMembersInternal(
                groupId,
                usersOnly,
                nextGroupUsers,
                replace,
                saveAsUpdate
            )
        }

        return usersOnly
    }

    internal suspend fun saveMutualFriends(
        loggedUserEmailOrPhone: String,
        users: List<UserJson>,
        msa: Int
    ) {
        // Users for which parseUser returns null are skipped. The rest are written in one
        // transaction by the three-argument saveMutualFriends, with msa passed through.
        val mutualFriends = users.mapNotNull { userJson ->
            IRLUserParser.parseUser(userJson, appModuleHelper)
        }
        database.withTransaction {
            saveMutualFriends(mutualFriends, loggedUserEmailOrPhone, msa)
        }
    }

    internal suspend fun savePaidAndCommonGroups(
        memberDetailUpdate: IRLMemberDetailUpdate,
        groupsJson: List<GroupJson>
    ) {
        val groups = mutableListOf<IRLGroup>()
        // A group that fails to parse throws IllegalStateException. Group-user rows already
        // updated for earlier groups stay, and no group is saved.
        groupsJson.forEach { jsonGroup ->
            val group = groupParser.parseGroup(jsonGroup)
            val irlGroup = group?.irlGroup
                ?: throw IllegalStateException("The Group shouldn't be null")

            // Sets the member flag and the paid-or-common flag for this group and leaves the
            // invited flag as stored.
            updateGroupUser(jsonGroup.id, memberDetailUpdate.userId, true, null, true)
            groups.add(irlGroup)
        }

        // Saved without reset and without marking unavailable groups as deleted.
        saveGroups(groups, false, false)
    }

    /**
     * Its eventId parameter receives the group id from addMemberToGroupLocal and is looked up as a
     * group. Joined dates, flags and role are copied from the given row, falling back to null,
     * false and UserRoleType.NONE. membersCount is read from the stored group, or 0. One flag is
     * true for registered friends or when the e-mail or phone has bold markers.
     */
    private fun buildGroupUser(
        friend: Friend,
        eventId: Long,
        irlGroupUser: IRLGroupUser?
    ): IRLGroupUser {
        val membersCount = groupDao.getIrlGroupById(eventId)?.membersCount ?: 0
        return IRLGroupUser(
            friend.id,
            eventId,
            irlGroupUser?.joinedIrlDate,
            irlGroupUser?.joinedGroupDate,
            friend.getEmailOrPhone(),
            irlGroupUser?.isPaidOrCommon ?: false,
            irlGroupUser?.isInvited ?: false,
            true,
            irlGroupUser?.isCreator ?: false,
            friend.isUser || hasBoldMarkers(friend.getEmailOrPhone()),
            membersCount,
            irlGroupUser?.role ?: UserRoleType.NONE
        )
    }

    /**
     * Builds the item from stored rows: membership flags from getCreatorRoleCode, the first page
     * of initial members fetched with msa as the page argument, and upcoming events. toGroupItem
     * does the same with 3 as that argument.
     */
    override fun createGroupItem(group: Group, showGroupName: Boolean, msa: Int): GroupItem {
        val groupId = group.groupId
        val roleCode = getCreatorRoleCode(group)

        val avatarPage = initialGroupMemberDao.getPage(groupId, msa)
        val eventsPage = groupDao.getUpcomingGroupEvents(groupId)

        return GroupItem.createFromInitialMembers(
            group,
            events = eventsPage,
            currentUserId = cacheManager.currentUserId,
            withPlans = showGroupName,
            joinStatus = roleCode,
            initialMembers = avatarPage
        )
    }

    /**
     * Returns null when the group is not stored.
     */
    override fun getGroupItemById(id: Long, showGroupName: Boolean): GroupItem? {
        return groupDao.getGroup(id)?.let { toGroupItem(it, showGroupName) }
    }

    override fun getGroupUsersPagingSource(
        groupId: Long,
        roles: List<UserRoleType>
    ): PagingSource<Int, UserGroupMember> {
        // Roles are passed to the DAO as their string values.
        return database.getGroupUserDao().pagedMembersByRoles(
            groupId,
            roles.map { role -> role.value }
        )
    }

    /**
     * Order matters here. The parsed group's creator is saved as owner with replace true, using
     * user id 0 when there is no creator. Initial members are then stored without overwrite, and
     * only after that is the item built, so it reads those rows. A group that fails to parse
     * returns null and writes nothing.
     */
    override suspend fun createOrUpdateGroupItem(
        groupJson: GroupJson,
        joinStatus: JoinStatus
    ): GroupItem? {
        val group = groupParser.parseGroup(groupJson, joinStatus)

        group ?: return null

        // Register the group creator as its owner
        val roleLog = UserRole(group.creator?.userId ?: 0L, UserRoleType.OWNER)
        userRoleDataSource.saveUserRole(
            replace = true,
            entityType = UserRoleEntityType.GROUPS,
            entityId = group.groupId,
            userRole = roleLog
        )

        saveInitialGroupMembers(group, groupJson, false)

        return toGroupItem(group, true)
    }

    // ---- from GroupDataSourceImpl.4.kt

    override suspend fun saveInitialGroupMembers(
        group: Group,
        groupJson: GroupJson,
        overwrite: Boolean
    ): List<IRLUser> {

        val creator = group.creator
        val creatorId = creator?.userId

        val members = groupJson.members ?: emptyList()
        // With a null counter, the creator is put first only when overwrite is true.
        val usersWithRoles = createMemberIRLUsers(members, overwrite, creator, null)

        val members1 = usersWithRoles.map { it.first }

        // Inserts each user into userDao before the transaction below and gives the creator index
        // -1.
        val initialGroupMembers1 = generateInitialGroupMembers(group.groupId, creatorId, members1)

        // The initial-member rows are written in one transaction. The returned users include a
        // creator put first.
        database.withTransaction {
            saveInitialGroupMembers(group, overwrite, members1, initialGroupMembers1)
        }

        return members1
    }

    override suspend fun saveCommonGroups(
        userId: Long,
        commonGroupsResponse: CommonGroupsResponseJson,
        overwrite: Boolean
    ) {
        val commonGroups = groupParser.parseGroupsJson(commonGroupsResponse.groups)
        // Loads the user's stored common-groups record, or an empty one, and updates its count
        // from the response. A null count in the response keeps the stored count.
        val users = commonGroupsDao.getCommonGroupsOrEmpty(userId)
        users.irlUserCommonGroups.run {
            commonGroupsCount = commonGroupsResponse.commonGroupsCount ?: users.irlUserCommonGroups.commonGroupsCount
        }

        commonGroupsDao.saveCommonGroups(commonGroups,users,overwrite)

    }

    override suspend fun saveNordaNex(key: String, jsonGroups: List<GroupJson>, overwrite: Boolean): List<Group> {
        // Groups that fail to parse are dropped, and the DAO's result is returned.
        val groups = jsonGroups.mapNotNull { groupParser.parseGroup(it) }
        return groupDao.saveNordaNex(key,groups ,overwrite)
    }

    override suspend fun saveInitialGroupMembers(
        groupId: Long,
        groupJson: GroupJson,
        overwrite: Boolean
    ): List<IRLUser> {
        // When the group is not stored, nothing is written and an empty list is returned.
        return groupDao.getGroup(groupId)
            ?.let { saveInitialGroupMembers(it, groupJson, overwrite) }
            ?: emptyList()
    }

    override suspend fun countGroupsByName(name: String?): Int {
        // Returns the membership flags of the group stored under that key, computed as in
        // getCreatorRoleCode. A null name or a missing group gives 0.
        if (name == null) return 0

        return groupDao.getGroupByKey(name)?.run {
            groupMembershipFlags(this, isUser(creator, cacheManager.currentUserId))
        } ?: 0
    }

    override suspend fun getFilteredGroupsPage(
        key: String,
        filterProfileGroup: FilterProfileGroup
    ): NextPageMarker = when (filterProfileGroup) {
        // Each filter reads the marker stored under its own key built from key.
        FilterProfileGroup.COMMON -> database.getReactionDao().getNextPageMarker(NextPageMarker.Companion.commonGroupKey(key))
        FilterProfileGroup.PUBLIC -> database.getReactionDao().getNextPageMarker(NextPageMarker.Companion.publicGroupKey(key))
        FilterProfileGroup.PUBLIC_CREATED -> database.getReactionDao().getNextPageMarker(NextPageMarker.Companion.publicCreatedGroupKey(key))
    }

    override fun observeGroupsByName(groupKey:String) =  groupDao.getGroupsFlowByQuery(groupKey)

    /**
     * Every emission of the event's groups is rebuilt into items, and each group is read again by
     * id.
     */
    override suspend fun getAttendingGroups(eventId: Long): Flow<List<DataItem>>
            = eventDao.observeEventGroups(eventId)
                .map { generateGroupItems(it) }

    override fun getGroupsFromUser(userId: Long): Flow<List<DataItem>> =
        if (cacheManager.currentUserId == userId)
            /**
             * Created, joined and suggested groups are listed in that order. combine emits only
             * after all three flows have emitted once, then again on each change. Suggested groups
             * become SuggestedGroupItem rows with false as the second argument.
             */
            combine(
                groupDao.getAllGroupsFlow(),
                groupDao.getJoinedGroupsFlow(),
                groupDao.getPeltaTraFlow()
            ) { createdGroups, joinedGroups, suggested ->
                ArrayList<DataItem>().apply {
                    addAll(generateGroupItems(createdGroups))
                    addAll(generateGroupItems(joinedGroups))
                    addAll(suggested.map { SuggestedGroupItem(it, false) })
                }
            }
        else
            commonGroupsDao.observeCommonGroups(userId)
                .map { generateGroupItems(it) }

    /**
     * Reads the marker under the mutual-friend key built from the user id as text.
     */
    override suspend fun fetchNextMembersPage(userId: Long): NextPageMarker =
        database.getReactionDao().getNextPageMarker(NextPageMarker.Companion.mutualFriendKey(userId.toString()))

    // ---- from GroupDataSourceImpl.5.kt

    override suspend fun joinGroup(json: GroupJson, status: JoinStatus): JoinGroupStatus {
        val currentUserId = cacheManager.currentUserId
        // result keeps this default when the JSON does not parse, and nothing is written.
        // Otherwise it carries the group id, the status and whether the group asks to join by
        // request, and the same object is passed to joinGroupLocally inside the transaction.
        var result = JoinGroupStatus.createForGroupId()
        groupParser.parseGroup(json, status)?.let { group ->
            result = JoinGroupStatus.create(group.groupId, status, group.irlGroup.isRequestToJoin)
            database.withTransaction {
                joinGroupLocally(group, currentUserId, result)
            }
        }
        return result
    }

    override suspend fun findUnknowContactMember(groupId: Long, query: String): FriendItem? {
        // Matches members whose stored value contains the query anywhere
        val member = database.getRoleDao().getMembers(groupId, "%$query%") ?: return null
        // A match becomes a FriendItem carrying its stored contact value; no match returns null.
        return FriendItem(Friend.fromUser(member.user), true, false, false, false, member.contactValueSelected, null, 0)
    }

    override suspend fun saveSearchMembersResult(
        groupId: Long,
        searchText: String,
        response: SearchUsersResponseJson
    ): List<Friend> {
        // Any throwable, including a role that no UserRoleType value matches, is logged and
        // reported and returns an empty list with nothing stored.
        return try {
            val users = response.users
            val parsed = IRLUserParser.parseMultipleUsersOrContactsJson(users, appModuleHelper)
            // Each parsed user becomes a search row keyed by searchText. It takes its list
            // position as index and the role from the JSON entry with the same id; a missing entry
            // gives an empty role text.
            val members = parsed.third.mapIndexed { index, friend ->
                val role = users.firstOrNull { it.id == friend.id }?.role
                IRLSubGroupMember(
                    friend.id,
                    groupId,
                    searchText,
                    friend.name,
                    index,
                    UserRoleType.values().first { it.value == (role ?: "") }
                )
            }
            // Users, contacts and search rows are written in one transaction, with null users and
            // contacts dropped first.
            database.withTransaction {
                saveSearchMembersResult(Triple(parsed.first.filterNotNull(), parsed.second.filterNotNull(), parsed.third), members)
            }
            parsed.third
        } catch (e: Throwable) {
            LogUtils.error("createOrUpdateWithValue", e.message, e)
            parsingEventTracker.report("createOrUpdateWithValue", e)
            emptyList()
        }
    }

    override suspend fun createOrUpdateGroupMetadata(
        json: GroupJson,
        name: String,
        status: JoinStatus
    ): GroupItem? {
        // A failed parse returns null before anything is written. The item is built after the
        // metadata update commits.
        val group = groupParser.parseGroup(json, status) ?: return null
        database.withTransaction {
            updateGroupMetadata(name, group, json)
        }
        return toGroupItem(group, true)
    }

    override suspend fun savePendingMembers(groupId: Long, users: List<IRLUser>, pending: Boolean) {
        // pending is passed as isUpdate. true restarts request indices at 0, and false continues
        // after the drafted count. The DAO gets both the users and the request rows.
        val pendingUsers = generatePendingMembersIfNeeded(groupId, users, pending)
        groupDao.insertPendingMembers(groupId, users, pendingUsers, pending)
    }

    /**
     * createGroupItem and toGroupItem use this value, and countGroupsByName and
     * getUnreadGroupCount compute the same one.
     */
    fun getCreatorRoleCode(group: Group): Int {
        // The flags depend on whether the creator is the current cacheManager user.
        return groupMembershipFlags(group, isUser(group.creator, cacheManager.currentUserId))
    }

    // ---- from GroupDataSourceImpl.6.kt

    override suspend fun addEventToGroupLocal(eventId: Long, groupIds: List<Long>) {
        // Returns early when the event or its irlEvent is not stored. Only group ids found by
        // getIrlGroupsByIds get a link row.
        val irlEventId = eventDao.getEvent(eventId)?.irlEvent?.eventId ?: return
        val groups = groupDao.getIrlGroupsByIds(groupIds)
        val groupIrlEvents = groups.map { IRLGroupEvent(it.groupId, irlEventId) }
        // Each found group row is written back as read, then the links are inserted in the same
        // transaction.
        database.withTransaction {
            groups.forEach { groupDao.updateGroup(it) }
            groupDao.insertGroupEventsBatch(groupIrlEvents)
        }
    }

    override suspend fun saveGroupMembersWithPaging(
        groupId: Long,
        membersJson: MembersJson, firstPage: Boolean, friendsOnly: Boolean): List<IRLUser> {
        // A first page starts from zero; later pages continue after the members already stored.
        val page = if (firstPage) 0 else database.getGroupUserDao().getMembersOf(groupId).size

        // firstPage acts as replace and as the flag that puts the creator first, the stored count
        // is both counter and index offset, and friendsOnly is passed as saveAsUpdate. On a second
        // page with 40 stored rows, new members get indices from 40 and the creator is not put
        // first. If no rows are stored yet, even a later page gets counter 0 and puts the creator
        // first.
        val users = saveGroupMembers(
            groupId,
            membersJson,
            firstPage,
            page,
            friendsOnly
        )

        // The marker is stored after the members, in its own transaction. When friendsOnly is true
        // it goes under the mutual-friend key of the group id as text; otherwise it goes under the
        // group key that fetchGroupPageMarker reads.
        val marker = membersJson.nextPageMarker
        database.withTransaction {
            database.getReactionDao().insert(NextPageMarker(if (friendsOnly) NextPageMarker.Companion.mutualFriendKey(groupId.toString()) else NextPageMarker.Companion.groupKey(groupId), marker))
        }

        return users
    }

    override fun pagedGroupSearch(
        groupId: Long,
        key: String
    ): PagingSource<Int, UserGroupMember> {
        return database.getRoleDao().getMembersPagingSource(groupId, key)
    }

    suspend fun updateGroupUser(
        groupId: Long, userId: Long,
        markAsFriend: Boolean?,
        markAsPlus: Boolean?,
        paidOrCommon: Boolean?,
    ) {
        // Fetches or creates the row for this user and group, then writes it back, and a null
        // argument leaves that flag as it was. markAsFriend sets the member flag and markAsPlus
        // sets the invited flag. There is no transaction here: updateGroupUserInvited supplies
        // one, savePaidAndCommonGroups does not.
        val item = groupDao.getOrCreateGroupUser(userId, groupId)
        markAsFriend?.let { item.setMember(it) }
        markAsPlus?.let { item.setInvited(it) }
        paidOrCommon?.let { item.setPaidOrCommon(it) }
        database.getGroupUserDao().insertGroupUser(item)
    }

    override fun pagedGroupsByName(groupKey: String): PagingSource<Int, Group> {
        return groupDao.getPendingGroupsPaging(groupKey)
    }

    override suspend fun saveCurrentUserGroups(json: GroupsResponseJson) {
        // The parser returns the groups and the user-group rows as a pair, and both go to the DAO
        // together.
        val groupsWithUser = groupParser.parseCurrentUserGroups(json)
        val groups = groupsWithUser.first
        val userGroups = groupsWithUser.second
        groupDao.saveCurrentUserGroups(groups, userGroups)
    }

    override suspend fun saveGroups(groupsJson: List<GroupJson>): List<Long> {
        val groups = groupParser.parseGroupsJson(groupsJson)
        // Returns the ids from insertGroups, all written in one transaction.
        return database.withTransaction {
            insertGroups(groups)
        }
    }

    override fun pagedFilteredGroups(userKey: String, filterProfileGroup: FilterProfileGroup): PagingSource<Int, Group> = when (filterProfileGroup) {
        FilterProfileGroup.COMMON -> groupDao.getGroupsPaging(userKey)
        FilterProfileGroup.PUBLIC -> groupDao.getMyGroupsPaging(userKey)
        FilterProfileGroup.PUBLIC_CREATED -> groupDao.getSearchGroupsPaging(userKey)
    }

    override fun toGroupItem(group: Group, checkIfGoing: Boolean): GroupItem {
        val groupId = group.groupId
        val creatorRoleCode = getCreatorRoleCode(group)

        // Only the first page of initial members, with 3 as the page argument, is read for the
        // item. checkIfGoing goes to the item factory in the place where createGroupItem passes
        // withPlans.
        val page = initialGroupMemberDao.getPage(groupId, 3)

        val events = groupDao.getUpcomingGroupEvents(groupId)
        return GroupItem.createFromInitialMembers(group, events, cacheManager.getCurrentUserId(), checkIfGoing, creatorRoleCode, page)
    }

    override fun createFriends(
        peopleAttendingIds: List<Long>,
        friends: List<Friend>,
        locationSelected: ShareableItemFilter?,
        showHeader: Boolean
    ): List<DataItem> {
        val dataItemList = ArrayList<DataItem>()
        // The "Friends" header is added only when there is at least one friend and showHeader is
        // true. Friends that fromAny cannot convert are dropped, and a friend counts as attending
        // when its id is in peopleAttendingIds.
        if (friends.isNotEmpty() && showHeader) {
            dataItemList.add(
                HeaderItem("Friends", null, null, false)
            )
        }
        val items = friends.mapNotNull {
            FriendItem.FACTORY.fromAny(
                it, peopleAttendingIds.contains(it.id), locationSelected
            )
        }
        dataItemList.addAll(items)
        return dataItemList
    }

    override suspend fun getUnreadGroupCount(groupId: Long): Int {
        // Returns the group's membership flags as in getCreatorRoleCode, or 0 when the group is
        // not stored.
        var count = 0

        groupDao.getGroup(groupId)?.let { group ->
            count = groupMembershipFlags(group, isUser(group.creator, cacheManager.getCurrentUserId()))
        }

        return count
    }

    override suspend fun removeLocalGroup(groupId: Long?, active: Boolean) {
        val myUserId = cacheManager.getCurrentUserId()

        // A null id does nothing. Links, events, join status, the current user's group rows and
        // the user's own membership are removed in one transaction; the group row itself is
        // deleted only when active is false.
        groupId?.let {
            database.withTransaction {
                groupDao.deleteGroupFriendsByGroupId(it)
                groupDao.deleteGroupEventsByGroupId(it)
                groupDao.clearJoinStatus(it)
                groupDao.deleteCurrentUserGroup(it, active)
                groupDao.deleteCurrentUserPendingGroup(it, active)
                database.getGroupUserDao().deleteMember(myUserId, it)
                if (!active) {
                    groupDao.deleteGroupById(it)
                }
            }
        }
    }

    // ---- from GroupDataSourceImpl.7.kt

    override suspend fun getSuggestedUserAddToGroup(
        groupId: Long?,
        query: String?,
        sortContacts: Boolean
    ): List<FriendItem> {
        // Keys are friend hash codes or contact ids, so a later entry replaces an earlier one
        val itemsByKey = LinkedHashMap<Any, FriendItem>()
        var memberIds = emptyArray<Long>()
        var memberRoles = emptyArray<String>()
        var organizerKeys = emptyArray<String>()
        // Without a group id, member ids, phones and e-mails stay empty, so nobody is flagged as a
        // member or as invited. memberRoles holds the member phones and organizerKeys the member
        // e-mails.
        if (groupId != null) {
            memberIds = database.getGroupUserDao().getUserIdArray(groupId)
            memberRoles = database.getGroupUserDao().getMemberPhones(groupId)
            organizerKeys = database.getGroupUserDao().getMemberEmails(groupId)
        }
        val friends =
            database.friendsDao.getFriends(cacheManager.getCurrentUserKey() ?: "").map {
                Friend.fromUser(it)
            }
        val normalizedQuery = query?.removeDiacritics()
        val user = currentUserDao.getCurrentUser()
        // Friends come first, and only when a current user is stored. Each must pass the query
        // filter, and any key already present is skipped, so the first entry for a key is kept.
        // Friends are keyed by hashCode and flagged when their id is a member id.
        if (user != null) {
            for (item in createFriends(memberIds.toList(), friends, null, false).asSequence()
                .filterIsInstance<FriendItem>().filter {
                    !itemsByKey.containsKey(it.friend.hashCode()) &&
                        it.friend.matchesQuery(query, normalizedQuery)
                }) {
                itemsByKey[item.friend.hashCode()] = item
            }
        }
        val currentUserId = user?.userId
        val isOrganizationUser = isOrganizationOnboarding(user)
        // A null group id is looked up as 0. When no group is found, only friends are returned.
        val group = groupDao.getIrlGroupById(groupId ?: 0L)
        if (group != null) {
            // Organization groups take their suggestions from another people group
            val groupNames =
                if (group.isBelongToOrganization && isOrganizationUser) arrayOf("suggestions", "Contacts") else arrayOf(
                    "Suggested",
                    "Contacts"
                )
            // For each people group, registered users other than the current user come before its
            // contacts. Users are flagged when their id is a member id.
            for (peopleGroup in peopleGroupDao.getPeopleGroups(groupNames.toList())) {
                for (friend in peopleGroup.users.asSequence()
                    .filter { it.id != currentUserId }
                    .map { Friend.fromUser(it) }
                    .filter {
                        !itemsByKey.containsKey(it.hashCode()) && it.matchesQuery(query, normalizedQuery)
                    }) {
                    itemsByKey[friend.hashCode()] = FriendItem(
                        friend,
                        memberIds.contains(friend.id), false, false, false, null, null, 0
                    )
                }
                // With sortContacts, contacts come highest contactWeight first; otherwise they
                // keep their stored order.
                val sorted =
                    if (sortContacts) peopleGroup.contacts.sortedByDescending { it.irlContact.contactWeight } else peopleGroup.contacts
                for (friend in sorted.asSequence()
                    .map { Friend.fromContact(it) }
                    .filter {
                        !itemsByKey.containsKey(it.id) && it.matchesQuery(query, normalizedQuery)
                    }) {
                    // A contact counts as invited when its e-mail is among the member e-mails or
                    // its phone is among the member phones. Its contact value comes from the
                    // stored group user, if there is one.
                    val isInvited = organizerKeys.contains(friend.email) || memberRoles.contains(friend.phone)
                    val groupUser = groupDao.findGroupUser(groupId, friend)
                    val contactValue = groupUser?.contactValueSelected
                    itemsByKey[friend.id] =
                        FriendItem(friend, isInvited, false, false, false, contactValue, null, 0)
                }
            }
        }
        // The result keeps insertion order: friends, then each people group's users and contacts.
        return ArrayList<FriendItem>(itemsByKey.values)
    }

    override suspend fun convertEventToMessages(event: Event): ArrayList<InviteItem> {
        val list = ArrayList<InviteItem>()
        val irlEvent =
            event.irlEvent
        val userId = cacheManager.getCurrentUserId()
        val fromIrlEvent =
            Plan.fromIrlEvent(irlEvent, userId)
        // The current user id fills both user arguments of getPlanStatus, and the one status is
        // copied to every item.
        val planStatus =
            eventDao.getPlanStatus(
                irlEvent.eventId,
                userId,
                userId
            )
        val date = irlEvent.date
        // Dates are compared by day. A same-day or short event gets one item for its start day,
        // and a longer one gets an item per day: an event from Monday 18:00 to Wednesday 10:00
        // gives Monday, Tuesday and Wednesday.
        if (date != null) {
            var currentDay =
                date.toStartOfDay()
            if (DateBaseHelper.isSameDay(date, fromIrlEvent.realEndDate) || isShortEvent(
                    irlEvent
                )
            ) {
                list.add(
                    inviteItem(irlEvent.eventId, currentDay, fromIrlEvent, planStatus)
                )
            } else {
                // One item per day, up to the earlier of the end dates
                val endDate =
                    irlEvent.endDate
                // The last day is the earlier of the two end dates, cut to the start of its day. A
                // null end date counts as time 0 and wins the min, so the last day falls before
                // the start and no items are added.
                val lastDay =
                    Date(Math.min(endDate?.time ?: 0L, fromIrlEvent.realEndDate?.time ?: 0L)).toStartOfDay()
                while (DateBaseHelper.isOnOrAfterDay(lastDay, currentDay)) {
                    list.add(
                        inviteItem(irlEvent.eventId, currentDay, fromIrlEvent, planStatus)
                    )
                    currentDay = DateBaseHelper.addDays(currentDay, 1)
                }
            }
        } else {
            // Without a start date, a single item is dated Event.SOON.
            list.add(
                inviteItem(irlEvent.eventId, Event.SOON, fromIrlEvent, planStatus)
            )
        }
        return list
    }

    // InviteItem with its defaults after the status, as a Kotlin caller leaves them.
    private fun inviteItem(id: Long, date: Date?, plan: Plan, status: Int) =
        InviteItem(id, date, plan, status, null, null, null, null, null, false, true, emptyList<Any>(), 0, null, false, false, 0xFFF0, null)

    override suspend fun createGroupItemFromJson(json: GroupJson): GroupItem? {
        val currentUserId = cacheManager.getCurrentUserId()
        // A group that fails to parse returns null with nothing written. The group and a
        // last-chat-activity row with the group name and current user are inserted together, then
        // the item is read back from storage.
        val group: Group = groupParser.parseGroup(json) ?: return null
        val lastChatActivity = LastChatActivity.Companion.createGroup(group.groupId, group.irlGroup.name, currentUserId)
        database.withTransaction {
            insertCreatedGroup(group, lastChatActivity)
        }
        // Can still be null if the group cannot be read back.
        return createGroupItem(group.groupId, true)
    }

    // ---- from GroupDataSourceImpl.8.kt

    override suspend fun updatePeltaTra(groups: List<SuggestedGroup>): List<SuggestedGroup> =
        database.withTransaction {
            // Reset and insert share one transaction, so the list is replaced as a whole, and the
            // same list is returned.
            groupDao.resetTables()

            groupDao.insertPeltaTraList(groups)

            return@withTransaction groups
        }

    override fun observeGroupEvents(groupId: Long): Flow<List<Event>?> {
        return groupDao.getUpcomingGroupEventsFlow(groupId)
    }

    override fun observeGroupUserLiveData(groupId: Long, userId: Long): LiveData<IRLGroupUser?> {
        return database.getGroupUserDao().observeMembershipLive(groupId, userId)
    }

    override suspend fun findGroupByName(name: String?): Group? {
        return name?.let {
            groupDao.getGroupByKey(it)
        }
    }

    override suspend fun findBreakoutRoomIdForPoll(pollId: String): Long? {
        // The lookup runs on ioDispatcher and uses the poll id as the group key.
        return withContext(ioDispatcher) {
            groupDao.getGroupIdByKey(pollId)
        }
    }

    override suspend fun getGroupsByIds(ids: List<Long>): List<Group> {
        return database.getGroupDao().getGroupsByIds(ids)
    }

    override suspend fun loadIrlGroup(groupId: Long): IRLGroup? {
        return groupDao.getIrlGroupById(groupId = groupId)
    }

    override suspend fun fetchNextPageMarker(key: String) : NextPageMarker? {
        // Markers are stored under the group's key as GroupRepository.fetchNordaNex saves them.
        return database.getReactionDao().getNextPageMarker(key)
    }

    override suspend fun findIrlGroup(groupId: Long): IRLGroup? {
        return groupDao.getIrlGroupById(groupId = groupId)
    }

    override suspend fun removeMemberFromGroupLocal(
        groupId: Long,
        friendItem: FriendItem,
        updatePendingMembers: Boolean,
        hasPendingMembers: Boolean
    ) {
        // Removal, the optional count decrement and the pending-request reset are committed
        // together. With hasPendingMembers, the removed member's request goes back to PENDING.
        database.withTransaction {
            removeFriendFromGroup(groupId, friendItem)

            if (updatePendingMembers) {
                groupDao.decrementMembersCount(groupId)
            }

            if (hasPendingMembers) {
                groupDao.changePendingMember(
                    groupId,
                    friendItem.friend.id,
                    RequestStatus.PENDING_STATUS
                )
            }
        }
    }

    override suspend fun removeGroup(groupId: Long) {
        // Deletes only the group's friend links; the group row and its members stay.
        groupDao.deleteGroupFriendsByGroupId(groupId)
    }

    override suspend fun createGroupItem(groupId: Long, hasPending: Boolean): GroupItem? =
        withContext(ioDispatcher) {
            groupDao.getGroup(groupId)?.let { group ->
                toGroupItem(group, hasPending)
            }
        }

    override suspend fun localSearchMembersResult(groupId: Long, query: String) {
        // Matching rows are copied into the search table with role NONE and their memberIndex, or
        // 0 when it is null; the read and the insert share one transaction. Each matching row must
        // have non-null userId and groupId.
        database.withTransaction {
            // The query is wrapped in SQL LIKE wildcards
            val roles = queryRows(
                database,
                "SELECT * FROM groupUser WHERE groupId = ? AND contactValueSelected LIKE ?",
                arrayOf<Any?>(groupId, "%$query%")
            ) {
                // The search text is stored as the search key on each result row.
                IRLSubGroupMember(
                    it.longAt("userId")!!,
                    it.longAt("groupId")!!,
                    query,
                    it.stringAt("contactValueSelected"),
                    it.intAt("memberIndex") ?: 0,
                    UserRoleType.NONE
                )
            }
            database.roleDao.insertAll(roles)
        }
    }

    override fun observeGroupIds(groupId: Long): Flow<List<Long>?> {
        return database.getGroupUserDao().observeUserIds(groupId)
    }
    override fun observeMemberCount(groupId: Long): Flow<Int> {
        return database.getGroupDao().getMembersCountFlow(groupId)
    }

    override suspend fun denyMemberRequestFromGroupLocal(groupId: Long, friend: Friend) =
        database.withTransaction {
            // A denied request drops out of observeGroupRequests.
            groupDao.changePendingMember(groupId, friend.id, RequestStatus.DENIED_STATUS)
        }

    /**
     * Blocking read; a null id gives null without a query.
     */
    override fun getGroupSync(groupId: Long?): Group? = groupId?.let {
        groupDao.getGroup(it)
    }

    override suspend fun saveGroupPage(key: String, newStatus: Int) {
        // Updates the stored status of the group under that key.
        groupDao.updateGroupStatus(key, newStatus)
    }

    override fun observeGroupCount(groupId: Long): Flow<Int>? {
        return commonGroupsDao.countCommonGroups(groupId)
    }

    override suspend fun saveGroups(
        groups: List<IRLGroup>,
        reset: Boolean,
        markUnavailableAsDeleted: Boolean
    ) {
        database.withTransaction {
            // The whole save, with reset and marking, runs in one transaction.
            saveGroupsBlock(groups, reset, markUnavailableAsDeleted)
        }
    }

    override suspend fun addMemberToGroupLocal(
        groupId: Long,
        friendItem: FriendItem,
        updatePendingMembers: Boolean
    ) {
        // In one transaction, the row for this user and group is fetched or created, rebuilt by
        // buildGroupUser and written along with the user. The member count is raised when
        // updatePendingMembers is true, and the request is marked accepted.
        database.withTransaction {
            val friend = friendItem.friend

            val user = groupDao.getOrCreateGroupUser(
                friend.id,
                groupId
            )
            val result = buildGroupUser(friend, groupId, user)
            val irlUser = friend.toIrlUser()
            database.getUserDao().insertIrlUser(irlUser)
            database.getGroupUserDao().insertGroupUser(result)

            if (updatePendingMembers) {
                groupDao.incrementMembersCount(groupId)
            }

            groupDao.changePendingMember(
                groupId,
                friend.id,
                RequestStatus.ACCEPTED_STATUS
            )
        }
    }

    override suspend fun getGroupMembersPage(groupId: Long, page : Int): List<UserGroupMember?> {
        return database.getGroupUserDao().getGroupMembers(groupId, page)
    }

    // ---- from GroupDataSourceImpl.9.kt

    // Lookup helpers
    override suspend fun fetchGroupPageMarker(groupId: Long) = database.getReactionDao()
        .getNextPageMarker(NextPageMarker.Companion.groupKey(groupId))

    /**
     * Reads the count through the group DAO, while observeGroupSize counts through the group-user
     * DAO.
     */
    override suspend fun getGroupSize(groupId: Long): Int =
        database.getGroupDao().getMembersCount(groupId)

    override suspend fun findGroupById(groupId: Long?): Group? =
        groupId?.let { groupDao.getGroup(groupId) }

    override suspend fun getGroupById(groupId: Long): Group? = groupDao.getGroup(groupId)
    override suspend fun getGroupName(groupId: Long): String = groupDao.getGroupName(groupId)
    override suspend fun getSuggestedGroup(groupId: Long): SuggestedGroup? = groupDao.getSuggestedGroup(groupId)
    override fun observeGroup(groupId: Long): Flow<Group?> = groupDao.getGroupFlow(groupId)
    override fun observeGroupSize(groupId: Long): Flow<Int> = database.getGroupUserDao().observeMemberCount(groupId)
    override fun observeAllGroups(): Flow<List<JoinGroupStatusCount>> = groupDao.getGroupCountsFlow()

    override suspend fun getGroupEvents(groupId: Long): List<Event> = groupDao.getUpcomingGroupEvents(
        groupId
    )
    // Membership reads
    override suspend fun createGroupItem(name: String, isMember: Boolean): GroupItem? =
        withContext(ioDispatcher) { createGroupItemForKey(name, isMember) }

    /**
     * Each emitted row becomes an IRLGroupItem with its invited and member flags.
     */
    override fun getIRLGroupsToInviteToLiveData(groupId: Long): LiveData<List<IRLGroupItem>> =
        database.getGroupUserDao().observeGroupUsers(groupId)
            .map { groups -> groups.map { IRLGroupItem(it.group, it.isInvited, it.isMember) } }

    /**
     * A blocking read of all stored membership rows of the group.
     */
    override fun getGroupMembers(groupId: Long): List<UserGroupMember> =
        database.getGroupUserDao().getMembersOf(groupId)

    override fun getGroupMemberList(groupId: Long): List<InitialGroupMember> {
        return initialGroupMemberDao.getMembers(groupId)
    }

    override fun pagedGroupMemberships(groupId: Long): PagingSource<Int, UserGroupMember> =
        database.getGroupUserDao().getPagedMembers(groupId)

    override fun observeGroupUser(
        groupId: Long,
        userId: Long
    ): Flow<IRLGroupUser?> =
        database.getGroupUserDao().observeMembership(groupId, userId)

    override suspend fun removeInvite(
        groupId: Long,
        userId: Long
    ) {
        database.withTransaction {
            // The invite is cleared by updateGroupUserRole inside a transaction.
            groupDao.updateGroupUserRole(groupId, userId)
        }
    }

    // Membership writes
    override suspend fun deleteUnsyncedMember(groupId: Long) {
        // Removes every group-user row of the group in one transaction.
        database.withTransaction { database.getGroupUserDao().clearAll(groupId) }
    }

    override suspend fun clearGroupMembers(groupId: Long) {
        // Empties the drafted pending members, so generatePendingMembersIfNeeded starts counting
        // from 0 again.
        database.getDraftDao().deletePendingMembersOf(groupId)
    }

    override suspend fun saveNextPageMarker(marker: NextPageMarker) {
        database.getReactionDao().insert(marker)
    }

    /**
     * Reads the marker under the invitable-group key of this id.
     */
    override suspend fun fetchGroupsPageMarker(groupId: String): NextPageMarker? = database.getReactionDao()
        .getNextPageMarker(NextPageMarker.Companion.invitableGroupKey(groupId))

    override suspend fun saveGroupMemberDetail(
        groupId: String,
        json: GroupMemberResponseJson
    ) {
        // The helper receives the JSON, this instance and the id, and all it writes shares one
        // transaction.
        database.withTransaction {
            saveGroupMemberDetail(json, this@GroupDataSourceImpl, groupId)
        }
    }

    // Member request management
    override fun observeGroupRequests(groupId: Long): LiveData<List<IRLGroupPendingMember>> =
        liveDataOf(database, arrayOf("pendingMember")) {
            // A denied request leaves the list (and its count); an accepted one stays and reads Accepted.
            queryRows(database, "SELECT * FROM pendingMember WHERE groupId = ? AND status != ?", arrayOf<Any?>(groupId, RequestStatus.DENIED_STATUS)) {
                // Each row needs a non-null pendingUserId and a status string that
                // RequestStatus.valueOf accepts, otherwise this throws. A missing index reads as
                // 0.
                IRLGroupPendingMember(it.longAt("pendingUserId")!!, groupId, RequestStatus.valueOf(it.stringAt("status")!!), it.intAt("index") ?: 0)
            }
        }

    override suspend fun addMemberRequestFromGroupLocal(
        groupId: Long,
        profile: Friend,
        notificationId: Int?,
        status: RequestStatus
    ) {
        database.withTransaction {
            // notificationId may be null, and the request is stored with the given status.
            groupDao.addPendingMember(
                groupId,
                profile.id,
                notificationId,
                status
            )
        }
    }

    override suspend fun acceptMemberRequestFromGroupLocal(
        groupId: Long,
        profile: Friend
    ): IRLGroupPendingMember? = database.withTransaction {
        // Returns whatever changePendingMember gives back, which may be null.
        groupDao.changePendingMember(
            groupId,
            profile.id,
            RequestStatus.ACCEPTED_STATUS
        )
    }

    override suspend fun updateGroupUserInvited(
        groupId: Long,
        userId: Long,
        isInvited: Boolean
    ) {
        database.withTransaction {
            // Only the invited flag changes; the member and paid-or-common flags stay as stored.
            updateGroupUser(
                groupId,
                userId,
                null,
                isInvited,
                null
            )
        }
    }

    override suspend fun setChatMetadataStatus(
        messageId: String,
        fetchingStatus: IRLMessageMetadata.ObjectFetchingStatus,
        isProcessed: Boolean
    ) {
        database.withTransaction {
            // The message's metadata status and processed flag are written in one transaction.
            messageDao.setChatMetadataStatus(messageId, fetchingStatus, isProcessed)
        }
    }

}

// Matches a friend's name against the query as typed or without diacritics
private fun Friend.matchesQuery(query: String?, normalizedQuery: String?): Boolean {
    // A null or blank query matches every friend. Otherwise, a friend without a name never
    // matches.
    if (query.isNullOrBlank()) return true
    val friendName = name ?: return false
    // The name after removeDiacritics is compared with normalizedQuery, so a query typed without
    // accents still finds accented names.
    return friendName.contains(query, ignoreCase = true) ||
        (normalizedQuery != null && friendName.removeDiacritics().contains(normalizedQuery, ignoreCase = true))
}

// Stores contacts as the contact DAO writes them: the contact row, then its phones and e-mails.
internal fun ContactResolver.saveContacts(contacts: List<Contact>) = contacts.forEach { contact ->
    updateIrlContact(contact.irlContact)
    // Phones and e-mails are written after their contact row, one call each.
    contact.phones.forEach { updateContactPhone(it) }
    contact.emails.forEach { updateContactEmail(it) }
}
