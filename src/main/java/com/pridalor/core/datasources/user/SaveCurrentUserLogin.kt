package com.pridalor.core.datasources.user

import android.content.Context
import com.pridalor.core.model.user.current.CurrentUser

private suspend fun UserDataSourceImpl.saveCurrentUserLogin(
    currentUser: CurrentUser?,
    authToken: String?,
    context: Context,
    returnValue: Long
): Long {
    // Clears any stored current user first, so a null user or token leaves none and still returns
    // returnValue.
    getCurrentUserDao().deleteAllCurrentUser()
    if (currentUser != null && authToken != null) {
        getCurrentUserDao().saveCurrentUser(currentUser)
        getSettings().saveUserLogin(authToken, currentUser.userId, currentUser.key)
        getCurrentUserDao().saveUserToken(getCurrentUserId(), authToken)
        onCurrentUserSaved(context)
    }
    return returnValue
}
