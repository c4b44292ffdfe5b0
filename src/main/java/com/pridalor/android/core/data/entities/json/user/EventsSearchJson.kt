package com.pridalor.android.core.data.entities.json.user

import com.pridalor.android.core.data.entities.json.invite.EventJson

import ls.c_2

/**
 * The payload key is "invites", but the property is named events.
 */
data class EventsSearchJson(
    @c_2("invites")
    val events: List<EventJson>
)
