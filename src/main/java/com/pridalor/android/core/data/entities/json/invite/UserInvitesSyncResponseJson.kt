/*
 * Wraps one invites sync response: four event lists, each null when its key is absent, with the
 * invites key read into events, plus the hasMore and dateFilter fields.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class UserInvitesSyncResponseJson(
    @SerializedName("interested_invites") val interestedInvites: List<EventJson>?,
    @SerializedName("past_plans") val pastPlans: List<EventJson>?,
    @SerializedName("plans") val plans: List<EventJson>?,
    @SerializedName("invites") val events: List<EventJson>?,
    @SerializedName("hasMore") val hasMore: Boolean = false,
    @SerializedName("dateFilter") val dateFilter: String? = null
)
