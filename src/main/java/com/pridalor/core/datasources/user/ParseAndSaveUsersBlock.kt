/*
 * Holds a triple of users, contacts and friends; invoking the block saves the users through the
 * user DAO, then sends the contacts through the API service.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

internal class ParseAndSaveUsersBlock(
    private val impl: UserDataSourceImpl,
    private val triple: Triple<List<IRLUser>, List<Contact>, List<Friend>>
) {
    suspend operator fun invoke() {
        impl.userDao.saveUsers(triple.first)
        // This runs only after saveUsers returns, so an exception from the DAO means the contacts
        // are not sent.
        impl.userApiService.saveContacts(triple.second)
    }
}
