package com.pridalor.core.datasources.event

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.event.IRLGroupEvent

class SaveGroupEventsBlock(
    private val dataSource: InviteDataSourceImpl,
    private val groupId: Long,
    private val events: List<Event>
) {

    suspend fun execute() {
        // Existing rows for this group are removed first, so the stored list is replaced rather
        // than merged.
        dataSource.groupDao.deleteGroupUsers(groupId)
        dataSource.eventDao.deleteEventPivot(groupId)
        // Each event gets one group-event row. An empty list leaves the group with none.
        val groupEvents = events.map {
            IRLGroupEvent(
                groupId,
                it.eventId
            )
        }
        dataSource.groupDao.insertGroupEventList(groupEvents)
        dataSource.eventDao.insertAll(events)
    }
}
