/*
 * Links the account string to currentUserId as the stored user code, then saves the given current
 * user.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.user.current.CurrentUser

internal suspend fun UserDataSourceImpl.syncGoogleAccountLocal(account: String, user: CurrentUser) {
    currentUserDao.saveUserCode(currentUserId, account)
    currentUserDao.saveCurrentUser(user)
}
