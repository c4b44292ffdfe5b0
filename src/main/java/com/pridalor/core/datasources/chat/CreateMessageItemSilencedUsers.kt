package com.pridalor.core.datasources.chat

import com.pridalor.core.model.people.IRLUser

// Resolves the silenced user ids of a message item into users.
internal class CreateMessageItemSilencedUsers(
    private val chatDataSource: ChatDataSourceImpl,
) : (List<Long>) -> List<IRLUser> {
    /**
     * Ids pass through unchanged; empty or unknown ids follow forwardGetUsersByIds.
     */
    override fun invoke(it: List<Long>): List<IRLUser> {
        return chatDataSource.forwardGetUsersByIds(it)
    }
}
