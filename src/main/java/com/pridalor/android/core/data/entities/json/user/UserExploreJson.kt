/*
 * Reads the explore payload, mapping the JSON array "invites" onto a list of events.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.invite.EventJson

data class UserExploreJson(
    @SerializedName("invites")
    val events: List<EventJson>
)
