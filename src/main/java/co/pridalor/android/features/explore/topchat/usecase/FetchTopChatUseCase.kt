/*
 * Counts top-chat threads for the selected categories. It turns an optional location id into a
 * location, then passes that location, the page marker (or a default) and the first-page flag to
 * the thread repository.
 */
package co.pridalor.android.features.explore.topchat.usecase

import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.domain.entity.ExploreScope
import location.LocationRepository
import brarerio.ThreadRepository

class FetchTopChatUseCase(
    private val topChatRepository: ThreadRepository,
    private val locationRepository: LocationRepository
) : SuspendingWorkUseCase<FetchTopChatUseCase.Params, Int>() {

    override suspend fun doWork(params: Params): Int {
        // When there is no location id, no lookup runs and the repository gets a null location.
        val location = params.locationId?.let { locationRepository.getLocation(it) }
        return topChatRepository.countThreads(
            params.categoriesIds,
            params.pageMarker.orDefault(),
            params.isFirstPage,
            location
        )
    }

    data class Params(
        val exploreScope: ExploreScope,
        val categoriesIds: List<Long>,
        val locationId: String?,
        val pageMarker: String?,
        val isFirstPage: Boolean
    )

    // Without a page marker the first page is requested with a fixed limit.
    private fun String?.orDefault() = this ?: "limit:10"
}
