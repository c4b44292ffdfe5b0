/*
 * Inserts the paging marker through the reaction DAO, then passes the user's events and past-event
 * rows to the user DAO along with the replace flag.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRlUserPastEvent

internal suspend fun UserDataSourceImpl.updatePastEvents(
    marker: NextPageMarker,
    userId: Long,
    events: List<Event>,
    pastEvents: List<IRlUserPastEvent>,
    replace: Boolean
) {
    database.reactionDao.insert(marker)
    userDao.updateUserPastEvents(userId, events, pastEvents, replace)
}
