/*
 * Forwards the given subscription list to the current-user DAO for storage.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.people.IRLUser

internal suspend fun UserDataSourceImpl.saveCurrentUserSubscriptions(subs: List<IRLUser>) {
    currentUserDao.saveCurrentUserSubscriptions(subs)
}
