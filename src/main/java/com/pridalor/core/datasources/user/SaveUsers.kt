/*
 * Writes the triple's user list through the user DAO and its contact list through the API service,
 * in that order.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import kotlin.Triple

internal suspend fun UserDataSourceImpl.saveUsers(triple: Triple<List<IRLUser>, List<Contact>, List<Friend>>) {
    userDao.saveUsers(triple.first)
    userApiService.saveContacts(triple.second)
}
