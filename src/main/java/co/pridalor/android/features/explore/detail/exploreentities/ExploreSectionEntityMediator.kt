/*
 * Loads pages of explore-section items for a paged list by handing the work to two use cases. One
 * looks up the next page marker for the scope and section key. The other fetches a page for a
 * given marker and returns its Int? result unchanged. The base mediator receives the IO dispatcher
 * from the provider.
 */
package co.pridalor.android.features.explore.detail.exploreentities

import androidx.paging.LoadType
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.ui.lists.DataItemRemoteMediator
import dispatchers.DispatcherProvider
import app.explore.di.FetchExploreSectionPageUseCase
import app.chat.model.ExploreEventMarker

class ExploreSectionEntityMediator(
    private val exploreScope: ExploreScope,
    private val sectionKey: String,
    private val locationId: String?,
    private val getExploreSectionEntityMarkerUseCase: FetchExploreSectionPageUseCase,
    private val fetchExploreSectionUseCase: FetchExploreSectionUseCase,
    dispatcherProvider: DispatcherProvider,
) : DataItemRemoteMediator<ExploreEventMarker>(dispatcherProvider.io()) {

    override suspend fun getNextMarker(): String? {
        // The marker lookup is keyed only by scope and section key, so locationId has no effect on
        // which marker comes next; a null result from the use case becomes a null marker.
        val params = FetchExploreSectionPageUseCase.Params(
            exploreScope,
            sectionKey
        )

        return getExploreSectionEntityMarkerUseCase.doWork(params)?.marker
    }

    override suspend fun onFetchDataItems(index: Int, pageMarker: String?, loadType: LoadType): Int? {
        // isFirstPage is true only for REFRESH; APPEND and PREPEND both send false along with
        // whatever marker the base class passes in.
        val useCaseParams = FetchExploreSectionUseCase.Params(
            exploreScope = exploreScope,
            sectionKey = sectionKey,
            locationId = locationId,
            pageMarker = pageMarker,
            isFirstPage = loadType == LoadType.REFRESH,
        )

        return fetchExploreSectionUseCase.doWork(useCaseParams)
    }
}
