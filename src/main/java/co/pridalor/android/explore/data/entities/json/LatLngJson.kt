package co.pridalor.android.explore.data.entities.json

import androidx.annotation.Keep
import ls.c_2

/**
 * Both coordinates are required. A place without one has a null PlaceJson.location instead.
 */
@Keep
internal data class LatLngJson(
    @c_2("latitude")
    val latitude: Double,
    @c_2("longitude")
    val longitude: Double
)
