/*
 * Loads one page of the "people_you_may_know" explore section and then refreshes the shared
 * friends list. Later pages first ask the page use case for a stored marker. The caller learns
 * from the returned flag whether to request another page.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.domain.entity.ExploreScope
import app.explore.di.FetchExploreSectionPageUseCase
import app.ui.state.FriendsListLiveData

class GetSuggestedPeopleUseCase(
    private val fetchExploreSectionUseCase: FetchExploreSectionUseCase,
    private val getExploreSectionEntityMarkerUseCase: FetchExploreSectionPageUseCase,
    private val userRepository: UserRepository
) {

    /**
     * Returns null when the page use case has no entry or its entry has no marker.
     */
    private suspend fun getNextMarker(): String? = getExploreSectionEntityMarkerUseCase.doWork(
        FetchExploreSectionPageUseCase.Params(ENTITY_TYPE, "people_you_may_know")
    )?.marker

    // Returns true when a full page was fetched, so more suggestions may follow.
    suspend operator fun invoke(isFirstPage: Boolean = true): Boolean {
        // A first-page request skips the marker lookup and sends a null marker, so it starts from
        // the beginning.
        val nextMarker = if (isFirstPage) null else getNextMarker()
        val result = fetchExploreSectionUseCase.doWork(
            FetchExploreSectionUseCase.Params(
                ENTITY_TYPE,
                "people_you_may_know",
                nextMarker,
                isFirstPage,
                null
            )
        )

        // Runs after the fetch on every call, whether or not the page was full. If the repository
        // returns null, the shared list is left unchanged.
        userRepository.loadFriendItems()?.let {
            FriendsListLiveData.getInstance().updateUsers(it)
        }

        // With PAGE_SIZE 10, a result of 10 gives true and 7 gives false.
        return result >= PAGE_SIZE
    }

    companion object {
        private val ENTITY_TYPE = ExploreScope.GROUPS
        private const val PAGE_SIZE = 10
    }
}
