package co.pridalor.android.extensions

import android.view.View

/**
 * View helpers of the onboarding and network-status screens.
 */
object ViewUtils {

    /** Shows the view, or takes it out of the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Sets the top padding, keeping the other three. */
    @JvmStatic
    fun setPaddingTop(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
