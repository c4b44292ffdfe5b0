package location

import app.explore.model.Location2
import kotlinx.coroutines.flow.Flow

/**
 * The places that explore is narrowed to: searched and found on the server, stored as the main
 * or the category explore's place.
 */
interface LocationRepository {

    suspend fun searchLocations(query: String): List<Location2>

    suspend fun findLocation(slug: String): Location2

    /** The stored place with this slug; null when none is stored. */
    suspend fun getLocation(slug: String): Location2?

    suspend fun refreshLocations(isMainExplore: Boolean)

    suspend fun saveExploredLocation(location: Location2, isMainExplore: Boolean)

    suspend fun getNearbyLocations(): List<Location2>

    fun observeLocations(isMainExplore: Boolean): Flow<Location2?>
}
