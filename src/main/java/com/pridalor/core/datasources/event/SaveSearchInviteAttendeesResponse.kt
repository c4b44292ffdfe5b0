package com.pridalor.core.datasources.event

import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.event.IRLSubInviteAttendee
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser

/**
 * Persists one page of invite attendee search results, with the rows written before the page
 * marker.
 */
suspend fun InviteDataSourceImpl.saveSearchInviteAttendeesResponse(users: List<IRLUser>,
                                                          contacts: List<Contact>,
                                                          attendees: ArrayList<IRLSubInviteAttendee>,
                                                          inviteId: Long,
                                                          scope: AttendeesScope.SearchAttendeesScope,
                                                          response: SearchUsersResponseJson){

    database.userDao.insertUsers(users)
    database.recentDao.insertRecents(contacts)
    database.searchDao.insertSubAttendees(attendees)
    // The marker is built from the invite id and search scope, plus the marker the response
    // returned.
    val nextPageMarker = NextPageMarker.build(inviteId, scope, response.nextPageMarker)
    database.nextPageMarkerDao.insertNextPageMarker(nextPageMarker)

}
