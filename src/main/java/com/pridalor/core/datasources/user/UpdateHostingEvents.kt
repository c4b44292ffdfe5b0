/*
 * Inserts the paging marker through the reaction DAO, then passes the user's events and
 * hosting-event rows to the user DAO along with the replace flag.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRlUserHostingEvent

internal suspend fun UserDataSourceImpl.updateHostingEvents(
    marker: NextPageMarker,
    userId: Long,
    events: List<Event>,
    hostingEvents: List<IRlUserHostingEvent>,
    replace: Boolean
) {
    database.reactionDao.insert(marker)
    userDao.updateUserHostingEvents(userId, events, hostingEvents, replace)
}
