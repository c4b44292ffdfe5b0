/*
 * Holds a search reply from JSON: the query string, a list of ModelsJson and the server's current
 * timestamp as a Double.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class SearchResponseJson(
    @SerializedName("current_timestamp")
    val currentTimestamp: Double,
    @SerializedName("models")
    val models: List<ModelsJson>,
    @SerializedName("query")
    val query: String
)
