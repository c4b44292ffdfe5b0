/*
 * Watches global layouts to detect the soft keyboard. Each pass measures how far the root view
 * extends below the visible window frame, and only changes are reported. Listening starts on
 * construction and lasts until release.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells [onChange] when the soft keyboard shows or hides over [rootView], with its height in
 * pixels (0 when hidden), until [release].
 */
class KeyboardListener(
    private val onChange: (isVisible: Boolean, height: Int) -> Unit,
    private val rootView: View,
    activity: Activity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * A covered strip at or below a sixth of the display height counts as no keyboard, so a 2400
     * px display sets 400.
     */
    private val minKeyboardHeight = activity.resources.displayMetrics.heightPixels / 6
    private var lastHeight = 0

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect().also { rootView.getWindowVisibleDisplayFrame(it) }
        val covered = rootView.rootView.height - visible.bottom
        val height = if (covered > minKeyboardHeight) covered else 0
        if (height != lastHeight) {
            lastHeight = height
            onChange(height > 0, height)
        }
    }

    fun release() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
