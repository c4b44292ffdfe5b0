package com.pridalor.android.core.data.entities.json.explore

import com.pridalor.android.core.data.entities.json.user.UserJson
import ls.c_2

/**
 * Holds three user lists; all three are declared non-null.
 */
data class ExploreSuggestionSearchUsersJson(
    @c_2("recent")
    val recent: List<UserJson>,
    @c_2("recent_search")
    val recentSearch: List<UserJson>,
    @c_2("suggested")
    val suggested: List<UserJson>
)
