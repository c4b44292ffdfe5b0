package datasource

import app.explore.model.Location2
import com.pridalor.core.model.location.LocationPositioning
import kotlinx.coroutines.flow.Flow

/** The places stored on this device for the main and the category explore. */
interface LocationDataSource {

    suspend fun getLocation(name: String): Location2?

    suspend fun saveUsedLocation(location: Location2, originalPositioning: LocationPositioning)

    fun getLatestUsedLocationFlow(locationPositioning: LocationPositioning): Flow<Location2?>

    suspend fun getLastUsedLocation(): List<Location2>

    suspend fun clearUsedLocations(locationPositioning: LocationPositioning)
}
