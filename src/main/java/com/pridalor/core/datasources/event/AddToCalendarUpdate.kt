package com.pridalor.core.datasources.event

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRlUserEvent

fun addToCalendarUpdate(impl: InviteDataSourceImpl, userEvent: IRlUserEvent, existingEvent: Event?, calendarEvent: Event) {
    impl.userDao.insertUserEvent(userEvent)
    // The calendar entry replaces any like. The count rises only for an existing event that has a
    // creator.
    if (existingEvent != null) {
        impl.likedEventDao.deleteLikedEvent(userEvent.userId, existingEvent.irlEvent.eventId)
        if (existingEvent.creator != null) {
            calendarEvent.irlEvent.usersAttendingCount = calendarEvent.irlEvent.usersAttendingCount + 1
        }
    }
    impl.eventDao.insertIrlEvent(calendarEvent.irlEvent)
}
