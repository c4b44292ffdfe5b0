/*
 * Lets a collector of GroupItem lists accept Group lists. Each group is converted with the held
 * filter and the current user id, and then the list is forwarded.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileGroupsCollector(
    private val collector: FlowCollector<List<GroupItem>>,
    private val group: FilterProfileGroup,
    private val impl: UserDataSourceImpl
) : FlowCollector<List<Group>> {
    override suspend fun emit(value: List<Group>) {
        // getCurrentUserId is called inside the lambda, so it is read again for every group in
        // every emission.
        collector.emit(
            value.map { GroupItem.createFiltered(it, group, impl.getCurrentUserId()) }
        )
    }
}
