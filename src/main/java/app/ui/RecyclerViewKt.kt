/*
 * Scroll and attach listeners for RecyclerView that report when the end of the list is shown, hide
 * the keyboard when a drag starts, and report items entering or leaving the window, plus helpers
 * that fill the list with static layouts through LayoutIdAdapter. Each listener helper adds a
 * fresh listener per call, so calling one twice delivers two callbacks.
 */
package app.ui

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.list.LayoutIdAdapter
import com.pridalor.ui.extentions.hideKeyboard

/**
 * Attach listener to RecyclerView to be notified with the last view is
 * reached out.
 */
fun RecyclerView.addLastItemListener(viewType: Int, action: (Boolean) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With any layout manager other than LinearLayoutManager the listener stays silent.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val itemsCount = recyclerView.adapter?.itemCount ?: 0
            if (itemsCount > 0) {
                val lastItemViewType = recyclerView.adapter?.getItemViewType(itemsCount - 1)
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // action gets true or false on every scroll event, not only on changes: with 20
                // items whose last has viewType, last visible 19 gives true and 18 gives false; an
                // empty adapter calls nothing.
                action(lastItemViewType != null && lastItemViewType == viewType
                        && lastVisibleItem == itemsCount - 1)
            }
        }
    })
}

/**
 * Attach listener to be told the last item's position each time a scroll shows it.
 */
fun RecyclerView.addLastItemListener(action: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // An empty adapter gives -1, so action is never called; while the last item stays
            // visible, every scroll calls action again.
            val lastIndex = (recyclerView.adapter?.itemCount ?: 0) - 1
            if (lastIndex >= 0 && layoutManager.findLastVisibleItemPosition() == lastIndex) action(lastIndex)
        }
    })
}

/**
 * Attach listener to notify when the user scrolls to the bottom of the RecyclerView.
 */
fun RecyclerView.addScrollToBottomListener(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only downward scrolls are checked.
            if (dy > 0) {
                // The cast here is unchecked, unlike the other listeners, so this one requires a
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                // childCount counts attached views: with 50 items and 8 attached, action fires
                // whenever the last visible position is 42 or more, repeatedly while scrolling
                // there.
                if (layoutManager.findLastVisibleItemPosition() >= totalItemCount - visibleItemCount) {
                    action()
                }
            }
        }
    })
}

/**
 * Hide keyboard on user scroll.
 */
fun RecyclerView.hideKeyboardOnDrag() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a user drag hides the keyboard; flings after it and programmatic scrolls do
            // not.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                this@hideKeyboardOnDrag.hideKeyboard()
            }
            super.onScrollStateChanged(recyclerView, newState)
        }
    })
}

/**
 * Scroll to top of the adapter.
 */
fun RecyclerView.scrollToTop() = scrollToPosition(0)

fun RecyclerView.addChildAttachListener(
        itemHiddenListener: ((position: Int) -> Unit)? = null,
        itemVisibleListener: (position: Int) -> Unit
) {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Without a layout manager the return skips the callback.
            itemVisibleListener(layoutManager?.getPosition(view) ?: return)
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            itemHiddenListener?.invoke(layoutManager?.getPosition(view) ?: return)
        }
    })
}

fun RecyclerView.setLoadingLayout(
        @LayoutRes layoutId: Int,
        viewsCount: Int = 10,
        layoutManager: RecyclerView.LayoutManager? = null
) = setupLayouts(Array(viewsCount) { layoutId }.toList(), layoutManager)

/**
 * Setup RecyclerView with given layouts to show them
 */
fun RecyclerView.setupLayouts(
        layoutIds: List<Int>,
        layoutManager: RecyclerView.LayoutManager?
) {
    // A null manager falls back to a vertical, non-reversed LinearLayoutManager; the adapter is
    // replaced on every call.
    this.layoutManager = layoutManager ?: LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    adapter =
            LayoutIdAdapter(this.context, layoutIds)
}
