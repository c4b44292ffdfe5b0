/*
 * Gson model for one place in a places response, where only id has no default.
 */
package co.pridalor.android.explore.data.entities.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class PlaceJson(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("locationSlug")
    val locationSlug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("location")
    val location: LatLngJson? = null,
)
