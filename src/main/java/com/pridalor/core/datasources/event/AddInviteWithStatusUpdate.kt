package com.pridalor.core.datasources.event

import app.chat.combineFlags
import app.chat.hasFlag
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRLUserLikedEvent
import com.pridalor.core.model.user.events.IRlUserEvent

/**
 * Only the first set flag in the order 128, 4, 16 is applied, so a status with several of these
 * acts as the earliest.
 */
suspend fun addInviteWithStatusUpdate(event: Event, impl: InviteDataSourceImpl, userId: Long, status: Int) {
    val eventId = event.irlEvent.eventId
    // Reset the previous response before applying the new status
    event.irlEvent.newInvite = false
    event.irlEvent.didTapNextTime = false
    event.irlEvent.userAttending = false
    event.badges = emptyList()
    // Both link rows are dropped so that switching between attending and liked leaves no stale
    // row.
    impl.userDao.deleteUserEvent(userId, eventId)
    impl.likedEventDao.deleteLikedEvent(userId, eventId)
    val eventPivot = event.eventPivot
    if (eventPivot != null) {
        eventPivot.clearAttendingStatus()
    }
    if (hasFlag(status, 128)) {
        event.irlEvent.didTapNextTime = true
        impl.database.inviteAttendeeDao().update(userId, eventId, status)
        if (eventPivot != null) {
            eventPivot.didTapNextTime = true
        }
    } else if (hasFlag(status, 4)) {
        event.irlEvent.userAttending = true
        impl.userDao.insertUserEvent(IRlUserEvent(userId, eventId))
        impl.database.inviteAttendeeDao().update(userId, eventId, status)
        if (eventPivot != null) {
            eventPivot.attending = true
        }
    } else if (hasFlag(status, 16)) {
        impl.likedEventDao.insertLikedEvent(IRLUserLikedEvent(userId, eventId))
        impl.database.inviteAttendeeDao().update(userId, eventId, status)
        if (eventPivot != null) {
            eventPivot.interested = true
        }
    } else {
        // When none of the handled flags is set, the status is stored with bit 64 added.
        impl.database.inviteAttendeeDao().update(userId, eventId, combineFlags(status, 64))
    }
    impl.eventDao.insertTrans(event)
}
