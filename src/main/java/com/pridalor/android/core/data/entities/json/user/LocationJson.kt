/*
 * Gson model of a location with a required city and an optional location_name, also read from
 * locationName.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class LocationJson(
    @SerializedName("city")
    val city: String,

    @SerializedName(value = "location_name", alternate = ["locationName"] )
    val locationName: String?
)
