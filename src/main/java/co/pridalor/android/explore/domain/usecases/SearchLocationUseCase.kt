/*
 * Returns search results for a query as a Result, so any exception from the repository becomes a
 * failure.
 */
package co.pridalor.android.explore.domain.usecases

import app.explore.model.Location2
import location.LocationRepository

class SearchLocationUseCase(
        private val locationRepository: LocationRepository
) {
    suspend operator fun invoke(query: String): Result<List<Location2>> = try {
        if (query.isEmpty()) {
            // An empty query lists the current and online entries first, then the nearby
            // locations.
            val items = listOf<Location2>(Location2.FACTORY.createCurrent(null), Location2.FACTORY.createOnline()) + locationRepository.getNearbyLocations()
            Result.success(items)
        } else {
            val results = locationRepository.searchLocations(query)
            val items = mutableListOf<Location2>()
            // If nothing matches, the list stays empty; otherwise an unknown entry built from the
            // query comes first.
            if (results.isNotEmpty()) {
                items.add(Location2.FACTORY.createUnknown(query))
                items.addAll(results)
            }
            Result.success(items)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
