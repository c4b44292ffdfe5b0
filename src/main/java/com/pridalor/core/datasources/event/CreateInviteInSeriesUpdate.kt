package com.pridalor.core.datasources.event

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRlUserEvent

/**
 * The user is linked only as a participant, not as upcoming or hosting.
 */
suspend fun createInviteInSeriesUpdate(impl: InviteDataSourceImpl, event: Event, userId: Long) {
    impl.eventDao.insertTrans(event)
    impl.userDao.insertUserEvent(IRlUserEvent(userId, event.irlEvent.eventId))
}
