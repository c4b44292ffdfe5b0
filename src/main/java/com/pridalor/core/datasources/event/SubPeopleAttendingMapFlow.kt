package com.pridalor.core.datasources.event

import app.user.db.UserWithEventStatus
import com.pridalor.core.model.people.PeopleAttendingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream is collected again for every collector, and each emitted list is mapped as it arrives.
 */
class SubPeopleAttendingMapFlow(private val flow: Flow<List<UserWithEventStatus>>, private val eventId: Long?) : Flow<List<PeopleAttendingStatus>> {

    override suspend fun collect(collector: FlowCollector<List<PeopleAttendingStatus>>) {
        flow.collect(SubPeopleAttendingMapCollector(collector, eventId))
    }
}
