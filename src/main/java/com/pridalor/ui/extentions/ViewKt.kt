/*
 * Extension helpers for Android views: visibility toggles, fades, padding and margin setters,
 * gesture and click wiring, keyboard and focus control, a toast-based tooltip and measuring. The
 * fade and show/hide helpers all act on the `visibility` and `alpha` fields, so calls that overlap
 * on one view affect each other's result. `show` and `hide` pick a path by view type, and
 * `setShown` and `playAnimation` both route through them.
 */
@file:JvmName("ViewKt")

package com.pridalor.ui.extentions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.AnimRes
import androidx.core.view.GestureDetectorCompat

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.user.Friend

import ui.common.FriendListener
import ui.common.setDebouncedClickListener

import co.pridalor.android.R

import ui.AnimationEndListener
import ui.AnimationFactory
import app.ui.ViewTouchListener
import ui.identity


private val debugEnabled = false

/** VISIBLE when visible, GONE otherwise. */
fun applyVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun showView(view: View) = applyVisibility(view, true)

fun hideView(view: View) = applyVisibility(view, false)

/** Shown, or gone (takes no space) when visible is false. */
fun View.setVisible(visible: Boolean = true) = applyVisibility(this, visible)

/**
 * Floating action buttons use their own `show()`, extended ones fade in through
 * `showWithAnimation`, and any other view becomes VISIBLE with no animation.
 */
fun View.show() {
    when (this) {
        is FloatingActionButton -> show()
        is ExtendedFloatingActionButton -> showWithAnimation()
        else -> visibility = View.VISIBLE
    }
}

/**
 * Mirrors `show`: extended buttons fade out through `hideWithAnimation`, and plain views go GONE
 * at once.
 */
fun View.hide() {
    when (this) {
        is FloatingActionButton -> hide()
        is ExtendedFloatingActionButton -> hideWithAnimation()
        else -> visibility = View.GONE
    }
}

fun View.setShown(shown: Boolean) {
    when (shown) {
        true -> show()
        false -> hide()
    }.identity()
}

/**
 * Each padding setter replaces one side and passes the view's current values for the other three.
 */
fun View.setPaddingRight(paddingRight: Int) = setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
fun View.setPaddingLeft(paddingLeft: Int) = setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
/**
 * Does nothing when the layout params are null or are not margin params.
 */
fun View.setBottomMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin = margin }
}

fun View.fadeIn(
    duration: Long = 150L,
) {
    // Runs when the view is hidden or fully transparent, so a view that is already opaque and
    // visible is left alone.
    if (visibility != View.VISIBLE || alpha == 0f) {
        // Snap to initial state immediately
        clearAnimation()
        // Alpha is set to 0 before the view becomes visible, so the fade starts from transparent
        // with no opaque frame first.
        alpha = 0f
        visibility = View.VISIBLE
        // Clearing the listener removes an end listener left by `fadeOut`, which would otherwise
        // set the view GONE after this fade-in.
        animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(null)
    }
}

fun View.fadeOut(
    duration: Long = 75L,
) {
    // INVISIBLE and GONE views are skipped, so no end listener is added for them.
    if (visibility == View.VISIBLE) {
        clearAnimation()
        animate()
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Alpha goes back to 1 after the view is GONE, so a later plain `show()` draws
                    // it opaque.
                    visibility = View.GONE
                    alpha = 1f
                }
            })
    }
}

fun ViewGroup.enableLayoutTransitions() {
    layoutTransition = LayoutTransition().apply {

        // The 150 ms duration applies to every change type of the transition.
        setDuration(150L)
    }
}

fun View.isRtl() = layoutDirection == View.LAYOUT_DIRECTION_RTL

fun dispatchFriendAction(friend: Friend?, listener: FriendListener?) {
    when (friend?.friendStatus) {
        FriendStatus.None -> listener?.onFriendSelected(friend)
        FriendStatus.RequestSent -> listener?.onFriendCancelled(friend)
        FriendStatus.Friends -> listener?.onFriendDeclined(friend)
        FriendStatus.RequestReceived -> listener?.onFriendUnblocked(friend)
        else -> Unit
    }
}

/**
 * A null friend registers no listener, so any earlier click listener stays in place.
 */
fun View.setOnFriendOptionClick(friend: Friend?, listener: FriendListener?) {
    friend?.let { setDebouncedClickListener { dispatchFriendAction(friend, listener) } }
}

/**
 * The window token of this view picks the window whose keyboard closes, and flag 0 asks for no
 * special hide behaviour.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.isVisible() = this.visibility == View.VISIBLE

fun View.setGestureListener(listener: ViewTouchListener) {
    val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onLongPress(e: MotionEvent) {
            listener.onLongClick(this@setGestureListener)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return listener.onDoubleTap(this@setGestureListener)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return listener.onTap(this@setGestureListener)
        }

        // Returning true from `onDown` keeps the detector receiving the rest of the gesture, which
        // long press, double tap and confirmed tap need.
        override fun onDown(e: MotionEvent) = true
    })

    // The view is made clickable and focusable so it takes touch events even if its layout did not
    // set this.
    isClickable = true
    isFocusable = true

    setOnTouchListener { _, event ->
        gestureDetector.onTouchEvent(event)
        // The detector only watches the event, and the view's own `onTouchEvent` result is
        // returned, so normal press and click handling still runs.
        return@setOnTouchListener onTouchEvent(event)
    }
}

fun ViewGroup.showTooltip(layoutResource: Int, anchor: View) {
    val context = this.context

    // With TOP|END gravity, the x offset comes from the dimension resource, measured in from the
    // end edge, and the y offset places the toast above the anchor.
    val toast = Toast.makeText(context, "Test", Toast.LENGTH_SHORT)?.apply {
        setGravity(
            Gravity.TOP or Gravity.END,
            context.resources.getDimensionPixelOffset(R.dimen.verticalOffset),
            getOffsetAboveView(anchor)
        )
    }

    // The layout is inflated with this group as parent, for layout params only, and is not
    // attached to it.
    toast?.view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(layoutResource, this, false)
    toast?.show()
}


/**
 * For example, an anchor with its top at screen y 800 and a height of 100 gives an offset of 700.
 */
private fun getOffsetAboveView(view: View) =
    with(IntArray(2)) {
        view.getLocationOnScreen(this)
        val point = Point(this[0], this[1])
        // The result is the anchor's top on screen minus its height, both in pixels.
        point.y - view.height
    }

fun View.focusView() {
    // Both focus flags are set before `requestFocus`, so a view that was not focusable can still
    // take focus in touch mode.
    isFocusableInTouchMode = true
    isFocusable = true
    requestFocus()
}

fun View.setClickableWithAction(clickable: Boolean, onClick: (() -> Unit)?) {

    if (clickable) {
        setDebouncedClickListener { onClick?.invoke() }
    } else {
        setDebouncedClickListener(null)
    }
    // The clickable state is set after the listener, so the final state matches the argument
    // whatever registering the listener changed.
    setClickable(clickable)
}

fun View.disableForceDark() {
    // Force dark exists only from API 29, and on older versions this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isForceDarkAllowed = false
    }
}

fun View.playAnimation(
    @AnimRes animRes: Int,
    duration: Long? = null,
    startOffset: Long? = null,
    interpolator: Interpolator? = null,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    val animation = AnimationUtils.loadAnimation(context, animRes)
    // Each override is applied only when it is given; otherwise the value from the animation
    // resource stays.
    startOffset?.let { animation.startOffset = it }
    duration?.let { animation.duration = it }
    interpolator?.let { animation.interpolator = it }

    // The view is shown first so that the animation is drawn, and for an extended button this also
    // starts its own fade-in.
    show()
    startAnimation(animation)

    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animation) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.showWithAnimation(duration: Long = 250L) {
    // Only a view that is not VISIBLE fades in, so repeated calls on a shown view do nothing.
    if (!isVisible()) {
        val anim = AnimationFactory.fadeIn(duration)
        // The view becomes VISIBLE before the fade starts, because a GONE view would not draw the
        // animation.
        visibility = View.VISIBLE
        anim.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.VISIBLE
            }
        })
        startAnimation(anim)
    }
}

fun View.hideWithAnimation(duration: Long = 250L) {
    if (isVisible()) {
        val needsAnim = animation?.hasEnded() == true
        if (needsAnim) {
            val anim = AnimationFactory.fadeOut(duration)
            visibility = View.VISIBLE
            anim.setAnimationListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                }
            })
            startAnimation(anim)
        } else {
            visibility = View.GONE
        }
    }
}

fun View.getMeasuredWidthSafe(): Int {
    // A width of 0 means either not yet measured or really zero; both cases measure again with no
    // size limits. A view whose content wants 120 px returns 120 even inside a narrower parent,
    // and its stored measured size is replaced until the next layout.
    return if (measuredWidth == 0) {
        // Perform manual measure if needed
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        measuredWidth
    } else {
        measuredWidth
    }
}
