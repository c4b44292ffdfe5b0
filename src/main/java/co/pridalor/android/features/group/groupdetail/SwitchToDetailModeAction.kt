package co.pridalor.android.features.group.groupdetail

import com.pridalor.uimodel.ViewMode

/**
 * Block of showDetailsScreen.
 * Sets view mode to DETAIL and invalidates menu.
 */
internal class SwitchToDetailModeAction(
    private val fragment: GroupDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setViewMode(ViewMode.DETAIL)
        fragment.detailsShowing = false
        // Invalidated last, so the menu is rebuilt after the view mode and detailsShowing have
        // changed.
        fragment.activity?.invalidateOptionsMenu()
    }
}
