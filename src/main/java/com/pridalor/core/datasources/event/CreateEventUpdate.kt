package com.pridalor.core.datasources.event

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRlUserEvent
import com.pridalor.core.model.user.events.IRlUserHostingEvent
import com.pridalor.core.model.user.events.IRlUserUpcomingEvent

/**
 * The event row is saved first. The creator is then linked as participant, upcoming and hosting
 * under the same event id.
 */
suspend fun createEventUpdate(impl: InviteDataSourceImpl, event: Event, userId: Long) {
    impl.eventDao.insertTrans(event)
    impl.userDao.insertUserEvent(IRlUserEvent(userId, event.irlEvent.eventId))
    impl.userDao.insertUpcomingEvent(IRlUserUpcomingEvent(userId, event.irlEvent.eventId))
    impl.userDao.insertHostingEvent(IRlUserHostingEvent(userId, event.irlEvent.eventId))
}
