/*
 * Implements the location repository on top of a remote place API, local location and explore data
 * sources, and a Room database. Searches and slug lookups go to the network and map each place
 * response to a Location2. That Location2 gets a Coordinate only when the response carries a
 * location, and its last flag is always false. Local lookups, clearing, saving and observation go
 * through the local sources, keyed by whether the caller is the main explore screen or a category
 * screen. Saving an explored location clears the matching explore cache and records the location
 * in one transaction.
 */
package co.pridalor.android.explore.data

import androidx.room.withTransaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.location.LocationPositioning
import com.pridalor.core.network.Api
import remote.PlaceApi
import datasource.LocationDataSource
import location.LocationRepository
import app.explore.model.Coordinate
import app.explore.model.Location2
import explore.ExploreDataSource
import kotlinx.coroutines.flow.Flow

internal class LocationRepositoryImpl constructor(
	private val placeApi: PlaceApi,
	private val locationDataSource: LocationDataSource,
	private val exploreDataSource: ExploreDataSource,
	private val database: IRLDatabase
) : LocationRepository {

	override suspend fun searchLocations(query: String): List<Location2> {
		// An empty search result gives an empty list. Each place keeps the JSON description and
		// the JSON name under the same names.
		return Api.callWithCustomResponse { placeApi.searchPlaces(query) }
			.places
			.map { placeJson ->
				Location2(placeJson.id, placeJson.description, placeJson.locationSlug, placeJson.name,
					placeJson.location?.let { Coordinate(it.latitude, it.longitude) }, false)
			}
	}

	/**
	 * This always goes to the network, not the local source, and uses the same field mapping as
	 * searchLocations.
	 */
	override suspend fun findLocation(slug: String): Location2 {
		// Unlike getLocation, this lookup cannot yield null, because the return type is non-null.
		return Api.callWithCustomResponse { placeApi.getPlace(slug) }
			.let { placeJson ->
				Location2(placeJson.id, placeJson.description, placeJson.locationSlug, placeJson.name,
					placeJson.location?.let { Coordinate(it.latitude, it.longitude) }, false)
			}
	}

	override suspend fun getLocation(slug: String): Location2? {
		return locationDataSource.getLocation(slug)
	}

	override suspend fun refreshLocations(isMainExplore: Boolean) {
		// True maps to MAIN_EXPLORE and false to CATEGORY_EXPLORE, which is the same mapping used
		// by saveExploredLocation and observeLocations.
		locationDataSource.clearUsedLocations(if (isMainExplore) LocationPositioning.MAIN_EXPLORE else LocationPositioning.CATEGORY_EXPLORE)
	}

	override suspend fun saveExploredLocation(location: Location2, isMainExplore: Boolean) {
		// Both steps run in one Room transaction. If saving the location throws, the cleared
		// sections or categories are rolled back rather than left empty.
		database.withTransaction {
			// The main explore screen clears its sections, while a category screen clears its
			// categories. The location is then saved under the matching positioning.
			if (isMainExplore) exploreDataSource.clearSections() else exploreDataSource.clearCategories()
			locationDataSource.saveUsedLocation(
				location = location,
				originalPositioning = if (isMainExplore) LocationPositioning.MAIN_EXPLORE else LocationPositioning.CATEGORY_EXPLORE
			)
		}
	}

	override suspend fun getNearbyLocations(): List<Location2> {
		// This reads the local source only, and no network request is made here.
		return locationDataSource.getLastUsedLocation()
	}

	override fun observeLocations(isMainExplore: Boolean): Flow<Location2?> {
		// The flow's element type is nullable, so collectors must handle a null location.
		return locationDataSource.getLatestUsedLocationFlow(if (isMainExplore) LocationPositioning.MAIN_EXPLORE else LocationPositioning.CATEGORY_EXPLORE)
	}
}
