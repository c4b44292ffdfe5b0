package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.app.SearchParamsJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson

/**
 * Data class mapping from JSON.
 */
data class ExploreCategoriesJson(
    @SerializedName("groups") val groups: List<GroupJson>?,
    @SerializedName("events") val events: List<EventJson>?,
    @SerializedName("nextPageMarker") val nextPageMarker: String,
    @SerializedName("total") val total: Int?,
    @SerializedName("searchParams") val searchParams: SearchParamsJson?
)
