/*
 * Data-binding adapters and extensions that drive an app bar's scrolling, state and toolbar look.
 * Drag is toggled by putting a CustomAppBarLayoutBehavior into the CoordinatorLayout params.
 * IRLAppBarLayout state is bound both ways: a setter, a getter, and a listener that tells binding
 * to read the state again. Toolbar adapters pick navigation and overflow icons by view mode and
 * switch the status bar's light look by app bar state. A text view that follows the app bar's
 * offset shrinks its text through fitTextSize and pads itself as the bar collapses.
 */
@file:JvmName("AppBarExtensionsKt")

package app.avatar2

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import co.pridalor.android.R
import app.ui.common.AppBarStateListener
import app.ui.getStatusBarHeight
import app.util.DpConverter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pridalor.ui.databinding.CustomAppBarLayoutBehavior
import com.pridalor.ui.extentions.applyLightStatusBar
import com.pridalor.ui.extentions.clearLightStatusBar
import com.pridalor.ui.extentions.isVisible
import com.pridalor.ui.extentions.setPaddingLeft
import com.pridalor.ui.extentions.setPaddingRight
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.ui.widget.IRLAppBarLayout
import com.pridalor.uimodel.ViewMode

@BindingAdapter("customDrag")
fun AppBarLayout.applyCustomBehavior(dragEnabled: Boolean) {
    // The cast throws when the bar does not sit in a CoordinatorLayout; setExpandable checks this
    // before calling.
    val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
    var appBarLayoutBehavior = layoutParams.behavior

    // An existing CustomAppBarLayoutBehavior is reused as it is; a behavior of any other type is
    // replaced, and its settings go with it.
    if (appBarLayoutBehavior !is CustomAppBarLayoutBehavior) {
        appBarLayoutBehavior = CustomAppBarLayoutBehavior(context, null)
    }

    appBarLayoutBehavior.apply {
        setDragEnabled(dragEnabled)
    }
    // Assigning the behavior back is what installs a newly created one.
    layoutParams.behavior = appBarLayoutBehavior
}


/**
 * Finds the longest line by character count in the current layout, then lowers the paint size 1px
 * at a time until that line measures within desiredWidthPx or the size is 1 or below. If the line
 * is still too wide at 40 and 39 but fits at 38, it returns 38. paint.textSize is left set to the
 * returned value.
 */
fun TextView.fitTextSize(desiredTextSize: Float, desiredWidthPx: Int) : Float{
    val maxLines = lineCount.coerceAtLeast(1)
    var actualTextSize = desiredTextSize
    var longestLine = ""
    // Before the view is laid out, layout is null and longestLine stays empty, so it measures 0
    // and desiredTextSize comes back unchanged.
    layout?.let {
        for (lni in 0 until maxLines) {
            val lineStart = it.getLineStart(lni)
            val lineEnd = it.getLineEnd(lni)
            val line = this.text.subSequence(lineStart, lineEnd).toString()
            // With >=, a tie goes to the later line.
            if (line.length >= longestLine.length) longestLine = line
        }
    }

    var doesNotFitSingleLine = false
    while (doesNotFitSingleLine.not()) {
        paint.textSize = actualTextSize
        if (paint.measureText(longestLine) > desiredWidthPx && actualTextSize > 1f) {
            actualTextSize -= 1f
        } else {
            doesNotFitSingleLine = true
        }
    }
    return actualTextSize
}

@InverseBindingAdapter(attribute = "appBarState")
fun IRLAppBarLayout.getAppBarState() : AppBarState = state

@BindingAdapter("appBarState")
fun IRLAppBarLayout.setAppBarState(appBarState: AppBarState) {
    // Skipping a state the bar already has stops the inverse binding from re-applying its own
    // change. EXPANDED animates, COLLAPSED jumps, and IDLE does nothing.
    if(state != appBarState) {
        when (appBarState) {
            AppBarState.EXPANDED -> setExpanded(true, true)
            AppBarState.COLLAPSED -> setExpanded(false, false)
            else -> {}
        }
    }
}


@BindingAdapter("appBarStateChangeAttrChanged")
fun IRLAppBarLayout.addStateChangeListener(changeListener: InverseBindingListener?){
    // Every state change tells binding to call getAppBarState and write the result back to the
    // bound property.
    addListener(object: AppBarStateListener {
        override fun onAppBarStateChanged(toolbarChange: AppBarState) {
            changeListener?.onChange()
        }
    })
}

/**
 * The app bar can be dragged open and closed only while expandable; a bar that is not is kept
 * collapsed. Dragging is set only where the bar sits in a CoordinatorLayout.
 */
@BindingAdapter("expandable")
fun IRLAppBarLayout.setExpandable(expandable: Boolean) {
    if (!expandable) setExpanded(false, false)
    if (layoutParams is CoordinatorLayout.LayoutParams) applyCustomBehavior(expandable)
}

/**
 * The toolbar becomes this layout's pinned child (moved in from elsewhere if need be) and shows the
 * title itself, so the layout draws no collapsing title of its own.
 */
fun CollapsingToolbarLayout.attachToolbar(toolbar: Toolbar) {
    // The identity check leaves a toolbar that is already a child where it is, so addView is not
    // called twice.
    if (toolbar.parent !== this) {
        (toolbar.parent as? ViewGroup)?.removeView(toolbar)
        addView(toolbar)
    }
    isTitleEnabled = false
}

@BindingAdapter("applyDetailToolbar")
fun Toolbar.applyDetailToolbar(appBarSate: AppBarState) {
    applyToolbarIcons(appBarSate, ViewMode.DETAIL,
        R.drawable.detail_overflow_icon,
        R.drawable.detail_nav_icon)

    // The left padding is 15dp and the top is the status bar height plus 15dp. Right and bottom
    // padding are kept.
    val px = DpConverter.dpToPx(15)
    setPadding(px, context.getStatusBarHeight() + px, paddingRight, paddingBottom)
}

@BindingAdapter("toolbarMode")
fun Toolbar.applyToolbarState(appBarSate: AppBarState, viewmode: ViewMode) {
    applyToolbarIcons(appBarSate, viewmode)
}

private fun Toolbar.applyToolbarIcons(toolbarChange: AppBarState, viewMode: ViewMode,
                                      @DrawableRes overflowIcon: Int = R.drawable.default_overflow_icon,
                                      @DrawableRes navIcon: Int = R.drawable.default_nav_icon) {
    val navDrawable = run {
        when (viewMode) {
            // Only EDITING ignores the navIcon argument and uses its own icon. The overflow icon
            // comes from the argument in every mode.
            ViewMode.DETAIL, ViewMode.CHAT, ViewMode.LOADING -> navIcon
            ViewMode.EDITING -> R.drawable.editing_nav_icon
        }
    }
    this.overflowIcon = ContextCompat.getDrawable(context, overflowIcon)
    this.navigationIcon = ContextCompat.getDrawable(context, navDrawable)
    when (toolbarChange) {
        // IDLE is treated like EXPANDED. A context that is not an Activity leaves the status bar
        // untouched.
        AppBarState.EXPANDED, AppBarState.IDLE -> (context as? Activity)?.clearLightStatusBar()
        AppBarState.COLLAPSED -> (context as? Activity)?.applyLightStatusBar()
    }
}

@BindingAdapter("onToolbarNavigationIcon")
fun Toolbar.setToolbarNavigationIcon(drawable: Drawable?) {
    this.navigationIcon = drawable
}

@BindingAdapter("scrollFlags")
fun CollapsingToolbarLayout.setScrollFlags(scrollFlags: Int) {
    // The params are assigned back so the new flags take effect. The cast throws if the parent is
    // not an AppBarLayout.
    layoutParams = (layoutParams as AppBarLayout.LayoutParams).also {
        it.scrollFlags = scrollFlags
    }
}

/**
 * Shrinks the text of this view (or of its first TextView child) and pads it horizontally while the
 * app bar collapses over it; once the app bar is fully expanded again, the original text size and
 * zero padding are restored.
 */
@BindingAdapter("autoTextSizeForAppbar")
fun View.triggerMarginToolbarIcon(triggerMarginToolbarIcon: AppBarLayout) {
    // The horizontal padding never grows beyond 28dp.
    val desiredMarginPx = DpConverter.dpToPx(28)
    val textView = when (this) {
        is TextView -> this
        is ViewGroup -> children.firstOrNull { it is TextView } as? TextView
        else -> null
    }
    // The size is read once, in pixels, when the binding is made. It is used both as the fitting
    // target and as the value restored later; it is 0 when no TextView is found.
    val desiredTextSize =  textView?.textSize?: 0f
    // Holds the last distance handled, so repeated callbacks with the same offset do no work.
    var preRemaining: Int? = null

    triggerMarginToolbarIcon.addOnOffsetChangedListener { appBarLayout, offset ->
        if (!isVisible()) return@addOnOffsetChangedListener

        // offset is 0 when the bar is fully expanded and grows more negative as it collapses, so
        // this is the distance left before full collapse. With totalScrollRange 300 and offset
        // -250, it is 50.
        val scrollRange = appBarLayout.totalScrollRange + offset
        if (preRemaining != null && preRemaining == scrollRange) return@addOnOffsetChangedListener
        preRemaining = scrollRange
        val viewHeight =  this.height - this.paddingTop
        //Animate insets
        if (scrollRange in 1 until viewHeight) {
            val currentMarginPx = viewHeight - scrollRange
            val nMargin = currentMarginPx.coerceAtMost(desiredMarginPx)
            textView?.apply {
                val availableWidth = this.width - (nMargin * 2)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(desiredTextSize, availableWidth))
            }

            setPaddingLeft(nMargin)
            setPaddingRight(nMargin)

        } else if (scrollRange == appBarLayout.totalScrollRange) {
            textView?.apply {
                val newSize = desiredTextSize
                setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
            }
            setPaddingLeft(0)
            setPaddingRight(0)
        }
    }
}


@BindingAdapter("scrimTriggerToView")
fun CollapsingToolbarLayout.triggerScrimByView(view: View?){
    // The trigger is one pixel above the view's height, so the scrim shows once the layout's
    // visible height drops below that view's height plus one.
    view?.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        this.scrimVisibleHeightTrigger = v.height + 1
    }
}
