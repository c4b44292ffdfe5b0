/*
 * Pairs plan suggestions with user suggestions for explore search, each read from its own JSON
 * key.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName

data class ExploreSuggestionSearchJson(
    @SerializedName("plans")
    val plans: ExploreSuggestionSearchPlanJson,

    @SerializedName("users")
    val users: ExploreSuggestionSearchUsersJson
)
