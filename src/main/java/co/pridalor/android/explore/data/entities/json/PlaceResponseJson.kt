package co.pridalor.android.explore.data.entities.json

import androidx.annotation.Keep
import ls.c_2

/**
 * Wrapper for the place list, which is typed non-nullable.
 */
@Keep
internal data class PlaceResponseJson(
    @c_2("places")
    val places: List<PlaceJson>,
)
