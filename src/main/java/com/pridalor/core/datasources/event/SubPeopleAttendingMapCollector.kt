package com.pridalor.core.datasources.event

import app.user.db.UserWithEventStatus
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.model.user.Friend
import app.chat.combineFlags
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of users with their event status into attendee entries, then forwards the
 * result downstream.
 */
class SubPeopleAttendingMapCollector<T>(
    private val collector: FlowCollector<List<PeopleAttendingStatus>>,
    private val eventId: Long?
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a list of UserWithEventStatus fails here.
        val legacyAttendees = (value as List<UserWithEventStatus>).map {
            // Only a user whose id equals eventId gets flag 1 merged into its status.
            val statusFlags = if (eventId != null && it.user.id == eventId) {
               it.status.combineFlags(
                    1
                )
            } else {
                it.status
            }
            PeopleAttendingStatus(
                Friend.fromUser(it.user),
                statusFlags,
                it.contactValueSelected
            )
        }
        collector.emit(legacyAttendees)
    }
}
