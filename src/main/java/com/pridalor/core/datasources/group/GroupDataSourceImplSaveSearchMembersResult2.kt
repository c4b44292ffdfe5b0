/*
 * Saves a member search result by writing its users, then its contacts, then the sub-group member
 * roles, in that order.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.group.IRLSubGroupMember
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

suspend fun GroupDataSourceImpl.saveSearchMembersResult(
        membersResult: Triple<List<IRLUser>, List<Contact>, List<Friend>>,
        subGroupMembers: List<IRLSubGroupMember>,
    ) {
        // Destructuring takes only the first two parts of the triple.
        val (users, contacts) = membersResult
        // run makes database the receiver, so the DAO names resolve against it.
        database.run {
            userDao.insertUsers(users)
            contactDao.saveContacts(contacts)
            roleDao.insertAll(subGroupMembers)
        }
    }
