package co.pridalor.android.view_objects.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of the home and chat screens: a RecyclerView that keeps how near its end a scroll may
 * come before its adapter loads the next page (the chat adapter sets it from the chat config).
 */
class LoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var loadMoreThreshold: Int = 0
        private set

    fun setLoadMoreThreshold(threshold: Int) {
        loadMoreThreshold = threshold
    }

    private var visibleItemsListener: ((Int, Int) -> Unit)? = null

    /** Told the first and last visible positions after each scroll (the home list's scroll-to-top button). */
    fun setOnVisibleItemsChangedListener(listener: (Int, Int) -> Unit) {
        visibleItemsListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val manager = layoutManager as? LinearLayoutManager ?: return
        visibleItemsListener?.invoke(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
    }
}
