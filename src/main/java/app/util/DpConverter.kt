package app.util

import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels with the display's density.
 */
object DpConverter {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    @JvmStatic
    fun dipToPxFloat(dp: Int): Float = dp * density
}
