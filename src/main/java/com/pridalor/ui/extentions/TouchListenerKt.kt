/*
 * Feeds every touch event on the view into one GestureDetector, whose callbacks forward to the
 * listener along with the view.
 */
package com.pridalor.ui.extentions

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.ui.ViewTouchListener

/** Hands this view's taps, double taps and long presses to [listener]. */
@SuppressLint("ClickableViewAccessibility")
fun View.setTouchListener(listener: ViewTouchListener) {
    val view = this
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the down event, so the touch listener keeps receiving the rest of
        // the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        // This fires only once a double tap is ruled out, so a double tap never also reports
        // onTap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = listener.onTap(view)

        override fun onDoubleTap(e: MotionEvent): Boolean = listener.onDoubleTap(view)

        override fun onLongPress(e: MotionEvent) = listener.onLongClick(view)
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}
