package explore

import com.pridalor.android.core.data.entities.json.app.LocationDataJson
import com.pridalor.core.model.location.LocationPositioning
import location.LocationEntity

/**
 * The location an explore response was searched around, as the explore data source stores it:
 * under the main explore screen's positioning or a category's, marked explored and used now. The
 * response carries no coordinates.
 */
fun toLocationEntity(json: LocationDataJson, isMainExplore: Boolean): LocationEntity = LocationEntity(
    json.id, json.description, json.locationSlug, json.name, System.currentTimeMillis(), null, null, true,
    if (isMainExplore) LocationPositioning.MAIN_EXPLORE else LocationPositioning.CATEGORY_EXPLORE,
)
