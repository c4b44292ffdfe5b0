package com.pridalor.core.datasources.group

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.group.common.CommonGroupsDao
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroupPendingMember
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.relationships.IRLGroupUser
import com.pridalor.core.model.user.Friend
import events.EventDataSource
import app.ui.items.IRLGroupItem
import app.group4.JoinGroupStatusCount
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import memberdata.GroupMemberDataSource
import app.user.db.InitialGroupMember
import app.user.db.PendingUserData
import app.user.db.UserGroupMember
import app.prefs.AppPreferences
import roles.UserRoleDataSource
import app.telemetry.ThrowableReporter

class GroupDataSourceImpl(
    private val database: IRLDatabase,
    private val apiService: GroupMemberDataSource,
    private val scope: EventDataSource,
    private val context: Context,
    private val groupDao: GroupDao,
    private val commonGroupsDao: CommonGroupsDao,
    private val messageDao: MessageDao,
    private val groupParser: GroupParser,
    private val dispatcher: CoroutineDispatcher,
    private val session: AppPreferences,
    private val errorReporter: ThrowableReporter,
    private val eventLogger: UserRoleDataSource,
    private val peopleGroupDao: PeopleGroupDao
) : GroupDataSource {

    // Lookup helpers
    override suspend fun fetchGroupPageMarker(groupId: Long) = database.getReactionDao()
        .getNextPageMarker(NextPageMarker.forGroupId(groupId))

    override suspend fun getGroupSize(groupId: Long): Int =
        database.getGroupDao().getMembersCount(groupId)

    /**
     * A null id returns null without querying the DAO.
     */
    override suspend fun findGroupById(groupId: Long?): Group? =
        groupId?.let { groupDao.getGroup(groupId) }

    override suspend fun getGroupById(groupId: Long): Group? = groupDao.getGroup(groupId)
    override suspend fun getGroupName(groupId: Long): String = groupDao.getGroupName(groupId)
    override suspend fun getSuggestedGroup(groupId: Long): SuggestedGroup? = groupDao.findSuggestedGroup(groupId)
    override fun observeGroup(groupId: Long): Flow<Group?> = groupDao.getGroupFlow(groupId)
    override fun observeGroupSize(groupId: Long): Flow<Int> = database.getGroupUserDao().getMemberCountFlow(groupId)
    override fun observeAllGroups(): Flow<List<JoinGroupStatusCount>> = groupDao.getGroupCountsFlow()

    override suspend fun getGroupEvents(groupId: Long): List<Event> = groupDao.getUpcomingGroupEvents(
        groupId
    )
    // Membership reads
    override suspend fun createGroupItem(name: String, isMember: Boolean): GroupItem =
        withContext(dispatcher) { buildGroupItem(name, isMember) }

    /**
     * The DAO list is rewrapped into IRLGroupItem objects on every emission, and LiveData.map runs
     * that on the main thread.
     */
    override fun getIRLGroupsToInviteToLiveData(groupId: Long): LiveData<List<IRLGroupItem>> =
        database.getGroupUserDao().getGroupsToInviteLiveData(groupId)
            .map { groups -> groups.map { IRLGroupItem(it) } }

    /**
     * This DAO call returns a plain List, so it is a blocking query; call it off the main thread.
     */
    override fun getGroupMembers(groupId: Long): List<UserGroupMember> =
        database.getGroupUserDao().getGroupUsers(groupId)

    override fun getGroupMemberList(groupId: Long): List<InitialGroupMember> {
        return apiService.getMembers(groupId)
    }

    override fun pagedGroupMemberships(groupId: Long): PagingSource<Int, UserGroupMember> =
        database.getGroupUserDao().pagingMembers(groupId)

    override fun observeGroupUser(
        groupId: Long,
        userId: Long
    ): Flow<IRLGroupUser?> =
        database.getGroupUserDao().getGroupUserFlow(groupId, userId)

    override suspend fun removeInvite(
        groupId: Long,
        userId: Long
    ) {
        // The role update and the invite deletion commit together, so a failure in either leaves
        // neither applied.
        database.withTransaction {
            groupDao.updateGroupUserRole(groupId, userId)
            // The event side takes the user first, then the group.
            eventDao.deleteGroupInvite(
                userId,
                groupId
            )
        }
    }

    // Membership writes
    override suspend fun deleteUnsyncedMember(groupId: Long) {
        // Unsynced members of the group are removed inside a transaction, so observers of the
        // member tables see the delete as one change.
        database.withTransaction { database.getGroupUserDao().deleteUnsynced(groupId) }
    }

    override suspend fun clearGroupMembers(groupId: Long) {
        database.getDraftDao().deleteByGroup(groupId)
    }

    override suspend fun saveNextPageMarker(marker: NextPageMarker) {
        database.getReactionDao().insertNextPageMarker(marker)
    }

    /**
     * Looked up with forGroupKey on the string id, not forGroupId as in fetchGroupPageMarker, so a
     * marker saved through saveNextPageMarker is found here only if it was built with forGroupKey.
     */
    override suspend fun fetchGroupsPageMarker(groupId: String): NextPageMarker? = database.getReactionDao()
        .getNextPageMarker(NextPageMarker.forGroupKey(groupId))

    override suspend fun saveGroupMemberDetail(
        groupId: String,
        json: GroupMemberResponseJson
    ) {
        // The whole response is written in one transaction, so observers never see a half-inserted
        // member detail and a failure rolls all of it back.
        database.withTransaction {
            insertGroupMemberDetail(
                json,
                groupId
            )
        }
    }

    // Member request management
    override fun observeGroupRequests(groupId: Long): LiveData<List<PendingUserData>> =
        database.getDraftDao().getPendingUsers(groupId)

    override suspend fun addMemberRequestFromGroupLocal(
        groupId: Long,
        profile: Friend,
        notificationId: Int?,
        status: RequestStatus
    ) {
        database.withTransaction {
            groupDao.addPendingMember(
                groupId,
                profile.id,
                notificationId,
                status
            )
        }
    }

    /**
     * The transaction returns its block's value, so the caller gets the pending member as
     * changePendingMember returns it with ACCEPTED_STATUS.
     */
    override suspend fun acceptMemberRequestFromGroupLocal(
        groupId: Long,
        profile: Friend
    ): IRLGroupPendingMember = database.withTransaction {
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
            // Only the invited flag is passed by name; the remaining parameters of updateGroupUser
            // are left to its own defaults.
            updateGroupUser(
                groupId,
                userId,
                invited = isInvited
            )
        }
    }

    override suspend fun setChatMetadataStatus(
        messageId: String,
        fetchingStatus: IRLMessageMetadata.ObjectFetchingStatus,
        isProcessed: Boolean
    ) {
        database.withTransaction {
            messageDao.updateMetadataFetchingStatus(messageId, fetchingStatus, isProcessed)
        }
    }

    companion object
}
