/*
 * Saves the users and then the contacts from the triple, like the plain save block, and then
 * returns the third list converted to FriendItem objects.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

internal class ParseUsersBlock(
    private val impl: UserDataSourceImpl,
    private val triple: Triple<List<IRLUser>, List<Contact>, List<Friend>>
) {
    suspend operator fun invoke(): MutableList<FriendItem> {
        impl.userDao.saveUsers(triple.first)
        impl.userApiService.saveContacts(triple.second)
        // The mapping runs after both saves. An empty friend list gives an empty mutable list,
        // which the caller can add to.
        return triple.third.map { FriendItem(it) }.toMutableList()
    }
}
