/*
 * On every animator frame the view's layout params are reassigned, which requests a new layout.
 * Both sizes move by the animated fraction from the size the view had when the call was made.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Animates [view]'s layout size to [width] x [height] pixels over [duration] milliseconds.
 */
fun animate(view: View, width: Int, height: Int, duration: Long) {
    val startWidth = view.width
    val startHeight = view.height
    ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        addUpdateListener {
            val fraction = it.animatedFraction
            view.layoutParams = view.layoutParams.apply {
                // For example, a width of 100 going to 300 at fraction 0.5 gives 200. toInt
                // truncates the product.
                this.width = startWidth + ((width - startWidth) * fraction).toInt()
                this.height = startHeight + ((height - startHeight) * fraction).toInt()
            }
        }
        start()
    }
}
