package location

import app.explore.model.Location2

/** The places that explore is narrowed to, as the explore use cases read them by id. */
interface LocationRepository {

    /** The stored place with this id; null when none is stored. */
    suspend fun getLocation(locationId: String): Location2?
}
