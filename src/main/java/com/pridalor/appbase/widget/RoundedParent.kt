/*
 * Clips this layout's drawing and its children to a rectangle whose corners can be rounded one at
 * a time. The corner set comes from a bit-mask attribute or the property, and the setter keeps
 * squareCorners as its complement. Each draw rebuilds one path from cached bounds and clips to it.
 * onMeasure marks those bounds stale.
 */
package com.pridalor.appbase.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.pridalor.appbase.R

/**
 * FrameLayout with individually rounded corner support.
 */
open class RoundedParent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The order of all matches the attribute mask bits 0x1 to 0x8.
     */
    enum class Corner {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
        companion object {
            val all = arrayListOf(TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT)
        }
    }

    /**
     * Radius in pixels applied to every rounded corner.
     */
    var cornerRadius: Float = 12f
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    var roundedCorners = Corner.all
        set(value) {
            // Lists with equal contents skip the update entirely.
            if (field == value) return

            field = value
            // Corners that are not rounded get squared off in draw()
            squareCorners = Corner.all.toMutableList() - value

            // Ensure view will update
            invalidate()
        }

    private val bounds = RectF()
    private val path = Path()
    private var squareCorners: List<Corner> = listOf()
    /**
     * Set by onMeasure and cleared by updateBounds, so bounds is recomputed once per measure pass.
     */
    private var rectDirty = true

    init {
        // A FrameLayout with no background can otherwise skip draw(), and the clip would never
        // apply.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedParent, defStyleAttr, 0)

        cornerRadius = a.getDimension(R.styleable.RoundedParent_cornerRadius, cornerRadius)

        if (a.hasValue(R.styleable.RoundedParent_roundedCorners)) {
            // For example, mask 0x5 (0x1 plus 0x4) rounds TOP_LEFT and BOTTOM_LEFT only.
            val mask = a.getInt(R.styleable.RoundedParent_roundedCorners, 0)
            roundedCorners = arrayListOf<Corner>().apply {
                if (mask and 0x1 == 0x1) add(Corner.TOP_LEFT)
                if (mask and 0x2 == 0x2) add(Corner.TOP_RIGHT)
                if (mask and 0x4 == 0x4) add(Corner.BOTTOM_LEFT)
                if (mask and 0x8 == 0x8) add(Corner.BOTTOM_RIGHT)
            }
        }

        a.recycle()
    }

    private fun updateBounds() {
        if (!rectDirty) return

        rectDirty = false
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun draw(canvas: Canvas) {
        updateBounds()
        path.reset()

        when {
            // Rounded corners not set
            roundedCorners.isEmpty() -> {
                path.addRect(bounds, Path.Direction.CW)
            }

            // All rounded corners... use fast mode
            roundedCorners.containsAll(Corner.all) -> {
                path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
            }

            // Slowest mode... create rounded then "paint" in square corners
            else -> {
                // Each square has cornerRadius sides and sits flush in its corner, so its union
                // with the rounded rectangle fills that corner back in. Rounding only TOP_LEFT,
                // for example, adds three squares.
                path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
                squareCorners.forEach { corner ->
                    when (corner) {
                        Corner.TOP_LEFT -> path.addRect(0f, 0f, cornerRadius, cornerRadius, Path.Direction.CW)
                        Corner.TOP_RIGHT -> path.addRect(bounds.width() - cornerRadius, 0f, bounds.width(), cornerRadius, Path.Direction.CW)
                        Corner.BOTTOM_LEFT -> path.addRect(0f, bounds.height() - cornerRadius, cornerRadius, bounds.height(), Path.Direction.CW)
                        Corner.BOTTOM_RIGHT -> path.addRect(bounds.width() - cornerRadius, bounds.height() - cornerRadius, bounds.width(), bounds.height(), Path.Direction.CW)
                    }
                }
            }
        }
        // Clipping before super.draw limits the background, children and foreground to the path.
        canvas.clipPath(path)
        super.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rectDirty = true
    }
}
