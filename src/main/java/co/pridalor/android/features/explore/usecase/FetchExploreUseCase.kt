/*
 * Resolves an optional location id into a location, then asks the explore repository to fetch a
 * page of explore content for the given scope, returning the repository's Int result. A null page
 * marker is replaced by a fixed default before the call.
 */
package co.pridalor.android.features.explore.usecase

import co.pridalor.android.features.explore.ExploreRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.domain.entity.ExploreScope
import location.LocationRepository

class FetchExploreUseCase(
    private val exploreRepository: ExploreRepository,
    private val locationRepository: LocationRepository
) : SuspendingWorkUseCase<FetchExploreUseCase.Params, Int>() {
    override suspend fun doWork(params: Params): Int {
        // A null locationId skips the lookup, so fetchExplore receives a null location.
        val location = params.locationId?.let { locationRepository.getLocation(it) }
        return exploreRepository.fetchExplore(
            params.exploreScope,
            params.pageMarkerOrDefault(),
            params.isFirstPage,
            location
        )
    }

    data class Params(
        val exploreScope: ExploreScope,
        val pageMarker: String?,
        val isFirstPage: Boolean,
        val locationId: String?
    )

    private fun Params.pageMarkerOrDefault(): String {
        return pageMarker ?: "limit:6"
    }

}
