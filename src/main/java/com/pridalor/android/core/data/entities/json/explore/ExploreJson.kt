/*
 * Holds one page of explore results parsed by Gson: its sections, a non-null marker for requesting
 * the next page, an optional total and optional search parameters.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.app.SearchParamsJson

data class ExploreJson(

        @SerializedName("exploreSections")
        var exploreSections: List<ExploreCollectionJson>?,

        @SerializedName("nextPageMarker")
        val nextPageMarker: String,

        @SerializedName("total")
        val total: Int?,

        @SerializedName("searchParams")
        val searchParams: SearchParamsJson?

)
