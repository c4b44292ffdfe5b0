package com.pridalor.android.core.data.entities.json.invite

import ls.c_2

/**
 * The events property is filled from the "invites" key. Each list may be null rather than empty.
 */
data class UserInvitesSyncResponseJson(
    @c_2("interested_invites") val interestedInvites: List<EventJson>?,
    @c_2("past_plans") val pastPlans: List<EventJson>?,
    @c_2("plans") val plans: List<EventJson>?,
    @c_2("invites") val events: List<EventJson>?,
    @c_2("hasMore") val hasMore: Boolean = false,
    @c_2("dateFilter") val dateFilter: String? = null
)
