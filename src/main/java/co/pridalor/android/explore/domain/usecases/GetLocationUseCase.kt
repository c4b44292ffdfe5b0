package co.pridalor.android.explore.domain.usecases

import app.explore.model.Location2
import kotlinx.coroutines.flow.Flow
import location.LocationRepository

/**
 * The place last explored on the main explore (true) or the category explore (false), as it
 * changes; null while none is stored.
 */
class GetLocationUseCase(
    private val locationRepository: LocationRepository
) {
    operator fun invoke(isMainExplore: Boolean): Flow<Location2?> =
        locationRepository.observeLocations(isMainExplore)
}
