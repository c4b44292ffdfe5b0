package welnovel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.pridalor.android.welnovel.R

/**
 * Spacing of the two-column template grid: a full spacing at the screen edges and half a spacing
 * on each side of the gap between the columns (as WelnoVelViewHolder sizes its cells).
 */
class WelnoVelItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = view.resources.getDimensionPixelSize(R.dimen.me_mix_item_spacing)
        val spanIndex = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0
        outRect.left = if (spanIndex == 0) spacing else spacing / 2
        outRect.right = if (spanIndex == 0) spacing / 2 else spacing
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
