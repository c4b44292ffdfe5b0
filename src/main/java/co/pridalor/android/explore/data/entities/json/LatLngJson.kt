/*
 * Gson model for a latitude and longitude pair, used as the location of a place.
 */
package co.pridalor.android.explore.data.entities.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class LatLngJson(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
