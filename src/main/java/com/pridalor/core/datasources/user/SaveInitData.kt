/*
 * Persists init data by saving a non-null current user and its credentials, then storing each
 * block, profile-item and re-auth field that is present.
 */
package com.pridalor.core.datasources.user

import com.pridalor.android.core.data.entities.json.user.InitDataJson
import com.pridalor.core.model.user.current.CurrentUser

internal suspend fun UserDataSourceImpl.saveInitData(
    jsonInitData: InitDataJson,
    currentUser: CurrentUser?,
    token: String
): Long? {
    currentUser?.let {
        currentUserDao.saveCurrentUser(it)
        settings.saveUserCredentials(token, getCurrentUserId(), it.key)
    }
    // Returns the given user's id, or null when no current user was passed.
    var returnValue: Long? = currentUser?.userId
    jsonInitData.youBlocked?.let {
        saveYouBlocked(it)
    }
    jsonInitData.completeProfileItems?.let {
        saveCompleteProfileItems(it)
    }
    jsonInitData.needsReAuth?.let {
        saveReAuth(it)
    }
    return returnValue
}
