/*
 * Animates a view's background between two colors with a ValueAnimator and an ARGB evaluator,
 * writing each frame's color through the private helper; when the animation ends it may start one
 * reverse pass.
 */
package app.android.util

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View

// When endColor is set, the colors are animated back once more, using it as the duration.
fun View.animateBackgroundColor(
    from: Int,
    to: Int,
    duration: Int,
    endColor: Int? = null
) {
    ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
        this.duration = duration.toLong()
        addUpdateListener { animator -> updateBackgroundColor(this@animateBackgroundColor, animator) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The reverse call passes no fourth argument, so the chain stops after one return;
                // for example, from A to B over 200 with endColor 300 runs A to B in 200 ms, then
                // B to A in 300 ms.
                endColor?.let { this@animateBackgroundColor.animateBackgroundColor(to, from, it) }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        start()
    }
}

private fun updateBackgroundColor(view: View, animator: ValueAnimator) {
    // ArgbEvaluator gives a boxed Int color here, so the cast holds on every frame.
    view.setBackgroundColor(animator.animatedValue as Int)
}
