/*
 * Supplies a Paging remote mediator for explore entities filtered by a list of category ids,
 * running on the IO dispatcher through DataItemRemoteMediator. Both overrides delegate to use
 * cases given the same scope and category ids: one looks up the stored page marker, and the other
 * fetches a page of entities for a given marker.
 */
package co.pridalor.android.features.explore.detail.exploreentities

import androidx.paging.LoadType
import app.chat.model.ExploreEventMarker
import app.explore.di.FetchExploreCategoriesPageUseCase
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreCategoriesUseCase
import com.pridalor.core.domain.entity.ExploreScope
import dispatchers.DispatcherProvider
import com.pridalor.ui.lists.DataItemRemoteMediator

class ExploreCategoriesEntityMediator(
    private val exploreScope: ExploreScope,
    private val categoriesIds: List<Long>,
    private val entityKey: String?,
    private val getExploreCategoriesEntityMarkerUseCase: FetchExploreCategoriesPageUseCase,
    private val fetchExploreCategoriesUseCase: FetchExploreCategoriesUseCase,
    dispatcherProvider: DispatcherProvider
) :
    DataItemRemoteMediator<ExploreEventMarker>(dispatcherProvider.io) {

    override suspend fun getNextMarker(): String? {
        val pageMarker = getExploreCategoriesEntityMarkerUseCase.doWork(
            FetchExploreCategoriesPageUseCase.Params(
                exploreScope, categoriesIds, false
            )
        )
        // A missing page marker record yields null rather than an error, through the safe call.
        return pageMarker?.marker
    }

    override suspend fun onFetchDataItems(
        pageIndex: Int,
        pageMarker: String?,
        loadType: LoadType
    ): Int? {
        // The refresh flag is true only for LoadType.REFRESH, while APPEND and PREPEND loads pass
        // false. The nullable Int from the use case is returned unchanged.
        val result = fetchExploreCategoriesUseCase.doWork(
            FetchExploreCategoriesUseCase.Params(
                exploreScope,
                categoriesIds,
                entityKey,
                pageMarker,
                loadType == LoadType.REFRESH
            )
        )
        return result
    }
}
