package com.pridalor.core.datasources.user

import com.pridalor.core.model.event.Event

// Stores the init data events and, when a current user is known, links them to that user.
private suspend fun UserDataSourceImpl.saveInitDataEvents(events: List<Event>, userId: Long?) {
    getEventDao().saveEvents(events)
    // With a null userId, events are stored but linked to no user.
    if (userId != null) {
        getCurrentUserDao().saveCurrentUserEvents(userId, events)
    }
}
