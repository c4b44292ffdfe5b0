/*
 * Saves whichever halves of the pair are present: the user goes to the local user DAO, the contact
 * to the API service.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import kotlin.Pair

internal suspend fun UserDataSourceImpl.saveUserOrContact(pair: Pair<IRLUser?, Contact?>) {
    pair.first?.let { userDao.saveUser(it) }
    pair.second?.let {
        userApiService.saveContact(it)
    }
}
