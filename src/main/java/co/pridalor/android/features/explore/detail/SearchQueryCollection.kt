/*
 * Passes each query from a flow to the section's search, newest first.
 */
package co.pridalor.android.features.explore.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExploreSectionFragment.collectSearchQueries(queries: Flow<String>) {
    // collectLatest drops work on an older query as soon as a newer one arrives.
    queries.collectLatest { applySearchQuery(it) }
}
