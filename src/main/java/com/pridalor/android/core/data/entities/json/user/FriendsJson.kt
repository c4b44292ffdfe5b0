package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * Here camelCase is the primary key and snake_case the alternate.
 */
data class FriendsJson (
    @c_2("data") val data: List<UserJson>,
    @c_2("status") val status: String,
    @c_2(value = "nextPageMarker", alternate = ["next_page_marker"]) val nextPageMarker: String,
    @c_2("total") val total: Int
)
