package com.pridalor.core.datasources.chat

import com.pridalor.core.model.people.IRLUser

// Resolves the subscribed user ids of a message item into users.
internal class CreateMessageItemSubscribedUsers(
    private val chatDataSource: ChatDataSourceImpl,
) : (List<Long>) -> List<IRLUser> {
    /**
     * Same lookup as silenced users; only the id list passed differs.
     */
    override fun invoke(it: List<Long>): List<IRLUser> {
        return chatDataSource.forwardGetUsersByIds(it)
    }
}
