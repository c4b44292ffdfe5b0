/*
 * Supplies top chats to a paging mediator for one explore scope, category set and query. The
 * DataItemRemoteMediator base, run on the default dispatcher, calls getNextMarker for the next
 * page marker and onFetchDataItems to load a page. The Int it receives comes straight from the
 * fetch use case.
 */
package co.pridalor.android.features.explore.topchat.data

import androidx.paging.LoadType
import co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.ui.lists.DataItemRemoteMediator
import dispatchers.DispatcherProvider
import app.explore.di.FetchExploreCategoriesPageUseCase

class TopChatRemoteMediator(
    private val exploreScope: ExploreScope,
    private val categoriesIds: List<Long>,
    private val query: String?,
    private val getExploreCategoriesEntityMarkerUseCase: FetchExploreCategoriesPageUseCase,
    private val fetchTopChatUseCase: FetchTopChatUseCase,
    dispatcherProvider: DispatcherProvider
) : DataItemRemoteMediator<TopChatEntity>(dispatcherProvider.default) {
    /**
     * Asks the categories page use case, with its third parameter set to true, for this scope and
     * categories, and returns that result's marker, or null when the use case returns null.
     */
    override suspend fun getNextMarker(): String? {
        return getExploreCategoriesEntityMarkerUseCase.doWork(
            FetchExploreCategoriesPageUseCase.Params(
                exploreScope,
                categoriesIds,
                true
            )
        )?.marker
    }

    override suspend fun onFetchDataItems(
        page: Int,
        pageMarker: String?,
        loadType: LoadType
    ): Int {
        // The query is sent as locationId, and the page number is not used. isFirstPage is true
        // only for REFRESH, so APPEND and PREPEND loads count as later pages.
        return fetchTopChatUseCase.doWork(
            FetchTopChatUseCase.Params(
                exploreScope = exploreScope,
                categoriesIds = categoriesIds,
                locationId = query,
                pageMarker = pageMarker,
                isFirstPage = loadType == LoadType.REFRESH
            )
        )
    }

}
