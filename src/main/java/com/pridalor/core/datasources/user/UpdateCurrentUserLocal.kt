/*
 * Saves the given current user through the current-user DAO, unchanged.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.user.current.CurrentUser

internal suspend fun UserDataSourceImpl.updateCurrentUserLocal(user: CurrentUser) {
    currentUserDao.saveCurrentUser(user)
}
