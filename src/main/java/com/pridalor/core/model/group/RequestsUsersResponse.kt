/*
 * Holds one page of group members decoded by Gson, with the server timestamp, a nullable marker
 * for the next page and a total member count.
 */
package com.pridalor.core.model.group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pridalor.core.model.people.IRLUser

@Keep
data class RequestsUsersResponse(
    val members: List<IRLUser>,
    @SerializedName("current_timestamp") val currentTimestamp: Long,
    @SerializedName("next_page_marker") val nextPagerMarker: String?,
    @SerializedName("members_count") val membersCount: Int,
)
