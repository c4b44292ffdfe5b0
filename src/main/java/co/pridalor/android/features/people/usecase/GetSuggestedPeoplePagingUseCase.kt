/*
 * Supplies the paged "people you may know" list by reusing the explore-section paging pipeline.
 * invoke builds a SuggestedPeople scope titled from a string resource and reads its section key.
 * It then gives ExploreSectionPagingSourceUseCase a Params bundle holding that scope, a mediator
 * wired with the injected fetch use cases and dispatchers, and a factory for repository paging
 * sources. submitParams runs before observe, so the returned flow reflects the parameters just
 * submitted.
 */
package co.pridalor.android.features.people.usecase

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import co.pridalor.android.R
import co.pridalor.android.features.explore.ExploreRepository
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityMediator
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityScope
import co.pridalor.android.features.explore.detail.exploreentities.usecase.ExploreSectionPagingSourceUseCase
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase
import dispatchers.DispatcherProvider
import app.explore.di.FetchExploreSectionPageUseCase
import app.social.DataItem
import kotlinx.coroutines.flow.Flow

class GetSuggestedPeoplePagingUseCase(
  private val context: Context,
  private val exploreSectionPagingSourceUseCase: ExploreSectionPagingSourceUseCase,
  private val getExploreSectionEntityMarkerUseCase: FetchExploreSectionPageUseCase,
  private val fetchExploreSectionUseCase: FetchExploreSectionUseCase,
  private val dispatcherProvider: DispatcherProvider,
  private val exploreRepository: ExploreRepository,
) {

  @OptIn(ExperimentalPagingApi::class)
  operator fun invoke(): Flow<PagingData<DataItem>> {
    val suggestedPeople = ExploreSectionEntityScope.SuggestedPeople(context.getString(R.string.people_you_may_know))
    // The mediator and the paging-source factory both receive this one key, so they are tied to
    // the same section.
    val sectionKey = (suggestedPeople.exploreType as ExploreType.SectionKey).sectionKey
    // The paging source is passed as a factory lambda, not as a single instance, because each
    // Paging source can be used only once and a fresh one is needed after invalidation.
    exploreSectionPagingSourceUseCase.submitParams(
      DataItemListPagingSourceUseCase.Params(
        suggestedPeople,
        ExploreSectionEntityMediator(
          exploreScope = suggestedPeople.exploreScope,
          sectionKey = sectionKey,
          locationId = null,
          getExploreSectionEntityMarkerUseCase = getExploreSectionEntityMarkerUseCase,
          fetchExploreSectionUseCase = fetchExploreSectionUseCase,
          dispatcherProvider = dispatcherProvider,
        ),
        pagingSource = {
          exploreRepository.getSectionPagingSource(suggestedPeople.exploreScope, sectionKey)
        },
      ),
    )
    // The flow comes from the same injected use case that just received the params.
    return exploreSectionPagingSourceUseCase.observe()
  }
}
