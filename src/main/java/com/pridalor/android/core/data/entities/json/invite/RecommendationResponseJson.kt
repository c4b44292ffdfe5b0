/*
 * Carries recommended events; the list is null when the key is absent.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class RecommendationResponseJson(
    @SerializedName("recommendations") val recommendations: List<EventJson>?
)
