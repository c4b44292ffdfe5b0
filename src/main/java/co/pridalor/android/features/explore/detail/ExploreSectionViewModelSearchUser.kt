/*
 * Searches users for the explore section: a query that passes isValidCharSequence goes to the
 * repository and its result sets the pagination marker, otherwise suggested people load and an
 * empty load ends paging.
 */
package co.pridalor.android.features.explore.detail

import app.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException
import com.pridalor.core.extensions.isValidCharSequence

internal suspend fun ExploreSectionViewModel.runUserSearch(exact: Boolean, query: String) {
    runCatching {
        if (exact) clearSectionDataFor()
        if (query.isValidCharSequence()) {
            val result = exploreRepository.searchUsers(section.irlExploreSection.sectionKey, query, exact)
            setPaginationMarkerFor(result.toCountStringFor())
        } else {
            val hasListItems = getSuggestedPeopleUseCase.loadSuggestedPeople(exact)
            if (!hasListItems) paging.setNextKey(null)
        }
    }.onFailure {
        // Rethrowing cancellation stops runCatching from treating a cancelled coroutine as an
        // error to log and report.
        if (it is CancellationException) throw it
        LogUtils.error("ExploreSectionViewModel", it.message, it)
        onError(it)
    }
}
