/*
 * Wraps a search response whose JSON key "invites" holds the list of events.
 */
package com.pridalor.android.core.data.entities.json.user

import com.pridalor.android.core.data.entities.json.invite.EventJson

import com.google.gson.annotations.SerializedName

data class EventsSearchJson(
    @SerializedName("invites")
    val events: List<EventJson>
)
