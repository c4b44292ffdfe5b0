/*
 * Stores a group with its initial members. The group row is inserted first, optionally followed by
 * clearing its old initial members, then the users and the new member rows.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroupInitialMember
import com.pridalor.core.model.people.IRLUser

suspend fun GroupDataSourceImpl.saveInitialGroupMembers(
        group: Group,
        delete: Boolean,
        users: List<IRLUser>,
        members: List<IRLGroupInitialMember>
    ) {
        groupDao.insert(group)
        // Deleting before createGroup keeps old rows out of the new set.
        if (delete) initialGroupMemberDao.deleteGroup(group.groupId)
        database.userDao.insertUsers(users)
        initialGroupMemberDao.createGroup(members)
    }
