/*
 * Holds one page of attendees: the user list, per-status counts, a current_timestamp and a
 * next_page_marker string. Every field except users is nullable, so an absent count or marker
 * parses as null.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class AttendeesResponseJson(
    @SerializedName("current_timestamp") val currentTimestamp: Int?,
    @SerializedName("next_page_marker") val nextPageMarker: String?,
    @SerializedName("users") val users: List<AttendeeUser>,
    @SerializedName("users_attending_count") val usersAttendingCount: Int?,
    @SerializedName("users_count") val usersCount: Int?,
    @SerializedName("users_interested_count") val usersInterestedCount: Int?,
    @SerializedName("users_invited_count") val usersInvitedCount: Int?,
    @SerializedName("users_next_time_count") val usersNextTimeCount: Int?
)
