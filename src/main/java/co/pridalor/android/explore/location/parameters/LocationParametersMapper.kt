package co.pridalor.android.explore.location.parameters

import app.explore.model.Location2

/**
 * The parcelable form of a place, handed back by the location search (the reverse of
 * [LocationParameters.toDomain]).
 */
object LocationParametersMapper {
    fun toLocationParameters(location: Location2): LocationParameters = LocationParameters(
        location.id,
        location.description,
        location.locationSlug,
        location.name,
        location.coordinate?.latitude,
        location.coordinate?.longitude,
    )
}
