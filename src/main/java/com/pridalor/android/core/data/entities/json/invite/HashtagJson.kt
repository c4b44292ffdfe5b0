/*
 * Describes one hashtag as parsed by Gson, with an optional nested pivot linking it to an invite.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

/**
 * Only id and name are non-null; alternate names let snake_case or camelCase keys fill the same
 * field, and is_active is read as a Double.
 */
data class HashtagJson(
    @SerializedName("emoji") val emoji: String?,
    @SerializedName(value = "hashtag_category_id", alternate = ["hashtagCategoryId"]) val hashtagCategoryId: Long?,
    @SerializedName("id") val id: Long,
    @SerializedName("image") val image: String?,
    @SerializedName(value = "is_active", alternate = ["isActive"]) val isActive: Double?,
    @SerializedName("name") val name: String,
    @SerializedName("pivot") val pivot: PivotJson?,
    @SerializedName(value = "sanitized_name", alternate = ["sanitizedName"]) val sanitizedName: String?,
    @SerializedName(value = "created_at", alternate = ["createdAt"]) val created_at: String?,
    @SerializedName(value = "updated_at", alternate = ["updatedAt"]) val updated_at: String?,
    @SerializedName("color") val color: String?,
)
