/*
 * Looks up a location by slug and wraps the outcome in a Result, so any thrown Exception becomes a
 * failure instead of propagating.
 */
package co.pridalor.android.explore.domain.usecases

import app.explore.model.Location2
import location.LocationRepository

class FindLocationUseCase(
    private val locationRepository: LocationRepository
) {

    suspend operator fun invoke(locationSlug: String): Result<Location2> = try {
        Result.success(
            locationRepository.findLocation(locationSlug)
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
