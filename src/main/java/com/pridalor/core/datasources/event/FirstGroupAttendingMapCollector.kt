/*
 * Turns each emitted list of strings into one GroupItem passed to the wrapped downstream
 * collector.
 */
package com.pridalor.core.datasources.event

import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FirstGroupAttendingMapCollector(
    private val collector: FlowCollector<GroupItem>,
    private val group: Ref.ObjectRef<Group>,
    private val userId: Long
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        // Reads group.element on every emit, so later changes to the shared ref apply.
        collector.emit(GroupItem.buildGroupItem(group.element, emptyList(), userId, false, attendees = value))
    }
}
