/*
 * Models one page of a user list with its status text and total count. nextPageMarker is read from
 * either its camelCase or its snake_case key.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class FriendsJson (
    @SerializedName("data") val data: List<UserJson>,
    @SerializedName("status") val status: String,
    @SerializedName(value = "nextPageMarker", alternate = ["next_page_marker"]) val nextPageMarker: String,
    @SerializedName("total") val total: Int
)
