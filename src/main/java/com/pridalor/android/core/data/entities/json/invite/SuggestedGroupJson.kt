/*
 * Holds one suggested group as Gson reads it from JSON, including its color, images,
 * recurring-event settings and member user IDs.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

/**
 * As with events, only id is non-null, and the alternate names accept camelCase keys. isActive is
 * numeric rather than Boolean, and image and imageUrl are kept side by side.
 */
data class SuggestedGroupJson(
    @SerializedName(value = "hex_color", alternate = ["hexColor"]) val hexColor: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("image") val image: String?,
    @SerializedName(value = "is_active", alternate = ["isActive"]) val isActive: Double?,
    @SerializedName(value = "recurring_event_title_name", alternate = ["recurringEventTitleName"]) val recurringEventTitleName: String?,
    @SerializedName(value = "recurring_frequency", alternate = ["recurringFrequency"]) val recurringFrequency: String?,
    @SerializedName("description") val description: String?,
    @SerializedName(value = "image_url", alternate = ["imageUrl"]) val imageUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName(value = "user_ids", alternate = ["userIds"]) val userIds: List<Long>?
)
