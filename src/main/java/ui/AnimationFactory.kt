package ui

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * The fade animations of the shared views.
 */
object AnimationFactory {
    fun fadeIn(duration: Long): Animation = AlphaAnimation(0f, 1f).apply { this.duration = duration }

    fun fadeOut(duration: Long): Animation = AlphaAnimation(1f, 0f).apply { this.duration = duration }
}
