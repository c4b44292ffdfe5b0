/*
 * Saves the member users through userDao, then updates the group cache's members from the triple's
 * contact list.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

internal suspend fun GroupDataSourceImpl.saveMemberUsers(
    members: Triple<MutableList<IRLUser>, List<Contact>, List<Friend>>
) {
    userDao.saveUsers(members.first)
    groupCache.updateMembers(members.second)
}
