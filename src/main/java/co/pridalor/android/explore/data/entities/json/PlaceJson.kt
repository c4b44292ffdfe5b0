package co.pridalor.android.explore.data.entities.json

import androidx.annotation.Keep
import ls.c_2

/**
 * Only id is required. The other fields default to null when not supplied.
 */
@Keep
internal data class PlaceJson(
    @c_2("description")
    val description: String? = null,
    @c_2("id")
    val id: String,
    @c_2("locationSlug")
    val locationSlug: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("location")
    val location: LatLngJson? = null,
)
