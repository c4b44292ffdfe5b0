/*
 * Runs an invite search for the current section. A query failing isValidCharSequence falls back to
 * suggested data; otherwise the result's count string becomes the pagination marker. Other
 * failures are logged and passed to onError.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.extensions.isValidCharSequence
import app.util.LogUtils
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ExploreSectionViewModel.runSearchInvite(reset: Boolean, query: String) {
    try {
        if (reset) {
            clearSectionDataFor()
        }

        if (!query.isValidCharSequence()) {
            generateSuggestedDataFor()
            return
        }

        exploreRepository
            .searchInvites(section.irlExploreSection.sectionKey, query, reset)
            .run { setPaginationMarkerFor(toCountStringFor()) }
    } catch (error: Throwable) {
        // Rethrown so that coroutine cancellation still propagates instead of being reported as an
        // error.
        if (error is CancellationException) throw error
        val label = "ExploreSectionViewModel"
        LogUtils.error(label, error.message, error)
        onError(error)
    }
}
