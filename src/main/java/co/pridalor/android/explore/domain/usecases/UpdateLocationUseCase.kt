package co.pridalor.android.explore.domain.usecases

import app.explore.model.Location2
import location.LocationRepository

/**
 * Stores the place now explored on the main explore (true) or the category explore (false).
 */
class UpdateLocationUseCase(
    private val locationRepository: LocationRepository
) {
    suspend operator fun invoke(location: Location2, isMainExplore: Boolean) =
        locationRepository.saveExploredLocation(location, isMainExplore)
}
