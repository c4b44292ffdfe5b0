/*
 * Converts dp to pixels, reports screen and window sizes, derives view heights from the screen
 * height, and shows or hides the soft keyboard. Screen size is read once from the system Resources
 * and reused, while the window methods query the Context on each call.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.chat.ContextExtensionsKt.getActionBarSize
import kotlin.math.roundToInt

object DisplayUtils {

    /**
     * Read once when the object initializes and never refreshed, so later display changes are not
     * seen through these fields.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker: manufacturer "Maker" with model "Maker X1" or "X1" both give
        // "Maker X1"; the prefix check is case-sensitive.
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    @JvmStatic
    fun dipToPx(value: Int, context: Context): Int {
        // Truncates rather than rounds: 3 dp at density 1.5 is 4.5, returned as 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
    }

    @JvmStatic
    fun getWindowHeight(context: Context): Int {
        // API 30 and newer use the current window bounds; older releases use the real size of the
        // default display. The !! throws if WindowManager is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics
            return currentWindowMetrics.bounds.height()
        } else {
            @Suppress("DEPRECATION") val defaultDisplay = context.getSystemService(WindowManager::class.java)!!.defaultDisplay
            val displayMetrics = DisplayMetrics()
            if (defaultDisplay != null) {
                defaultDisplay.getRealMetrics(displayMetrics)
            } else {
                // If the default display is unavailable, fall back to
                // retrieving metrics from the Resources singleton.
                return Resources.getSystem().displayMetrics.heightPixels
            }
            return displayMetrics.heightPixels
        }
    }

    @JvmStatic
    fun getWindowWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Does nothing when the activity is null or no view has focus.
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { service ->
            if (service is InputMethodManager) {
                activity.currentFocus?.let { view ->
                    service.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
            }
        }
    }

    @JvmStatic
    fun showKeyboard(v: View, context: Context) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    fun calculateHeight(
        context: Context,
        divider: Float,
        subtract: Int = 0,
        optimalHeightFactor: Float = 1f,
        applyActionBar: Boolean = true,
    ): Int {
        val actionBarSize = if (applyActionBar) getActionBarSize(context) else 0
        // Int subtraction comes first: height 2000, action bar 150, subtract 50, divider 2 and
        // factor 0.9 give 1800 / 2 * 0.9 = 810. A divider of 0 yields infinity, which is clamped
        // to the Int limit, or NaN when the numerator is also 0, which throws.
        return ((screenHeight - actionBarSize - subtract) / divider * optimalHeightFactor).roundToInt()
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        return screenHeight
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        return screenWidth
    }

    fun dipToPxFloat(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
    }

    fun dipToPxSystem(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    fun toPx(px: Int): Int {
        // COMPLEX_UNIT_PX leaves the value unchanged, so px is returned as is.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }
}
