package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * All three fields are non-nullable, including the people list.
 */
data class FriendsGroupJson(
    @c_2("key")
    val key: String,
    @c_2("people")
    val people: List<UserJson>,
    @c_2("title")
    val title: String
)
