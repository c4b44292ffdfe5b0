/*
 * Pairs a parsed user, read from the key model, with a nullable event_status string.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.user.UserJson

data class AttendeeUser(
    @SerializedName("event_status") val eventStatus: String?,
    @SerializedName("model") val model: UserJson
)
