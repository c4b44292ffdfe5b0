/*
 * Links a user id to a birthday string without a year, which may be null.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class FollowingBirthdayJson(
    @SerializedName("birthday_without_year") val birthdayWithoutYear: String?,
    @SerializedName("user_id") val userId: Long
)
