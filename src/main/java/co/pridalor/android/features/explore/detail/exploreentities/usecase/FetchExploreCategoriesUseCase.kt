/*
 * Fetches one page of explore results filtered by category ids. It first turns the optional
 * location id into a location, then passes scope, categories, page query and first-page flag to
 * the repository. The repository's Int? result is returned unchanged.
 */
package co.pridalor.android.features.explore.detail.exploreentities.usecase

import co.pridalor.android.features.explore.ExploreRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.domain.entity.ExploreScope
import location.LocationRepository

class FetchExploreCategoriesUseCase(
    private val exploreRepository: ExploreRepository,
    private val locationRepository: LocationRepository,
) : SuspendingWorkUseCase<FetchExploreCategoriesUseCase.Params, Int?>() {

    override suspend fun doWork(params: Params): Int? {
        // A null locationId skips the lookup and sends a null location.
        val location = params.locationId?.let { locationRepository.getLocation(it) }

        return exploreRepository.fetchExploreByCategories(
            scope = params.exploreScope,
            categoriesIds = params.categoriesIds,
            query = resolvePageMarker(params),
            isFirstPage = params.isFirstPage,
            location = location
        )
    }

    /**
     * Without a marker the query becomes "limit:10"; a marker such as "abc" is sent as-is.
     */
    private fun resolvePageMarker(params: Params): String =
        params.pageMarker ?: "limit:10"

    data class Params(
        val exploreScope: ExploreScope,
        val categoriesIds: List<Long>,
        val locationId: String?,
        val pageMarker: String?,
        val isFirstPage: Boolean
    )
}
