/*
 * Gson wrapper whose places field holds the list of PlaceJson entries.
 */
package co.pridalor.android.explore.data.entities.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class PlaceResponseJson(
    @SerializedName("places")
    val places: List<PlaceJson>,
)
