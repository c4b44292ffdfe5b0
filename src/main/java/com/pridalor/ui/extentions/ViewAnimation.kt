package com.pridalor.ui.extentions

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AnimRes

/**
 * Runs the animation resource [animRes] on this view; [duration] and [interpolator] replace the
 * resource's own when given, and [doOnStart]/[doOnEnd] run when it starts and ends.
 */
fun View.startAnimation(
    @AnimRes animRes: Int,
    duration: Long? = null,
    startOffset: Long = 0L,
    interpolator: Interpolator? = null,
    doOnStart: (() -> Unit)? = null,
    doOnEnd: (() -> Unit)? = null,
) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    duration?.let { animation.duration = it }
    animation.startOffset = startOffset
    interpolator?.let { animation.interpolator = it }
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            doOnStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animation) {
            doOnEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(animation)
}
