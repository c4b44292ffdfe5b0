/*
 * Gson model of a suggested invite with its nested FilterJson and a colour read from hex_color or
 * hexColor.
 */
package com.pridalor.android.core.data.entities.json.users

import com.google.gson.annotations.SerializedName

/**
 * initializationDate is Any?, so Gson keeps whatever JSON value arrives there without a fixed
 * type.
 */
data class SuggestedInviteJson(
    @SerializedName("date")
    val date: String?,
    @SerializedName("filter")
    val filter: FilterJson,
    @SerializedName("hex_color", alternate = ["hexColor"])
    val hexColor: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("initialization_date")
    val initializationDate: Any?,
    @SerializedName("name")
    val name: String,
    @SerializedName("priority")
    val priority: Int?
)
