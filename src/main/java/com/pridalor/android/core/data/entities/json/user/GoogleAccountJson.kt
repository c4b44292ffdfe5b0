/*
 * Gson model of one linked account: email, id, names, image, phone, an integer isDefault flag and
 * a calendar list. The is_default and user_calendars keys also accept camelCase names. Only email
 * and id are non-null.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class GoogleAccountJson(
    @SerializedName("email")
    val email: String,

    @SerializedName("first")
    val first: String?,

    @SerializedName("id")
    val id: Long,

    @SerializedName("image")
    val image: String?,

    @SerializedName(value = "is_default", alternate = ["isDefault"])
    val isDefault: Int?,

    @SerializedName("last")
    val last: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName(value = "user_calendars", alternate = ["userCalendars"])
    val userCalendars: List<UserCalendarJson>?,
)
