/*
 * Gson model of one page of user notifications: the activity list, an integer current timestamp
 * and the marker string for the next page.
 */
package com.pridalor.android.core.data.entities.json.notification

import com.google.gson.annotations.SerializedName

data class UserNotificationJson(
    @SerializedName("ActivityJson")
    val activities: List<ActivityJson>,
    @SerializedName("current_timestamp")
    val currentTimestamp: Int,
    @SerializedName("next_page_marker")
    val nextPageMarker: String
)
