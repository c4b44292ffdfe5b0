/*
 * A ViewPager that ignores touch, so the user cannot drag between pages, while views inside the
 * pages still receive their own touches.
 */
package com.pridalor.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * View pager with swipe ability turned off.
 */
class NonSwipeViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Never intercepting lets child views keep their touch events.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = false

    /**
     * Consuming nothing means no drag is ever tracked.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = false

}
