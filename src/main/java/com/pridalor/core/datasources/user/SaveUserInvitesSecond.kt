/*
 * Passes a user's hosting events and timestamp flag to the user DAO's invite replacement.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.event.Event

private suspend fun UserDataSourceImpl.saveUserInvitesSecond(userId: Long, hostingEvents: List<Event>, fetchStartTimeStamp: Boolean) {
    getUserDao().replaceUserInvites(userId, hostingEvents, fetchStartTimeStamp)
}
