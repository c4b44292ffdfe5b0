/*
 * Binding adapters and plain View extensions that push sizes, margins, visibility, icons,
 * backgrounds, click handling, search text, card strokes and calendar ranges from bound values
 * onto views. Each function acts only on the view it is given and keeps no state between calls.
 * The margin setters round the value, write it as pixels and assign layoutParams back so the view
 * is laid out again. The fixed size adapters change the existing params in place. The calendar
 * adapter widens the shown range to cover the selected dates before it selects them.
 */
@file:JvmName("BindingAdapterUtilsKt")

package com.pridalor.ui.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.toCalendarDay
import app.chat.toDate
import ui.common.setDebouncedClickListener
import app.ui.getColorFromAttr
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.ui.extentions.applyVisibility
import com.pridalor.ui.interfaces.AppBarState
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

fun View.setSelectedState(selected: Boolean) {
    isSelected = selected
}

fun View.setVisibleOrGoneFlag(visible: Boolean) {
    // Shares applyVisibility with the app:showVisiblityGone adapter, so code can call it directly
    // and get the same result as the binding.
    applyVisibility(this, visible)
}

// Visibility / layout helpers
@BindingAdapter("app:showVisiblityGone")
fun View.setVisibleOrGone(visible: Boolean) {
    applyVisibility(this, visible)
}

@BindingAdapter("app:flagMargins")
fun View.setTopMarginDp(dp: Float) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // The value is rounded to whole pixels and is not scaled by screen density. If the
        // parent's params are not MarginLayoutParams, nothing changes.
        topMargin = dp.roundToInt()
    }
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams = it }
}

@BindingAdapter("app:fixedHeight")
fun View.setHeight(height: Int) {
    // The params are changed in place and are not assigned back, so this call requests no layout
    // pass.
    layoutParams.height = height
}

@BindingAdapter("app:fixedWidth")
fun View.setFixedWidth(width: Int) {
    layoutParams.width = width
}

@BindingAdapter("app:fixedSquare")
fun View.setWidth(width: Int) {
    // Width and height get the same value, so the view becomes a square of that many pixels.
    layoutParams.width = width
    layoutParams.height = width
}

@BindingAdapter("app:iconResource")
fun MaterialButton.setIconRes(@DrawableRes iconRes: Int) {
    // A resource id of 0 clears the icon instead of trying to load a drawable.
    this.icon = if (iconRes == 0) null else androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes)
}

// Drawable / background
@BindingAdapter(
    value = ["app:backgroundDrawable"],
    requireAll = false
)
fun View.setBackgroundDrawable(drawable: Drawable?) {
    // A null drawable leaves the current background as it is.
    drawable?.let { background = it }
}

// Visibility helpers
@BindingAdapter("app:invisible")
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.setSquareSize(size: Int) {
    // Unlike the app:fixedSquare adapter, this assigns the params back, which requests a layout.
    layoutParams = layoutParams.apply {
        width = size
        height = size
    }
}

// Margins
@BindingAdapter("app:margins")
fun View.setMarginsDp(marginsDp: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        val margin = marginsDp.roundToInt()
        setMargins(margin, margin, margin, margin)
        // Inside apply, this is the params object and layoutParams is the view's property. The
        // assignment hands the edited params back to the view.
        layoutParams = this
    }
}

@BindingAdapter("app:bottomMarginDp")
fun View.setBottomMarginDp(marginsDp: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        bottomMargin = marginsDp.roundToInt()
        layoutParams = this
    }
}

@BindingAdapter("app:marginEndDp")
fun View.setMarginEndDp(marginsDp: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginEnd = marginsDp.roundToInt()
        layoutParams = this
    }
}

@BindingAdapter("app:marginStartDp")
fun View.setMarginStartDp(marginsDp: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginStart = marginsDp.roundToInt()
        layoutParams = this
    }
}

@BindingAdapter("app:topMarginDp")
fun View.setTopMarginDpChecked(marginsDp: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = marginsDp.roundToInt()
        layoutParams = this
    }
}

// SwipeRefreshLayout background tinting
@BindingAdapter("app:backgroundTint")
fun SwipeRefreshLayout.setProgressBackgroundTint(setBackgroundTint: Boolean) {
    // When the value is false, the current progress background colour is kept.
    if (setBackgroundTint) {
        setProgressBackgroundColorSchemeColor(
            context.getColorFromAttr(com.pridalor.ui.R.attr.backgroundTintColor)
        )
    }
}

// Debounced click helpers
@BindingAdapter("android:onClick")
fun setSafeOnClick(view: View, listener: View.OnClickListener?) {
    // Replaces the stock android:onClick binding, so every bound click goes through the debounce.
    // A null listener still installs a listener, and that listener does nothing.
    view.setDebouncedClickListener { listener?.onClick(it) }
}

// SearchView query text binding
@BindingAdapter("android:text")
fun SearchView.setQueryText(value: String) {
    // Only update when different
    if (this.query.toString() != value) {
        // Passing false sets the text without submitting the query.
        this.setQuery(value, false)
    }
}

// Card stroke width conditional
@BindingAdapter("app:strokeWidthIf", "app:strokeWidthValue")
fun MaterialCardView.setStrokeWidthIf(condition: Boolean, width: Float) {
    // The width is cut to an integer, so 1.9 becomes 1. A false condition removes the stroke.
    strokeWidth = if (condition) width.toInt() else 0
}


// Range binding for MaterialCalendarView
@BindingAdapter("minCalendarDate", "maxCalendarDate", "minDate", "maxDate")
fun MaterialCalendarView.bindCalendarDateRange(
    minCalendarDate: Date,
    maxCalendarDate: Date,
    minDate: Date?,
    maxDate: Date?
) {
    // startDate is the earlier of minDate and minCalendarDate, so the days from minCalendarDate on
    // stay selectable (the selected range within the bounds). A null minDate falls back to
    // minCalendarDate.
    val startDate = minDate?.let {
        Date(min(it.time, minCalendarDate.time))
    } ?: minCalendarDate
    // endDate is the later of the two, so the days up to maxCalendarDate stay selectable.
    val endDate = maxDate?.let {
        Date(max(maxCalendarDate.time, it.time))
    } ?: maxCalendarDate

    // Both checks compare by day, not by exact time. The calendar state is rebuilt only when the
    // minimum or the maximum day changes.
    if (DateBaseHelper.isSameDay(this.minimumDate?.toDate(), startDate)
        && DateBaseHelper.isSameDay(this.maximumDate?.toDate(), endDate)
    ) {
        // don't need to update
    } else {
        state().edit()
            .setMinimumDate(startDate.toCalendarDay())
            .setMaximumDate(endDate.toCalendarDay())
            .commit()
    }

    // The range is selected on every call, even when the bounds stay the same.
    selectRange(minDate?.toCalendarDay(), maxDate?.toCalendarDay())
}

/** Shown once the app bar has collapsed over the header; faded out while it is open. */
fun View.fadeForState(state: AppBarState) {
    // The fade uses the animator's default duration. Every state other than COLLAPSED fades the
    // view to 0.
    animate().alpha(if (state == AppBarState.COLLAPSED) 1f else 0f)
}

/** The header's text: shown while the app bar is open; collapsed, the toolbar's title shows it instead. */
fun TextView.setTextForState(text: CharSequence?, state: AppBarState) {
    this.text = if (state == AppBarState.COLLAPSED) "" else text
}
