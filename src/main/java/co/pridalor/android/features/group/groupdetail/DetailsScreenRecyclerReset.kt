package co.pridalor.android.features.group.groupdetail

import com.pridalor.ui.extentions.resetScroll

/**
 * Block of showDetailsScreen.
 * Resets main RecyclerView scroll.
 */
internal class DetailsScreenRecyclerReset(
    private val fragment: GroupDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Runs as part of showing the details screen; the main list's scroll is reset.
        fragment.binding.mainRecycleView.resetScroll()
    }
}
