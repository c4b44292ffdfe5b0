/*
 * Turns explore effects into UI actions on the fragment: opening the full-group sheet, showing
 * error toasts and updating the loading indicator.
 */
package co.pridalor.android.features.explore.detail

import app.ui.common2.goToFragment
import app.ui.showFragmentToast
import co.pridalor.android.features.explore.ExploreEffect as ExploreAction
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import kotlinx.coroutines.flow.FlowCollector

internal class UiEventsCollector(private val fragment: ExploreSectionFragment) : FlowCollector<ExploreAction> {
    /**
     * Effects are handled one by one on the collecting coroutine, each in the order the flow emits
     * them.
     */
    override suspend fun emit(value: ExploreAction) {
        when (value) {
            is ExploreAction.GroupAction.ShowGroupAtCapacity -> fragment.goToFragment(
                GroupAtCapacitySheetFragment.newInstance(
                    value.groupId,
                    value.groupKey
                )
            )
            is ExploreAction.ShowError -> fragment.showFragmentToast(value.message)
            // LoadMore and Refresh are single objects, so they are matched by equality with their
            // instances instead of by type.
            ExploreAction.LoadMore.INSTANCE -> {
                fragment.showLoading(false)
            }

            // A refresh effect hides the loading indicator, while load-more calls showLoading with
            // false.
            ExploreAction.Refresh.INSTANCE -> {
                fragment.hideLoading()
            }
        }
    }
}
