/*
 * Gson model of a suggested poll; title and options may be null.
 */
package com.pridalor.android.core.data.entities.json.poll

import com.google.gson.annotations.SerializedName

data class SuggestedPollJson(
    @SerializedName("title") val title: String?,
    @SerializedName("options") val options: List<String>?
)
