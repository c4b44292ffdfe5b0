/*
 * Before TabLayout measures, it gives each tab view in its first child a minimum width equal to an
 * even share of the width in the measure spec.
 */
package com.pridalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TabLayout(context, attrs, defStyle) {

    // Spreads the available width evenly over the tabs, the remainder going one pixel each to the first tabs.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cast throws if child 0 is not a ViewGroup.
        val tabStrip = getChildAt(0) as ViewGroup
        val childCount = tabStrip.childCount

        if (childCount > 0) {
            // For example, 1000 px over 3 tabs gives 333 with a remainder of 1, so the widths are
            // 334, 333 and 333. A spec whose size is 0 gives every tab a minimum width of 0.
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            var perTabWidth = maxWidth / childCount
            var remainingWidth = maxWidth % childCount

            tabStrip.children.forEach { child ->
                if (remainingWidth > 0) {
                    child.minimumWidth = perTabWidth + 1
                    remainingWidth--
                } else {
                    child.minimumWidth = perTabWidth
                }

            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
