/*
 * Gson model of an invitables list with an optional nextPageMarker string that defaults to null.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class InvitablesJson(
    @SerializedName("invitables") val invitables: List<InvitableJson>,
    @SerializedName("nextPageMarker") val nextPageMarker: String? = null
)
