/*
 * Records userId's mutual friends by user key with a count, then stores the users.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.people.IRLUser

suspend fun GroupDataSourceImpl.saveMutualFriends(users: List<IRLUser>, userId: String, count: Int) {
        val keys = users.map {
            // A null key is replaced rather than dropped, so keys stays the same length as users.
            it.key ?: ""
        }
        friendsDao.insertMutualFriends(userId, keys, count)
        userDao.insertUsers(users)
    }
