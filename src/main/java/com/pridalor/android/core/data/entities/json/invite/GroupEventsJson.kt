/*
 * Wraps a list of events that the JSON sends under "invites".
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class GroupEventsJson(
    @SerializedName("invites") val events: List<EventJson>
)
