/*
 * Gson model of one avatar component, all fields strings.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class AvatarComponentJson(
    @SerializedName("background_color", alternate = ["backgroundColor"])
    val backgroundColor: String,
    @SerializedName("content") val content: String,
    @SerializedName("type") val type: String
)
