/*
 * Inserts the user locally, then saves its counts only when counts is non-null.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserCounts

internal suspend fun UserDataSourceImpl.saveUserProfileLocal(user: IRLUser, counts: IRLUserCounts?) {
    userDao.insertIrlUser(user)
    counts?.let {
        userDao.saveUserCounts(it)
    }
}
