/*
 * Lets a collector of FriendItem lists accept IRLUser lists. Each user becomes a Friend, the
 * FriendItem factory wraps it, and the converted list is forwarded.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestedPeopleLocalCollector(
    private val collector: FlowCollector<List<FriendItem>>
) : FlowCollector<List<IRLUser>> {
    override suspend fun emit(value: List<IRLUser>) {
        // Each upstream list gives exactly one downstream emit, with the same size and order. An
        // empty user list is forwarded as an empty list.
        collector.emit(
            value.map { user ->
                FriendItem.FACTORY.create(
                    Friend.fromUser(
                        user
                    )
                )
            }
        )
    }
}
