/*
 * Gson model of a filter with several image strings, a default flag, timestamps, a name and a
 * priority. Most keys are read in snake_case and also in the listed camelCase alternate, so either
 * spelling fills the same field.
 */
package com.pridalor.android.core.data.entities.json.users

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable. isDefault is an Int, not a Boolean, so it keeps the JSON number as
 * sent.
 */
data class FilterJson(
    @SerializedName("card_image", alternate = ["cardImage"])
    val cardImage: String?,
    @SerializedName("full_screen_image", alternate = ["fullScreenImage"])
    val fullScreenImage: String?,
    @SerializedName("featured_image", alternate = ["featuredImage"])
    val featuredImage: String?,
    @SerializedName("circle_image", alternate = ["circleImage"])
    val circleImage: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("icon_image", alternate = ["iconImage"])
    val iconImage: String?,
    @SerializedName("is_default", alternate = ["isDefault"])
    val isDefault: Int?,
    @SerializedName("created_at", alternate = ["createdAt"])
    val createdAt: String?,
    @SerializedName("updated_at", alternate = ["updatedAt"])
    val updatedAt: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("priority")
    val priority: Int?
)
