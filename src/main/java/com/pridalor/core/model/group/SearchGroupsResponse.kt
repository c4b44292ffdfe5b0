/*
 * Holds one page of group search results, with an optional server timestamp and a nullable marker
 * for the next page.
 */
package com.pridalor.core.model.group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchGroupsResponse(
    val groups: List<IRLGroup>,
    @SerializedName("current_timestamp") val currentTimestamp: Long?,
    @SerializedName("next_page_marker") val nextPagerMarker: String?,
)
