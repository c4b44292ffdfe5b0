/*
 * Updates a poll's title and then deletes the entire poll, both keyed by item.
 */
package com.pridalor.core.datasources.chat

internal suspend fun deletePollEntries(
    chatDataSource: ChatDataSourceImpl,
    item: String?,
    title: String
) {
    chatDataSource.pollDao.updateTitle(item, title)
    chatDataSource.pollDao.deleteEntirePoll(item)
}
