/*
 * Holds a list of UserJson results, with an optional timestamp and page marker that stay null when
 * their keys are absent.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class SearchUsersResponseJson(
    @SerializedName("users")
    val users: List<UserJson>,
    @SerializedName("current_timestamp")
    val currentTimestamp: Long?,
    @SerializedName("next_page_marker")
    val nextPageMarker: String?,
)
