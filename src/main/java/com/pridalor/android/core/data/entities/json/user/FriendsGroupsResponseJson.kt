package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * Both lists are nullable, so callers must handle either missing.
 */
data class FriendsGroupsResponseJson (
    @c_2("contacts") val contacts: List<UserJson>?,
    @c_2("groups") val groups: List<FriendsGroupJson>?
)
