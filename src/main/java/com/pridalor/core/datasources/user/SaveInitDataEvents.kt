package com.pridalor.core.datasources.user

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRLUserEventList

// Stores the init data events and, when a current user is known, links them to that user.
internal suspend fun UserDataSourceImpl.saveInitDataEvents(events: List<Event>, userId: Long?) {
    eventDao.insertAll(events)
    // With a null userId, events are stored but linked to no user.
    if (userId != null) {
        events.forEach { currentUserDao.insertEventList(IRLUserEventList(userId, it.eventId)) }
    }
}
