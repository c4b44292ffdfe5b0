/*
 * Groups event lists by kind (deleted, interested, plans, recurring invite templates) together
 * with followed users' birthdays, each read from its own snake_case key. The lists are non-null
 * types, but Gson can still leave a missing one null.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class EventsJson(
    @SerializedName("deleted_plans") val deletedPlans: List<EventJson>,
    @SerializedName("following_birthdays") val followingBirthdays: List<FollowingBirthdayJson>,
    @SerializedName("interested_plans") val interestedPlans: List<EventJson>,
    @SerializedName("plans") val plans: List<EventJson>,
    @SerializedName("recurring_invite_templates") val recurringInviteTemplates: List<EventJson>
)
