package com.pridalor.core.datasources.group

import android.content.Context
import app.cache.invitable.ContactResolver
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.CurrentUserDao
import com.pridalor.core.db.UserDao
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.db.group.PeopleGroupDao
import com.pridalor.core.db.people.FriendsDao
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.extensions.isEmailOrPhone
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.group.GroupDao
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.IRLGroupInitialMember
import com.pridalor.core.model.group.IRLGroupPendingMember
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLMemberUpdate
import com.pridalor.core.model.user.toIrlUser
import roles.UserRoleDataSource
import kotlinx.coroutines.CoroutineDispatcher
import events.EventDataSource
import tags.TagDao

class GroupDataSourceImpl(
    private val database: IRLDatabase,
    private val apiService: TagDao,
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
    private val dispatcher: CoroutineDispatcher,
    private val eventLogger: UserRoleDataSource,
    private val peopleGroupDao: PeopleGroupDao
) : GroupDataSource {

    private suspend fun generateGroupMembers(
        groupId: Long,
        currentUserId: Long?,
        pendingMembers: List<Pair<IRLUser, UserRoleType>>,
        uniqueColorCountSize: Int,
        senderId: Long?
    ): List<IRLMemberUpdate> {
        return pendingMembers.mapIndexed { index, (user, role) ->
            contactDao.applyContactNameSuspend(user)
            IRLMemberUpdate(
                userId = user.getId(),
                groupId = groupId,
                phone = user.phoneOrEmailIfContact,
                isMember = true,
                isAdmin = senderId != null && user.getId() == senderId,
                colorId = if (currentUserId != null && user.getId() == currentUserId) -1 else uniqueColorCountSize + index,
                type = role
            )
        }
    }

    private suspend fun generateInitialGroupMembers(
        groupId: Long,
        currentUserId: Long?,
        members: List<IRLUser>
    ): List<IRLGroupInitialMember> {
        return members.mapIndexed { index, user ->
            contactDao.applyContactNameSuspend(user)
            // Every initial member's user row is upserted, not only new ones.
            userDao.upsertUser(user)
            IRLGroupInitialMember(
                userId = user.getId(),
                groupId = groupId,
                colorId = if (currentUserId != null && user.getId() == currentUserId) -1 else index,
                phone = user.phoneOrEmailIfContact
            )
        }
    }

    private suspend fun generatePendingMembers(
        groupId: Long,
        pendingMembers: List<IRLUser>,
        color: Int
    ): List<IRLGroupPendingMember> {
        return pendingMembers.mapIndexed { index, user ->
            contactDao.applyContactNameSuspend(user)
            IRLGroupPendingMember(
                userId = user.getId(),
                groupId = groupId,
                autoAccepted = RequestStatus.PENDING_STATUS,
                colorId = color + index,
            )
        }
    }

    private suspend fun generatePendingMembersIfNeeded(
        groupId: Long,
        pendingMembers: List<IRLUser>,
        isUpdate: Boolean
    ): List<IRLGroupPendingMember> {
        // A new draft continues numbering after its pending members, e.g. 2 already pending gives
        // 2, 3. An update always restarts at 0.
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

    private suspend fun removeFriendFromGroup(groupId: Long, member: FriendItem) {
        val friend = member.friend.toIrlUser()
        // Unregistered friends are matched by their phone or e-mail.
        val existingMember =
            database.getGroupUserDao().getMembership(groupId, friend.getId())
                ?: if (!member.friend.isRegistered) {
                    // Reached only when the id lookup finds nothing and the friend is
                    // unregistered. The display name counts only if it looks like a phone or
                    // e-mail.
                    member.displayName
                        ?.takeIf { isEmailOrPhone(it, context) }
                        ?.let { contact ->
                            database.getGroupUserDao().findMemberByContact(
                                groupId,
                                contact
                            )
                        }
                        ?.let {
                            database.getGroupUserDao().getMembership(
                                groupId,
                                it.user.getId()
                            )
                        }
                } else {
                    null
                }

        existingMember?.let {
            // The flag is cleared on the found row just before it is deleted. With no match,
            // nothing is removed.
            it.isMember = false
            database.getGroupUserDao().deleteMember(it)
        }

        val userRoleCount = database.getRoleDao().countMembers(
            friend.getId(), groupId
        )
        if (userRoleCount <= 0 && !member.friend.isRegistered) {
            member.displayName
                ?.takeIf { isEmailOrPhone(it, context) }
                ?.let { contact ->
                    database.getRoleDao().getMembers(
                        groupId, contact
                    )
                }
                ?.let {
                    database.getRoleDao().countMembers(
                        it.user.getId(), groupId
                    )
                }
        }

        // Always runs, even when no membership was found.
        database.getTagDao().removeMember(groupId, member.friend.userId)
    }

    companion object
}
