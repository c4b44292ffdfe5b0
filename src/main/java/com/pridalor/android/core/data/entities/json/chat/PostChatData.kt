package com.pridalor.android.core.data.entities.json.chat

import com.google.gson.annotations.SerializedName

/**
 * Data class mapping from JSON.
 */
data class PostChatData(
    @SerializedName("has_giphy") val hasGiphy: Boolean?,
    @SerializedName("has_metadata") val hasMetadata: Boolean?,
    @SerializedName("is_default") val isDefault: Boolean?,
    @SerializedName("is_deleted") val isDeleted: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("modified_at") val modifiedAt: String?,
    @SerializedName("parent_message") val parentMessage: String?,
    @SerializedName("picture") val picture: String?,
    @SerializedName("primaryKey") val primaryKey: String,
    @SerializedName("timestamp") val timestamp: Double?,
    @SerializedName("user_id") val userId: Long
)
