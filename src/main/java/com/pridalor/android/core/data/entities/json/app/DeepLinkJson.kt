/*
 * Gson model for deep-link data that maps short JSON keys to descriptive properties. Every
 * property is nullable, so the link may carry any subset of them.
 */
package com.pridalor.android.core.data.entities.json.app

import com.google.gson.annotations.SerializedName

data class DeepLinkJson(
    @SerializedName("g")
    val groupKey: String?,
    @SerializedName("i")
    val eventKey: String?,
    @SerializedName("k")
    val downloadAttributionKey: String?,
    @SerializedName("dm")
    val directMessageKey: String?,
    @SerializedName("u")
    val username: String?,
    @SerializedName("c")
    val campaignName: String?
)
