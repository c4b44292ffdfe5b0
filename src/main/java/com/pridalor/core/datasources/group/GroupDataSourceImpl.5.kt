package com.pridalor.core.datasources.group

import android.content.Context
import androidx.room.withTransaction
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLSubGroupMember
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.Friend
import events.EventDataSource
import app.core.AppFacade
import app.util.LogUtils
import membership.groupMembershipFlags
import membership.isUser
import app.prefs.AppPreferences
import remote.GroupApiService
import roles.UserRoleDataSource
import app.telemetry.ThrowableReporter

internal class GroupDataSourceImpl(
    private val database: IRLDatabase,
    private val apiService: GroupApiService,
    private val scope: EventDataSource,
    private val context: Context,
    private val eventDao: EventDao,
    private val groupDao: GroupDao,
    private val friendsDao: FriendsDao,
    private val currentUserDao: CurrentUserDao,
    private val messageDao: MessageDao,
    private val groupParser: GroupParser,
    private val appModuleHelper: AppFacade,
    private val session: AppPreferences,
    private val errorReporter: ThrowableReporter,
    private val eventLogger: UserRoleDataSource,
    private val peopleGroupDao: PeopleGroupDao
) : GroupDataSource {

    companion object

    override suspend fun joinGroup(json: GroupJson, status: JoinStatus): JoinGroupStatus {
        val currentUserId = session.currentUserId
        // Stays failed when the JSON cannot be parsed into a group, and nothing is written in that
        // case.
        var result = JoinGroupStatus.failed()
        groupParser.parseGroup(json, status)?.let { group ->
            result = JoinGroupStatus.success(group.groupId, status, group.irlGroup.isRequestToJoin)
            database.withTransaction {
                result = saveJoinedGroup(group, currentUserId, result)
            }
        }
        return result
    }

    override suspend fun findUnknowContactMember(groupId: Long, query: String): FriendItem? {
        // Matches members whose stored value contains the query anywhere
        val member = database.groupUserDao().searchMember(groupId, "%$query%") ?: return null
        return FriendItem(Friend.fromUser(member.user), true, role = member.role)
    }

    override suspend fun saveSearchMembersResult(
        groupId: Long,
        searchText: String,
        response: SearchUsersResponseJson
    ): List<Friend> {
        return try {
            val users = response.users
            val parsed = IRLUserParser.parseUsers(users, appModuleHelper)
            // The index keeps the response order as each member's position within this search
            // text.
            val members = parsed.first.mapIndexed { index, friend ->
                val role = users.firstOrNull { it.id == friend.id }?.role
                IRLSubGroupMember(
                    friend.id,
                    groupId,
                    searchText,
                    friend.name,
                    index,
                    UserRoleType.from(role ?: "")
                )
            }
            // Users and member rows are written together, so a failure leaves neither.
            database.withTransaction {
                saveSearchMembers(parsed, members)
            }
            parsed.first
        } catch (e: Throwable) {
            LogUtils.error("createOrUpdateWithValue", e.message, e)
            errorReporter.report("createOrUpdateWithValue", e)
            emptyList()
        }
    }

    override suspend fun createOrUpdateGroupMetadata(
        json: GroupJson,
        name: String,
        status: JoinStatus
    ): GroupItem? {
        // An unparseable group returns null before anything is saved.
        val group = groupParser.parseGroup(json, status) ?: return null
        database.withTransaction {
            saveGroupMetadata(name, group, json)
        }
        return createGroupItem(group, true)
    }

    override suspend fun savePendingMembers(groupId: Long, users: List<IRLUser>, pending: Boolean) {
        val pendingUsers = generatePendingMembersIfNeeded(groupId, users, pending)
        groupDao.insertPendingMembers(groupId, users, pendingUsers, pending)
    }

    fun getCreatorRoleCode(group: Group): Int {
        // The flags depend on whether the creator is the current session user.
        return groupMembershipFlags(group, group.creator.isUser(session.currentUserId))
    }

}
