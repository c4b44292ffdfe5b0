package com.pridalor.core.datasources.event

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.user.events.IRLUserEventList
import com.pridalor.core.model.user.events.IRLUserLikedEvent
import com.pridalor.core.model.user.events.IRLUserRecurringEvent

class SavePlansBlock(
    private val dataSource: InviteDataSourceImpl,
    private val userId: Long,
    private val userEvents: InviteDataSourceImpl.UserEvents,
    private val events: List<Event>
) {

    suspend fun execute() {
        // All four user lists are cleared first, so this save replaces the previous set instead of
        // adding to it.
        dataSource.userDao.clearUserEvents(userId)
        dataSource.currentUserDao.clearLikedEvents(userId)
        dataSource.currentUserDao.clearRecurringUserEvents(userId)
        dataSource.currentUserDao.clearUserEventList(userId)

        dataSource.userDao.insertUserEvents(
            userId,
            userEvents.plans,
            false
        )
        userEvents.interestedPlans.forEach {
            dataSource.eventDao.insertTrans(it)
            //recurring event templates get no liked-event row
            if (!it.irlEvent.isRecurringEventTemplate) {
                dataSource.currentUserDao.insertUserLikedEvent(
                    IRLUserLikedEvent(
                        userId,
                        it.irlEvent.eventId
                    )
                )
            }
        }

        userEvents.recurringTemplates.forEach {
            dataSource.eventDao.insertTrans(it)

            dataSource.currentUserDao.insertUserRecurringEvent(
                IRLUserRecurringEvent(
                    userId,
                    it.irlEvent.eventId
                )
            )
        }

        userEvents.deletedPlans.forEach {
            // The event row is written first. The flagged irlEvent below is then written again
            // with its flag set.
            dataSource.eventDao.insertTrans(it)

            // An event with a recurringEventId above zero is marked as removed from its series.
            // Any other event is marked deleted.
            if (it.irlEvent.recurringEventId > 0) {
                it.irlEvent.removedFromRecurring = true
            } else {
                it.irlEvent.deleted = true
            }

            dataSource.eventDao.insertIrlEvent(it.irlEvent)
        }

        //save the birthday events together with their recurring event
        userEvents.birthdays.forEach {
            dataSource.eventDao.insertIrlEvent(it.irlEvent)
            val recurringEvent = it.recurringEvent
            // A birthday without a recurring event stores only the event itself.
            if (recurringEvent != null) {
                dataSource.eventDao.insertRecurringEvent(recurringEvent)
            }
        }

        // The user's event list follows events alone. An empty list leaves it empty after the
        // clear above.
        events.forEach {
            dataSource.currentUserDao.insertUserEventList(IRLUserEventList(userId, it.irlEvent.eventId))
        }
    }
}
