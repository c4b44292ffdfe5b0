/*
 * Links one hashtag to one invite by their ids, keeping both timestamps as raw strings.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class PivotJson(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("hashtag_id") val hashtagId: Long,
    @SerializedName("invite_id") val inviteId: Long,
    @SerializedName("updated_at") val updatedAt: String,
)
