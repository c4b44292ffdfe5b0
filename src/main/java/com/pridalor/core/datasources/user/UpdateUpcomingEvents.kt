/*
 * Inserts the paging marker through the reaction DAO, then passes the user's events and
 * upcoming-event rows to the user DAO along with the replace flag.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRlUserUpcomingEvent

internal suspend fun UserDataSourceImpl.updateUpcomingEvents(
    marker: NextPageMarker,
    userId: Long,
    events: List<Event>,
    upcomingEvents: List<IRlUserUpcomingEvent>,
    replace: Boolean
) {
    database.reactionDao.insert(marker)
    userDao.updateUserUpcomingEvents(userId, events, upcomingEvents, replace)
}
