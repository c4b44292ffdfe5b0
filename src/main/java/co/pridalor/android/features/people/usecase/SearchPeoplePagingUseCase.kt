package co.pridalor.android.features.people.usecase

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import app.social.DataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import co.pridalor.android.explore.domain.repositories.ExploreRepository as ExploreSearchRepository
import com.pridalor.core.extensions.isValidString

class SearchPeoplePagingUseCase(private val exploreRepository: ExploreSearchRepository) {

  operator fun invoke(query: String): Flow<PagingData<DataItem>> {
    // An invalid query yields a single empty page instead of hitting the repository.
    return if (query.isValidString()) exploreRepository.searchUser(query, refresh = true) else flow {
      // The first LoadStates are the source states, all finished, so no page is ever requested.
      // The second are the mediator states, also all finished.
      emit(
        PagingData.empty(
          LoadStates(
            refresh = LoadState.NotLoading(endOfPaginationReached = true),
            prepend = LoadState.NotLoading(endOfPaginationReached = true),
            append = LoadState.NotLoading(endOfPaginationReached = true),
          ),
          LoadStates(
            refresh = LoadState.NotLoading(endOfPaginationReached = true),
            prepend = LoadState.NotLoading(endOfPaginationReached = true),
            append = LoadState.NotLoading(endOfPaginationReached = true),
          ),
        )
      )
    }
  }
}
