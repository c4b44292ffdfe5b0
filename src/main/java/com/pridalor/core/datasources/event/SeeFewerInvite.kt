package com.pridalor.core.datasources.event

import com.pridalor.core.model.event.Event

suspend fun InviteDataSourceImpl.seeFewerInvite(
    event: Event,
    inviteId: Long,
    eventId: Long){

    with(event.irlEvent) {
        hideInvite = true
        deleted = true

        // this.eventId is the event's own field, not the eventId parameter.
        userDao.deleteInviteContacts(inviteId, this.eventId)
        userDao.deleteInviteUsers(inviteId, this.eventId)

        // Upserted, not deleted, so the stored row keeps both flags set.
        eventDao.upsertEvent(this)
        database.mediaDao.deleteInviteActivity(inviteId = eventId)
        database.exploreSectionDao.deleteEventFromAllSections(eventId)
    }
}
