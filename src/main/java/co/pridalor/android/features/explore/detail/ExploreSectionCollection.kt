/*
 * Hands each list the flow emits to the fragment's section display. collectLatest cancels any
 * still-suspended display call when a newer list arrives.
 */
package co.pridalor.android.features.explore.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun collectExploreSections(
    flow: Flow<List<*>>,
    fragment: ExploreSectionFragment,
) {
    flow.collectLatest { list ->
        ExploreSectionFragment.showExploreSection(fragment, list)
    }
}
