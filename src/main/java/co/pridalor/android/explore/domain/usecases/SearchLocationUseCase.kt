package co.pridalor.android.explore.domain.usecases

import model.Location
import repository.LocationRepository
import suggestion.LocationSuggestion

class SearchLocationUseCase(
        private val locationRepository: LocationRepository
) {
    suspend operator fun invoke(query: String): Result<List<Location>> = try {
        if (query.isEmpty()) {
            // With an empty query, the current-location and online suggestions always lead,
            // followed by nearby locations.
            val items = listOf<Location>(LocationSuggestion.createCurrent(null), LocationSuggestion.createOnline()) + locationRepository.getNearbyLocations()
            Result.success(items)
        } else {
            val results = locationRepository.searchLocations(query)
            val items = mutableListOf<Location>()
            // A query with no matches gives an empty list, without the entry for the typed text.
            if (results.isNotEmpty()) {
                items.add(LocationSuggestion.createUnknown(query))
                items.addAll(results)
            }
            Result.success(items)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
