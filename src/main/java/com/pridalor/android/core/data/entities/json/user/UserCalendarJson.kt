/*
 * Holds one of a user's calendars as parsed from JSON, accepting either snake_case or camelCase
 * keys for the multi-word fields.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

/**
 * The flags are numbers rather than booleans: isEnabled is an Int, while isIrlCal and primary are
 * Doubles, so callers must compare values instead of testing truth.
 */
data class UserCalendarJson(
    @SerializedName("email")
    val email: String?,
    @SerializedName("hex_color", alternate = ["hexColor"])
    val hexColor: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_enabled", alternate = ["isEnabled"])
    val isEnabled: Int?,
    @SerializedName("is_irl_cal", alternate = ["isIrlCal"])
    val isIrlCal: Double?,
    @SerializedName("name")
    val name: String,
    @SerializedName("primary")
    val primary: Double?,
    @SerializedName("user_id", alternate = ["userId"])
    val userId: Long?
)
