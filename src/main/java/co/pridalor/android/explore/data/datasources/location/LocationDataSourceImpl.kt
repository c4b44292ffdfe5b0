/*
 * Connects the LocationDataSource interface to LocationDao. On save, a Location2 is turned into a
 * LocationEntity that carries the given LocationPositioning and the current time. Rows read back
 * become Location2 values, which get a coordinate only when both latitude and longitude are
 * present. Reads are one-shot suspend lookups by name or by the fixed id list, or a Flow for one
 * positioning that converts each emission. Clearing deletes by positioning.
 */
package co.pridalor.android.explore.data.datasources.location

import com.pridalor.core.model.location.LocationPositioning
import app.user.db.LocationDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import location.LocationEntity
import app.explore.model.Coordinate
import app.explore.model.Location2
import datasource.LocationDataSource

internal class LocationDataSourceImpl(private val locationDao: LocationDao) :
    LocationDataSource {

    /**
     * Fixed ids of the placeholder locations; getLastUsedLocation leaves rows with these ids out.
     */
    private fun getSpecialLocationIds(): List<String> {
        return listOf(
            "ONLINE_LOCATION_ID", "CURRENT_LOCATION_ID", "UNKNOWN_LOCATION_ID", "online",
        )
    }

    private fun Location2.toEntity(originalPositioning: LocationPositioning): LocationEntity {
        // Stamps the row with the wall-clock time at conversion, so each save records when it
        // happened; a null coordinate stores null latitude and longitude.
        return LocationEntity(
            this.id, this.description, this.locationSlug, this.name, System.currentTimeMillis(),
            this.coordinate?.latitude, this.coordinate?.longitude, this.isExplored, originalPositioning,
        )
    }

    private fun LocationEntity.toDomainLocation(): Location2 {
        // A Coordinate is built only when both values are present, e.g. latitude 52.5 with
        // longitude null gives no coordinate; the inner lets read the fields again rather than
        // relying on the outer check.
        val coordinate = if (this.latitude != null && this.longitude != null) {
            this.latitude?.let { lat ->
                this.longitude?.let { lon ->
                    Coordinate(lat, lon)
                }
            }
        } else {
            null
        }

        return Location2(this.id, this.description, this.locationSlug, this.name, coordinate, this.isExplored)
    }

    override suspend fun getLocation(name: String): Location2? {
        return locationDao.getLocationByName(name)?.toDomainLocation()
    }


    override suspend fun saveUsedLocation(
        location: Location2,
        originalPositioning: LocationPositioning,
    ) {
        locationDao.insertLocation(
            location.toEntity(originalPositioning = originalPositioning)
        )
    }

    override fun getLatestUsedLocationFlow(locationPositioning: LocationPositioning): Flow<Location2?> {
        // Each DAO emission is converted as it arrives, and a null entity stays null in the flow.
        return locationDao.observeLocations(locationPositioning).map { entity ->
            entity?.toDomainLocation()
        }
    }

    /**
     * Returns the saved history without the placeholder ids above: at most the three places used
     * last, none while nothing is saved.
     */
    override suspend fun getLastUsedLocation(): List<Location2> {
        return locationDao.getLocationsByIds(getSpecialLocationIds()).map { entity ->
            entity.toDomainLocation()
        }
    }

    override suspend fun clearUsedLocations(locationPositioning: LocationPositioning) {
        locationDao.deleteLocation(locationPositioning)
    }
}
