package co.pridalor.android.explore.data

import androidx.room.withTransaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.location.LocationPositioning
import com.pridalor.core.network.Api
import remote.PlaceApi
import datasource.LocationDataSource
import repository.LocationRepository
import app.explore.model.Coordinate
import model.Location
import exploredata.ExploreDataSource
import kotlinx.coroutines.flow.Flow

internal class LocationRepositoryImpl constructor(
	private val placeApi: PlaceApi,
	private val locationDataSource: LocationDataSource,
	private val exploreDataSource: ExploreDataSource,
	private val database: IRLDatabase
) : LocationRepository {

	override suspend fun searchLocation(query: String): List<Location> {
		// An empty search result gives an empty list. Location.name takes the JSON description and
		// placeId takes the JSON name.
		return Api.callWithCustomResponse { placeApi.searchPlaces(query) }
			.places
			.map { placeJson ->
				Location(
					id = placeJson.id,
					name = placeJson.description,
					slug = placeJson.locationSlug,
					placeId = placeJson.name,
					coordinate = placeJson.location?.let { Coordinate(it.latitude, it.longitude) }
				)
			}
	}

	/**
	 * This always goes to the network, not the local source, and uses the same field mapping as
	 * searchLocation.
	 */
	override suspend fun findLocation(slug: String): Location {
		return Api.callWithCustomResponse { placeApi.getPlace(slug) }
			.let { placeJson ->
				Location(
					id = placeJson.id,
					name = placeJson.description,
					slug = placeJson.locationSlug,
					placeId = placeJson.name,
					coordinate = placeJson.location?.let { Coordinate(it.latitude, it.longitude) }
				)
			}
	}

	/**
	 * This reads only the local source and passes back whatever it returns, including null.
	 */
	override suspend fun loadLocation(slug: String): Location? {
		return locationDataSource.getLocation(slug)
	}

	override suspend fun refreshLocations(isMainExplore: Boolean) {
		// A true flag maps to MAIN_EXPLORE and false to CATEGORY_EXPLORE, the same as in
		// saveExploredLocation and observeLocations.
		locationDataSource.refresh(if (isMainExplore) LocationPositioning.MAIN_EXPLORE else LocationPositioning.CATEGORY_EXPLORE)
	}

	override suspend fun saveExploredLocation(location: Location, isMainExplore: Boolean) {
		// Both writes run in one Room transaction, so the explore entry and the saved location
		// commit or roll back together.
		database.withTransaction {
			if (isMainExplore) exploreDataSource.addMainExplore() else exploreDataSource.addCategoryExplore()
			locationDataSource.saveLocation(
				location = location,
				positioning = if (isMainExplore) LocationPositioning.MAIN_EXPLORE else LocationPositioning.CATEGORY_EXPLORE
			)
		}
	}

	override suspend fun getLocations(): List<Location> {
		return locationDataSource.getLocations()
	}

	override fun observeLocations(isMainExplore: Boolean): Flow<Location> {
		return locationDataSource.observeLocations(if (isMainExplore) LocationPositioning.MAIN_EXPLORE else LocationPositioning.CATEGORY_EXPLORE)
	}
}
