/*
 * Replaces the stored login by clearing all saved current users, then saving the user, its
 * credentials and the saved callback only when both user and token are non-null.
 */
package com.pridalor.core.datasources.user

import android.content.Context
import com.pridalor.core.model.user.current.CurrentUser

internal suspend fun UserDataSourceImpl.saveCurrentUserLogin(
    currentUser: CurrentUser?,
    authToken: String?,
    context: Context,
    returnValue: Long
): Long {
    currentUserDao.deleteAllCurrentUser()
    if (currentUser != null && authToken != null) {
        currentUserDao.saveCurrentUser(currentUser)
        settings.saveUserCredentials(authToken, currentUser.userId, currentUser.key)
        settings.saveUserCredentials(authToken, getCurrentUserId(), currentUser.key)
        onCurrentUserSaved(context)
    }
    // The caller's value comes back unchanged, whether or not anything was saved.
    return returnValue
}
