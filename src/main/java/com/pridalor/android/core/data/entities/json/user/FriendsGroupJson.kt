/*
 * Describes one titled group of people, identified by its key string, as Gson parses it from JSON.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class FriendsGroupJson(
    @SerializedName("key")
    val key: String,
    @SerializedName("people")
    val people: List<UserJson>,
    @SerializedName("title")
    val title: String
)
