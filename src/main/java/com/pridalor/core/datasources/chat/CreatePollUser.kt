/*
 * Looks up a poll user by id through the data source's user DAO.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.model.people.IRLUser

internal suspend fun createPollUser(
    chatDataSource: ChatDataSourceImpl,
    userId: Long,
): IRLUser? {
    return chatDataSource.userDao.getUser(userId)
}
