/*
 * Wraps a flow of IRLUser lists so that collecting it yields FriendItem lists. A
 * SuggestedPeopleLocalCollector does the conversion.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestedPeopleLocalFlow(
    private val source: Flow<List<IRLUser>>
) : Flow<List<FriendItem>> {

    override suspend fun collect(collector: FlowCollector<List<FriendItem>>) {
        // Each collect call starts a new collection of the source and suspends until the source
        // finishes or throws.
        source.collect(
            SuggestedPeopleLocalCollector(
                collector
            )
        )
    }
}
