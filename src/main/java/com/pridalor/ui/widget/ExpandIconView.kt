package com.pridalor.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The chevron beside an expandable row: it points down while the row is collapsed (state 0) and
 * up once it is expanded (state 1), drawn in the text colour of the theme.
 */
class ExpandIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2 * resources.displayMetrics.density
        color = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run {
            getColor(0, 0xFF000000.toInt()).also { recycle() }
        }
    }
    private val path = Path()

    /** 0 collapsed (chevron down), 1 expanded (chevron up); animate turns it instead of jumping. */
    fun setState(state: Int, animate: Boolean) {
        val angle = if (state == 1) 180f else 0f
        if (animate) animate().rotation(angle).start() else rotation = angle
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        path.reset()
        path.moveTo(w * 0.25f, h * 0.4f)
        path.lineTo(w * 0.5f, h * 0.6f)
        path.lineTo(w * 0.75f, h * 0.4f)
        canvas.drawPath(path, paint)
    }
}
