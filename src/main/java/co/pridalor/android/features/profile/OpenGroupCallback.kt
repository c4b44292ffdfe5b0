/*
 * Records join-group analytics for the tapped list position, then shows a GroupDetailBottomSheet
 * for the group id and key; the position is used only for analytics.
 */
package co.pridalor.android.features.profile

import app.ui.common2.showSheetFromFragment
import co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet

/** Opens a group's detail sheet. */
internal class OpenGroupCallback(
    private val fragment: ProfileFragment
) : (Long, String, Int) -> Unit {
    override fun invoke(id: Long, groupKey: String, position: Int) {
        openGroup(id, groupKey, position)
    }

    private fun openGroup(id: Long, groupKey: String, position: Int) {
        // Tracking runs before the sheet is shown.
        fragment.viewModel.trackJoinGroupAnalytics(position)
        fragment.showSheetFromFragment(GroupDetailBottomSheet.newInstance(id, groupKey, false))
    }
}
