/*
 * A flow that, on each collect, gathers the source's group lists through a new
 * ProfileGroupsCollector, so every upstream list reaches the caller as filtered GroupItem lists.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileGroupsFlow(
    private val source: Flow<List<Group>>,
    private val group: FilterProfileGroup,
    private val impl: UserDataSourceImpl
) : Flow<List<GroupItem>> {

    override suspend fun collect(collector: FlowCollector<List<GroupItem>>) {

        // This suspends until the source completes. Exceptions from the source or from the
        // conversion go back to the caller of collect.
        source.collect(ProfileGroupsCollector(collector, group, impl))
    }
}
