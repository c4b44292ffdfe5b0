/*
 * Gson reads a response of three user lists into one object: recent users, recent searches and
 * suggested users.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.pridalor.android.core.data.entities.json.user.UserJson
import com.google.gson.annotations.SerializedName

data class ExploreSuggestionSearchUsersJson(
    @SerializedName("recent")
    val recent: List<UserJson>,
    @SerializedName("recent_search")
    val recentSearch: List<UserJson>,
    @SerializedName("suggested")
    val suggested: List<UserJson>
)
