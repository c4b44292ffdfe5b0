package com.pridalor.core.datasources.group

import android.content.Context
import androidx.room.withTransaction
import api.GroupsApi
import chat.groupMembershipFlags
import chat.isUser
import com.pridalor.android.core.data.entities.json.groups.CommonGroupsResponseJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.common.CommonGroupsDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.people.IRLUser
import events.EventDataSource
import app.ui.items.SuggestedGroupItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.prefs.AppPreferences
import app.social.DataItem
import stats.UserStatsRepository

class GroupDataSourceImpl(
        private val database: IRLDatabase,
        private val groupApi: GroupsApi,
        private val eventDataSource: EventDataSource,
        private val context: Context,
        private val eventDao: EventDao,
        private val groupDao: GroupDao,
        private val friendsDao: FriendsDao,
        private val userDao: UserDao,
        private val currentUserDao: CurrentUserDao,
        private val commonGroupsDao: CommonGroupsDao,
        private val messageDao: MessageDao,
        private val groupParser: GroupParser,
        private val dispatcher: CoroutineDispatcher,
        private val session: AppPreferences,
        private val eventLogger: UserStatsRepository,
        ):GroupDataSource {

    override suspend fun saveInitialGroupMembers(
        group: Group,
        groupJson: GroupJson,
        overwrite: Boolean
    ): List<IRLUser> {

        val creator = group.creator
        val creatorId = creator?.userId

        // A null members list is handled as empty, so the transaction still runs with no users.
        val members = groupJson.members ?: emptyList()
        val usersWithRoles = resolveUserRoles(members, overwrite, creator)

        // Only the users are kept. The resolved role in each pair is not passed on.
        val members1 = usersWithRoles.map { it.second }

        val initialGroupMembers1 = generateInitialGroupMembers(group.groupId, creatorId, members1)


        // Both member writes in saveInitialGroupMembers1 commit or roll back together, so member
        // rows never exist without their group links. Roles and links are worked out before the
        // transaction opens.
        database.withTransaction {
            saveInitialGroupMembers1(group,overwrite,members1,initialGroupMembers1)
        }

        return members1
    }

    override suspend fun saveCommonGroups(
        userId: Long,
        commonGroupsResponse: CommonGroupsResponseJson,
        overwrite: Boolean
    ) {
        val commonGroups = groupParser.parseGroupsJson(commonGroupsResponse.groups)
        val users = commonGroupsDao.getCommonGroupsOrEmpty(userId)
        users.irlUserCommonGroups.run {
            // A null count in the response keeps the stored count instead of clearing it.
            commonGroupsCount = commonGroupsResponse.commonGroupsCount ?: users.irlUserCommonGroups.commonGroupsCount
        }

        commonGroupsDao.saveCommonGroups(commonGroups,users,overwrite)


    }

    override suspend fun saveNordaNex(key: String, jsonGroups: List<GroupJson>, overwrite: Boolean): List<Group> {
        // Groups that fail to parse are dropped, so the result can be shorter than jsonGroups.
        val groups = jsonGroups.mapNotNull { groupParser.parseGroup(it) }
        return groupDao.saveNordaNex(key,groups ,overwrite)
    }



    override suspend fun saveInitialGroupMembers(
        groupId: Long,
        groupJson: GroupJson,
        overwrite: Boolean
    ): List<IRLUser> {
        // An unknown groupId writes nothing and returns an empty list.
        return groupDao.getGroup(groupId)
            ?.let { saveInitialGroupMembers(it, groupJson, overwrite) }
            ?: emptyList()
    }

    override suspend fun countGroupsByName(name: String?): Int {
        // A null name returns 0 without a database lookup. A key with no stored group also gives
        // 0.
        if (name == null) return 0

        return groupDao.getGroupByKey(name)?.run {
            groupMembershipFlags(this,creator.isUser(session.currentUserId))
        } ?: 0
    }

    override suspend fun getFilteredGroupsPage(
        key: String,
        filterProfileGroup: FilterProfileGroup
    ): NextPageMarker = when (filterProfileGroup) {
        FilterProfileGroup.COMMON -> database.nextPageMarkerDao().saveMarker(NextPageMarker.Builder.common(key))
        FilterProfileGroup.PUBLIC -> database.nextPageMarkerDao().saveMarker(NextPageMarker.Builder.publicGroups(key))
        FilterProfileGroup.PUBLIC_CREATED -> database.nextPageMarkerDao().saveMarker(NextPageMarker.Builder.publicCreated(key))
    }


    override fun observeGroupsByName(groupKey:String) =  groupDao.getGroupsFlowByQuery(groupKey)

    override suspend fun getAttendingGroups(eventId: Long): Flow<List<DataItem>>
            = eventDao.observeEventGroups(eventId)
                .map { it.toGroupItems() }



    override fun getGroupsFromUser(userId: Long): Flow<List<DataItem>> =
        if (session.currentUserId == userId)
            /**
             * combine emits only after all three flows have emitted once, then again on any
             * change. The order is created, then joined, then suggested.
             */
            combine(
                groupDao.getAllGroupsFlow(),
                groupDao.getJoinedGroupsFlow(),
                groupDao.getPeltaTraFlow()
            ) { createdGroups, joinedGroups, suggested ->
                ArrayList<DataItem>().apply {
                    addAll(createdGroups.toGroupItems())
                    addAll(joinedGroups.toGroupItems())
                    // Suggested groups are wrapped as SuggestedGroupItem with false, unlike the
                    // other two lists.
                    addAll(suggested.map { SuggestedGroupItem(it, false) })
                }
            }
        else
            commonGroupsDao.observeCommonGroups(userId)
                .map { it.toGroupItems() }


    override suspend fun fetchNextMembersPage(userId: Long): NextPageMarker =
        database.nextPageMarkerDao().saveMarker(NextPageMarker.Builder.members(userId))

    companion object

}
