package com.pridalor.core.datasources.event

import app.chat.resolveFlags
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.core.model.people.IRLUser

class InviteRoomHelper(private val database: IRLDatabase) {

    /**
     * Existing attendees keep their index; new ones count up from the stored total. With 5 stored
     * and 2 new, the new ones get 5 and 6.
     */
    private fun reindexAttendees(inviteId: Long, incomingAttendees: List<IRLInviteAttendee>) {
        var indexed = database.searchDao.countInviteAttendees(inviteId, "All")
        incomingAttendees.forEach { attendee ->

            // Known attendees keep their stored index, new ones are appended after the current count
            val existing = database.searchDao.getInviteAttendeeSyncByTab(attendee.userId, attendee.inviteId, "All")
            if(existing != null){
                attendee.index = existing.index
            }else{
                attendee.index = indexed
                indexed++
            }
        }
        database.searchDao.insertAttendeesSync(incomingAttendees)
    }

    suspend fun insertInviteAttendees(inviteId: Long,
                                      users: List<IRLUser>,
                                      incomingAttendees: List<IRLInviteAttendee>,
                                      clean: Boolean){

        // Clearing first makes the stored count 0, so a clean load numbers attendees from 0.
        if(clean) {
            database.searchDao.deleteAllAttendeeOfInvite(inviteId, "All")
        }
        database.userDao.insertUsers(users)
        reindexAttendees(inviteId, incomingAttendees)
        // Both statuses get the size of this batch, not the stored total.
        with(incomingAttendees.size){
            database.searchDao.setAttendeeStatus(inviteId, this)
            database.searchDao.setSubAttendeeStatus(inviteId, this)
        }
    }


    /**
     * Does nothing when no stored attendee matches this user and invite.
     */
    fun updateAttendeeFlags(inviteId: Long, userId: Long){
        database.searchDao.getInviteAttendeeSyncByTab(userId, inviteId, "All")?.apply{

            var updated = status.resolveFlags(512)
            updated = updated.resolveFlags(4)
            updated = updated.resolveFlags(16)

            database.searchDao.updateAttendee(userId, inviteId, updated, "All")
        }
    }

}
