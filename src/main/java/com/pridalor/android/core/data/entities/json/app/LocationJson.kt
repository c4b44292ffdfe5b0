/*
 * Gson model of a latitude/longitude pair; missing keys leave these doubles at 0.0.
 */
package com.pridalor.android.core.data.entities.json.app

import com.google.gson.annotations.SerializedName

data class LocationJson(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
