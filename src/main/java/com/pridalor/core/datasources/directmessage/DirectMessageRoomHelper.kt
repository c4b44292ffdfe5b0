/*
 * Reads direct messages from the local database and enriches them with members, creator, the
 * current user's pivot row and a common-group count, and writes a direct message together with its
 * users and member rows. Both the one-off lookup and the observed flow pass each message through
 * fillDetails. The flow drops consecutive equal emissions before enriching. Saving builds member
 * rows first, then stores the message, pivot, users and member rows in that order.
 */
package com.pridalor.core.datasources.directmessage

import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.group.common.CommonGroupsDao
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLDirectMessageMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import app.prefs.AppPreferences

class DirectMessageRoomHelper(
    private val database: IRLDatabase,
    private val commonGroupsDao: CommonGroupsDao,
    private val cacheManager: AppPreferences
) {

    private fun buildMembers(message: IRLDirectMessage, isSelf: Boolean): List<IRLDirectMessageMember> {
        // The unread count is queried only when isSelf is false; otherwise it is 0.
        val count = if (!isSelf) database.getReportDao().getUnreadCount(message.id) else 0

        return createMembers(
            message.id,
            message.members,
            count,
            creatorId = message.userId
        )
    }

    private fun fillDetails(message: IRLDirectMessage): IRLDirectMessage {
        message.members = database.getReportDao().getMembers(message.id)
        message.creator = database.getReportDao().getUser(message.id)
        message.currentUserPivot = database.getUploadDao().getByDirectMessageId(message.id)

        // With no user to show, id 0 is looked up, and a missing common-group row gives a count of
        // 0.
        val userId = message.getUserToShow(cacheManager.getCurrentUserId())?.id ?: 0L
        message.commonGroupsCount = commonGroupsDao.getCommonGroupUser(userId)?.irlUserCommonGroups?.commonGroupsCount
            ?: 0

        return message
    }

    /**
     * Each member's count is unreadCount plus its list index, so a count of 3 with three users
     * gives 3, 4 and 5. The creator flag is true only when creatorId is non-null and equals the
     * user's id.
     */
    private fun createMembers(
        directMessageId: Long,
        users: List<IRLUser>,
        unreadCount: Int,
        creatorId: Long?
    ): List<IRLDirectMessageMember> =
        users.mapIndexed { index, user ->
            IRLDirectMessageMember(
                user.id,
                directMessageId,
                unreadCount + index,
                creatorId?.let { it == user.id } ?: false
            )
        }

    private suspend fun insertDirectMessageMembers(
        message: IRLDirectMessage,
        users: List<IRLUser>,
        members: List<IRLDirectMessageMember>,
        isSelf: Boolean = false
    ) {
        if (isSelf) {
            database.getReportDao().leave(message.id)
        }

        persistDirectMessage(message)

        message.currentUserPivot?.let {
            // The pivot is stamped with this message's id before insert so the stored row
            // references it.
            it.directMessageId = message.id
            database.getUploadDao().insert(it)
        }

        // Persist members
        users.forEach { database.getUserDao().mergeUserState(it) }
        // Each user's state is merged before the bulk insert.
        database.getUserDao().insertUsers(users)

        database.getReportDao().addMembers(members)
    }

    fun findDirectMessage(id: Long): IRLDirectMessage? {
        return database.getReportDao().getDirectMessage(id)?.let { fillDetails(it) }
    }

    fun getDirectMessageFlow(id: Long): Flow<IRLDirectMessage> {
        return database.getReportDao().observeDirectMessage(id)
            .distinctUntilChanged()
            .mapNotNull { message -> message?.let { fillDetails(it) } }
    }

    suspend fun saveDirectMessage(message: IRLDirectMessage, isSelf: Boolean): IRLDirectMessage {

        // Member rows are built from message.members as they are at call time.
        val members = buildMembers(message, isSelf)
        val users = message.members

        insertDirectMessageMembers(message, users, members, isSelf)

        return message
    }

    private suspend fun persistDirectMessage(message: IRLDirectMessage) {
        database.getReportDao().saveDirectMessage(message)
    }
}
