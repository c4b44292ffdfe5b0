/*
 * Holds the three string lists of plan search suggestions, read from the recent, recent_search and
 * suggested keys.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName

data class ExploreSuggestionSearchPlanJson(
    @SerializedName("recent")
    val recent: List<String>,

    @SerializedName("recent_search")
    val recentSearch: List<String>,

    @SerializedName("suggested")
    val suggested: List<String>,
)
