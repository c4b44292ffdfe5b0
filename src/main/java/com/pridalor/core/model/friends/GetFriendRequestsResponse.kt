/*
 * Holds one page of friend requests, a next-page marker string, a total count and flags.
 */
package com.pridalor.core.model.friends

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing list or marker.
 */
@Keep
data class GetFriendRequestsResponse(
    val data: List<GetFriendRequestData>?,
    @SerializedName(value = "nextPageMarker", alternate = ["next_page_marker"]) val nextPageMarker: String?,
    val total: Int?,
    val flags: GetFriendRequestsFlags?
)
