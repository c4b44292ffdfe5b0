package co.pridalor.android.explore.domain.usecases

import location.LocationRepository

/**
 * Makes the last explored place of the main explore (true) or the category explore (false)
 * unexplored again: the stored places are cleared, so the next one is explored afresh.
 */
class ObserveLocationUseCase(
    private val locationRepository: LocationRepository
) {
    suspend operator fun invoke(isMainExplore: Boolean) =
        locationRepository.refreshLocations(isMainExplore)
}
