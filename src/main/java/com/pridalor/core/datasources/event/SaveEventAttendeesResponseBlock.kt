package com.pridalor.core.datasources.event

import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser

class SaveEventAttendeesResponseBlock(
    private val clearExisting: Boolean,
    private val dataSource: InviteDataSourceImpl,
    private val eventId: Long,
    private val tab: String,
    private val attendees: List<IRLInviteAttendee>,
    private val users: List<IRLUser>,
    private val contacts: List<Contact>,
    private val scope: AttendeesScope,
    private val query: String,
) {

    suspend fun execute() {
        // Only this tab's rows for the event are removed. Deleting before inserting keeps the new
        // page from being wiped.
        if (clearExisting) {
            dataSource.database.inviteAttendeeDao.deleteAttendeesOfTab(
                eventId,
                tab
            )
        }

        // Without clearExisting, these rows are added to what is already stored.
        dataSource.database.inviteAttendeeDao.insertAttendees(attendees)
        dataSource.database.userDao.insertUsers(users)

        dataSource.database.contactDao.insertContacts(contacts)

        // The marker is keyed by event, scope and query and is written after the page's rows.
        val nextPageMarker = NextPageMarker.Builder.build(eventId, scope, query)
        dataSource.database.nextPageMarkerDao.insert(nextPageMarker)
    }
}
