package com.pridalor.core.datasources.group

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.group.common.CommonGroupsDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.IRLSubGroupMember
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toIrlUser
import app.user.db.UserGroupMember
import javax.inject.Inject
import app.group.members.GroupApiService
import ks.EventDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GroupDataSourceImpl @Inject constructor(
    private val database: IRLDatabase,
    private val apiService: GroupApiService,
    private val eventDataSource: EventDataSource,
    private val context: Context,
    private val eventDao: EventDao,
    private val groupDao: GroupDao,
    private val friendsDao: FriendsDao,
    private val commonGroupsDao: CommonGroupsDao,
    private val messageDao: MessageDao,
    private val groupParser: GroupParser,
    private val dispatcher: CoroutineDispatcher,
    private val peopleGroupDao: PeopleGroupDao,
) : GroupDataSource{

    companion object

    /**
     * Clearing and refilling run in one transaction, so readers never see the tables empty between
     * the two steps; the input list is returned unchanged.
     */
    override suspend fun updatePeltaTra(groups: List<SuggestedGroup>): List<SuggestedGroup> =
        database.withTransaction {
            groupDao.resetTables()

            groupDao.insertPeltaTra(groups)

            return@withTransaction groups
        }

    override fun observeGroupEvents(groupId: Long): Flow<List<Event>?> {
        return groupDao.getUpcomingGroupEventsFlow(groupId)
    }

    override fun observeGroupUserLiveData(groupId: Long, userId: Long): LiveData<IRLGroupUser?> {
        return database.groupUserDao.observeMembershipLive(friendId = userId, groupId)
    }

    override suspend fun findGroupByName(name: String?): Group? {
        return name?.let {
            groupDao.getGroupByKey(it)
        }
    }

    /**
     * The poll id is looked up as a group key.
     */
    override suspend fun findBreakoutRoomIdForPoll(pollId: String): Long? {
        return withContext(dispatcher) {
            groupDao.getGroupIdByKey(pollId)
        }
    }

    override suspend fun getGroupsByIds(ids: List<Long>): List<Group> {
        return database.groupDao.getGroupsByIds(ids)
    }

    override suspend fun loadIrlGroup(groupId: Long): IRLGroup? {
        return groupDao.getIrlGroupById(groupId = groupId)
    }

    override suspend fun fetchNextPageMarker(key: String) : NextPageMarker? {
        // Markers are stored under the built key, so the raw key must go through buildKey before
        // the lookup.
        return database.reactionDao.getByKey(NextPageMarker.factory.buildKey(key))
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
        // One transaction keeps the membership row, the member count and the pending status
        // consistent; if any step throws, none of them is kept.
        database.withTransaction {
            updateFriendItem(groupId, friendItem)

            // The count is decremented only when the caller asks, so a removal without that flag
            // leaves the stored count unchanged.
            if (updatePendingMembers) {
                groupDao.decrementMembersCount(groupId)
            }

            // When the group has pending members, the removed friend goes back to pending rather
            // than leaving the request list.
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
        groupDao.deleteGroupFriendsByGroupId(groupId)
    }

    override suspend fun createGroupItem(groupId: Long, hasPending: Boolean): GroupItem? =
        withContext(dispatcher) {
            // Returns null when the group is not stored locally.
            groupDao.getGroup(groupId)?.let { group ->
                createGroupItem(group, hasPending)
            }
        }

    /**
     * An empty query becomes "%%", which matches every member of the group.
     */
    override suspend fun localSearchMembersResult(groupId: Long, query: String) {
        database.withTransaction {
            // The query is wrapped in SQL LIKE wildcards
            val users = database.groupUserDao.searchMembers(
                groupId = groupId,
                search = "%$query%"
            )
            val roles = users.map {
                // The search text is stored as groupName on each result row.
                IRLSubGroupMember(
                    userId = it.userId,
                    groupId = it.groupId,
                    groupName = query,
                    contactValue = it.contactValueSelected,
                    memberIndex = it.memberIndex
                )
            }
            database.roleDao.insertAll(roles)
        }
    }

    override fun observeGroupIds(groupId: Long): Flow<List<Long>?> {
        return database.groupUserDao.observeUserIds(groupId)
    }
    override fun observeMemberCount(groupId: Long): Flow<Int> {
        return database.groupDao.getMembersCountFlow(groupId)
    }

    override suspend fun denyMemberRequestFromGroupLocal(groupId: Long, friend: Friend) =
        database.withTransaction {
            groupDao.changePendingMember(groupId, friend.id, RequestStatus.DENIED_STATUS)
        }

    /**
     * Not suspending, so it runs on the caller's thread; a null id returns null without a query.
     */
    override fun getGroupSync(groupId: Long?): Group? = groupId?.let {
        groupDao.getGroup(it)
    }

    override suspend fun saveGroupPage(key: String, newStatus: Int) {
        groupDao.updateGroupStatus(key, newStatus)
    }

    override fun observeGroupCount(groupId: Long): Flow<Int>? {
        return commonGroupsDao.countCommonGroups(groupId = groupId)
    }

    override suspend fun saveGroups(
        groups: List<IRLGroup>,
        reset: Boolean,
        markUnavailableAsDeleted: Boolean
    ) {
        // If any group in the batch fails, the whole batch is rolled back.
        database.withTransaction {
            saveGroupsBlock(markUnavailableAsDeleted, this, groups, reset)
        }
    }

    override suspend fun addMemberToGroupLocal(
        groupId: Long,
        friendItem: FriendItem,
        updatePendingMembers: Boolean
    ) {
        // Like removal, every step runs in one transaction, so a failure rolls back the whole
        // addition.
        database.withTransaction {
            val friend = friendItem.friend

            val user = groupDao.getOrCreateGroupUser(
                friendId = friend.id,
                groupId = groupId
            )
            val result = findGroupUser(friend, groupId, user)
            val irlUser = friend.toIrlUser()
            // The user row is written before the group-user row that refers to it.
            database.userDao.insertUser(irlUser)
            database.groupUserDao.insertGroupUser(result)

            // The count is incremented only when the caller asks, mirroring removal.
            if (updatePendingMembers) {
                groupDao.incrementMembersCount(groupId)
            }

            // This runs on every addition, so any pending request from this friend ends up
            // accepted.
            groupDao.changePendingMember(
                groupId,
                friend.id,
                RequestStatus.ACCEPTED_STATUS
            )
        }
    }

    override suspend fun getGroupMembersPage(groupId: Long, page : Int): List<UserGroupMember?> {
        return database.groupUserDao.getGroupMembers(groupId, page)
    }

}
