/*
 * Routes every explore effect from a flow to the fragment's effect handler.
 */
package co.pridalor.android.features.explore.detail

import co.pridalor.android.features.explore.ExploreEffect as ExploreAction
import kotlinx.coroutines.flow.Flow

internal suspend fun ExploreSectionFragment.collectUiEvents(actionsFlow: Flow<ExploreAction>) {
    // This suspends until the flow completes or the scope is cancelled.
    actionsFlow.collect(UiEventsCollector(this))
}
