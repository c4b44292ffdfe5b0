/*
 * Looks up a location when the params carry a location id, then asks the explore repository for
 * one section page and returns its Int result unchanged. The Params fields are passed through as
 * they are, except for a missing page marker, which is replaced by a fixed query string.
 */
package co.pridalor.android.features.explore.detail.exploreentities.usecase

import co.pridalor.android.features.explore.ExploreRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.domain.entity.ExploreScope
import location.LocationRepository

class FetchExploreSectionUseCase(
    private val exploreRepository: ExploreRepository,
    private val locationRepository: LocationRepository,
) : SuspendingWorkUseCase<FetchExploreSectionUseCase.Params, Int>() {

    override suspend fun doWork(params: Params): Int {
        // A null location id skips the lookup, so the repository receives a null location rather
        // than a failed lookup.
        val locator = params.locationId?.let { locationRepository.getLocation(it) }
        return exploreRepository.fetchExploreSection(
            scope = params.exploreScope,
            section = params.sectionKey,
            query = params.resolvePageMarker(),
            isFirstPage = params.isFirstPage,
            location = locator,
        )
    }

    /**
     * A null pageMarker falls back to the constant "limit:10". A non-null marker, even an empty
     * one, is used as given.
     */
    private fun Params.resolvePageMarker(): String = pageMarker ?: "limit:10"

    data class Params(
        val exploreScope: ExploreScope,
        val sectionKey: String,
        val pageMarker: String?,
        val isFirstPage: Boolean,
        val locationId: String?,
    )
}
