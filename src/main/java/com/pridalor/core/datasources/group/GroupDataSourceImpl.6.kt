package com.pridalor.core.datasources.group

import android.content.Context
import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.MembersJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.event.IRLGroupEvent
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import app.social.DataItem
import extensions.getUnreadUrgentCount
import extensions.matchesUser
import app.core.AppFacade
import app.chat.model.ShareableItemFilter
import kotlinx.coroutines.CoroutineDispatcher
import app.ui.items.HeaderItem
import location.LocationFactory
import logging.EventLogger
import persistence.GroupMemberEntry
import app.prefs.AppPreferences
import app.telemetry.ThrowableReporter
import service.GroupService

/**
 * Group persistence: saving members and groups, updating and removing group
 * users and groups, and building paged group lists and group items.
 */
class GroupDataSourceImpl(
    private val irlDatabase: IRLDatabase,
    private val api: GroupService,
    private val locationFactory: LocationFactory,
    private val appContext: Context,
    private val eventDao: EventDao,
    private val groupDao: GroupDao,
    private val userDao: UserDao,
    private val currentUserDao: CurrentUserDao,
    private val messageDao: MessageDao,
    private val groupParser: GroupParser,
    private val dispatcher: CoroutineDispatcher,
    private val logger: EventLogger,
    private val appSession: AppPreferences,
    private val reporter: ThrowableReporter,
    private val facade: AppFacade,
    private val peopleGroupDao: PeopleGroupDao,
) : GroupDataSource {

    companion object

    override suspend fun addEventToGroupLocal(eventId: Long, groupIds: List<Long>) {
        // Returns without linking anything when the event isn't stored locally or has no IRL event
        // id.
        val irlEventId = eventDao.getEvent(eventId)?.irlEvent?.eventId ?: return
        val groups = groupDao.getIrlGroupsByIds(groupIds)
        val groupIrlEvents = groups.map { IRLGroupEvent(it.groupId, irlEventId) }
        // Group rows and their event links are written in one transaction, so a failure leaves
        // neither half behind.
        irlDatabase.withTransaction {
            groupDao.updateGroups(groups)
            groupDao.insertGroupEventsBatch(groupIrlEvents)
        }
    }

    override suspend fun saveGroupMembersWithPaging(
        groupId: Long,
        membersJson: MembersJson, firstPage: Boolean, friendsOnly: Boolean): List<IRLUser> {
        // A first page starts from zero; later pages continue after the members already stored.
        val page = if (firstPage) 0 else irlDatabase.groupUserDao.getGroupMemberCount(groupId)

        val users = saveGroupMembers(
            groupId,
            membersJson,
            firstPage,
            page,
            friendsOnly
        )

        // The marker is stored only after the members are saved, so a failed save does not advance
        // paging. It is keyed by friendsOnly, so friends-only and full member lists page
        // separately.
        val marker = membersJson.nextPageMarker
        irlDatabase.withTransaction {
            groupDao.saveMembersNextPageMarker(groupId, marker, friendsOnly)
        }

        return users
    }

    override fun pagedGroupSearch(
        groupId: Long,
        key: String
    ): PagingSource<Int, GroupMemberEntry> {
        return irlDatabase.getRoleDao().searchMembersPaging(groupId, key)
    }


    suspend fun updateGroupUser(
        groupId: Long, userId: Long,
        markAsFriend: Boolean?,
        markAsPlus: Boolean?,
        paidOrCommon: Boolean?,
    ) {
        // The row is created if missing and always updated. A null flag leaves the stored value
        // unchanged.
        val item = groupDao.getOrCreateGroupUser(groupId, userId)
        markAsFriend?.let { item.setMember(it) }
        markAsPlus?.let { item.setPlus(it) }
        paidOrCommon?.let { item.setPaidOrCommon(it) }
        irlDatabase.groupUserDao.update(item)
    }

    override fun pagedGroupsByName(groupKey: String): PagingSource<Int, Group> {
        return groupDao.getPendingGroupsPaging(groupKey)
    }

    override suspend fun saveCurrentUserGroups(json: GroupsResponseJson) {
        val groupsWithUser = groupParser.parseCurrentUserGroups(json)
        val groups = groupsWithUser.first
        val userGroups = groupsWithUser.second
        // The parser's pair holds the groups first and the current user's group links second.
        groupDao.saveCurrentUserGroups(groups, userGroups)
    }

    override suspend fun saveGroups(groupsJson: List<GroupJson>): List<Long> {
        val groups = groupParser.parseGroupsJson(groupsJson)
        return irlDatabase.withTransaction {
            saveGroupsInTransaction(groups)
        }
    }

    /**
     * As an expression, this when must cover every FilterProfileGroup case.
     */
    override fun pagedFilteredGroups(userKey: String, filterProfileGroup: FilterProfileGroup): PagingSource<Int, Group> = when (filterProfileGroup) {
        FilterProfileGroup.COMMON -> groupDao.getGroupsPaging(userKey)
        FilterProfileGroup.PUBLIC -> groupDao.getMyGroupsPaging(userKey)
        FilterProfileGroup.PUBLIC_CREATED -> groupDao.getSearchGroupsPaging(userKey)
    }


    override fun toGroupItem(group: Group, checkIfGoing: Boolean): GroupItem {
        val groupId = group.groupId
        val creatorRoleCode = getCreatorRoleCode(group)

        // Only three entries are requested for the item.
        val page = api.getPage(groupId, pageSize = 3)

        val events = groupDao.getUpcomingGroupEvents(groupId)
        return GroupItem.fromGroup(group, events, appSession.getCurrentUserId(), checkIfGoing, creatorRoleCode, page)
    }

    override fun createFriends(
        peopleAttendingIds: List<Long>,
        friends: List<Friend>,
        locationSelected: ShareableItemFilter,
        showHeader: Boolean
    ): List<DataItem> {
        val dataItemList = ArrayList<DataItem>()
        // The header appears only when there is at least one friend and showHeader is set. An
        // empty friend list yields an empty result.
        if (friends.isNotEmpty() && showHeader) {
            dataItemList.add(
                HeaderItem(
                    title = "Friends"
                )
            )
        }
        // Friends for which fromFriend returns null are dropped, so the header can sit above fewer
        // items than friends given.
        val items = friends.mapNotNull {
            FriendItem.fromFriend(
                it, peopleAttendingIds.contains(it.id), locationSelected
            )
        }
        dataItemList.addAll(items)
        return dataItemList
    }


    /**
     * Stays 0 when the group isn't stored locally.
     */
    override suspend fun getUnreadGroupCount(groupId: Long): Int {
        var count = 0

        groupDao.getGroup(groupId)?.let { group ->
            count = group.getUnreadUrgentCount(
                group.creator.matchesUser(appSession.getCurrentUserId())
            )
        }

        return count
    }

    /**
     * A null groupId removes nothing.
     */
    override suspend fun removeLocalGroup(groupId: Long?, active: Boolean) {
        val myUserId = appSession.getCurrentUserId()

        groupId?.let {
            // All removals share one transaction, so a failure leaves no partly removed group.
            irlDatabase.withTransaction {
                groupDao.removeGroupTags(it)
                groupDao.removeGroupEvents(it)
                groupDao.removeGroupRequests(it)
                groupDao.updateGroupMembership(it, active)
                groupDao.updateGroupVisibility(it, active)
                irlDatabase.searchDao.deleteGroupResults(groupId = it)
                // Only the current user's membership row is deleted. Other members' rows remain.
                irlDatabase.groupUserDao.deleteGroupUser(myUserId, it)
                // The cached group is kept while active and dropped only when inactive.
                if (!active) {
                    irlDatabase.groupCacheDao.removeGroup(it)
                }
                irlDatabase.exploreSectionDao.deleteGroupSections(it)
            }
        }
    }
}
