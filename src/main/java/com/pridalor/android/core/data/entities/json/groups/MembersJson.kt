/*
 * Gson model of one page of group members as user records, with a next-page marker and a single
 * user id.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.pridalor.android.core.data.entities.json.user.UserJson
import com.google.gson.annotations.SerializedName

/**
 * Only user_id also accepts a camelCase alternate key, so nextPageMarker reads only from
 * next_page_marker.
 */
data class MembersJson(
    @SerializedName(value = "next_page_marker")
    val nextPageMarker: String?,

    @SerializedName(value = "members")
    val members: List<UserJson>?,

    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: Long?
)
