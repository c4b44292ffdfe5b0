/*
 * Maps an upstream flow of string lists to GroupItems, one per list, by routing collection through
 * FirstGroupAttendingMapCollector.
 */
package com.pridalor.core.datasources.event

import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FirstGroupAttendingMapFlow(
    private val upstream: Flow<List<String>>,
    private val group: Ref.ObjectRef<Group>,
    private val userId: Long
) : Flow<GroupItem> {

    override suspend fun collect(collector: FlowCollector<GroupItem>) {
        // Nothing runs upstream until collect is called; each call subscribes anew.
        upstream.collect(FirstGroupAttendingMapCollector(collector, group, userId))
    }
}
