/*
 * Passes the message id and option key to the poll DAO's updateOptionKey.
 */
package com.pridalor.core.datasources.chat

internal suspend fun removeLocalVote(
    impl: ChatDataSourceImpl,
    messageId: String,
    optionKey: String,
) {
    impl.pollDao.updateOptionKey(messageId, optionKey)
}
