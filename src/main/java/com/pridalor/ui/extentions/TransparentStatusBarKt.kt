/*
 * Lets the window draw behind a transparent status bar and moves status-bar views down by the top
 * system inset, for the activity and for each fragment tree. registerInsetListener hooks the main
 * view's inset callback and also registers a shared fragment callback, which reapplies insets to
 * the top-level non-dialog fragment on every attach and detach. unregisterFragmentCallbacks
 * removes that callback. Inset work runs only while both layout flags checked by
 * isLayoutFullscreen are set, and setTransparentStatusBar sets them. The light-status-bar helpers
 * switch the dark-icon flag, following night mode in applyLightStatusBar.
 */
@file:JvmName("TransparentStatusBarKt")

package com.pridalor.ui.extentions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pridalor.ui.activity.BaseActivity
import app.ui.common2.findActiveFragment
import app.ui.common2.findTopLevelFragment
import resources.R

/**
 * One instance is shared by every activity that registers it. Passing false at registration means
 * child fragment managers do not report through it.
 */
private val lifecycleCallbacks =
    object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(
            fm: FragmentManager,
            f: Fragment,
            context: Context,
        ) {
            // The fragment that gets insets is the current top-level one, which need not be f.
            // Dialog fragments are skipped.
            fm.findTopLevelFragment()?.takeIf {
                it !is DialogFragment
            }?.applyInsetsToFragment()
        }

        override fun onFragmentDetached(
            fm: FragmentManager,
            f: Fragment,
        ) {
            fm.findTopLevelFragment()?.takeIf {
                it !is DialogFragment
            }?.applyInsetsToFragment()
        }
    }

fun Fragment.findFragmentStatusBarView(): View? = view?.findViewById(R.id.status_bar_padding_view)

fun AppCompatActivity.findActivityStatusBarView(): View? = findViewById(R.id.status_bar_view)

fun Fragment.findFragmentStatusBarViewOrFallback(): View? {
    val rootView = view ?: return null
    return rootView.findViewById<View>(R.id.status_bar_view)
        ?: rootView.findViewById<View>(R.id.status_bar_fallback_view)
}

/**
 * Uses the activity's own status bar view first, as padding or margin depending on its background.
 * Without one, the active fragment of a BaseActivity is handled instead. Nothing happens until
 * activity insets are available.
 */
fun AppCompatActivity.applyInsetsToActivity() {
    if (!isLayoutFullscreen()) return

    val insets = BaseActivity.getActivityInsets() ?: return
    findActivityStatusBarView()?.let { statusBarView ->
        statusBarView.applyInsets(statusBarView.hasNoBackgroundLayer(), insets)
    } ?: (this as? BaseActivity)?.findActiveFragment()?.applyInsetsToFragment()
}

/**
 * A fragment with status_bar_padding_view always gets padding and returns before its children are
 * visited. Otherwise status_bar_view, or the fallback view, is adjusted and every child fragment
 * is processed recursively.
 */
fun Fragment.applyInsetsToFragment() {
    if (requireActivity().isLayoutFullscreen().not()) return
    val insets = getFragmentInsets() ?: return
    findFragmentStatusBarView()?.let { scopeView ->
        scopeView.applyInsets(true, insets)
        return
    } ?: findFragmentStatusBarViewOrFallback()?.let { scopeView ->
        scopeView.applyInsets(scopeView.hasNoBackgroundLayer(), insets)
    }
    childFragmentManager
        .fragments
        .forEach { it.applyInsetsToFragment() }
}

/**
 * Adjustments only grow, so a view already at or beyond the inset is left alone and repeated calls
 * do not add up. In padding mode a fixed height grows too: height 56 with inset 24 becomes top
 * padding 24 and height 80.
 */
private fun View.applyInsets(
    hasPaddingInsteadOfMargin: Boolean,
    insets: WindowInsetsCompat,
) {
    if (hasPaddingInsteadOfMargin) {
        if (paddingTop < insets.systemWindowInsetTop) {
            // All four relative paddings are replaced, so any existing start, end or bottom
            // padding is cleared.
            setPaddingRelative(0, insets.systemWindowInsetTop, 0, 0)
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT &&
                layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
            ) {
                layoutParams.height += insets.systemWindowInsetTop
            }
        }
    } else {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { statusBarParams ->
            if (statusBarParams.topMargin < insets.systemWindowInsetTop) {
                statusBarParams.topMargin = insets.systemWindowInsetTop
                // Reassigning layoutParams makes the view lay out again with the new margin.
                layoutParams = statusBarParams
            }
        }
    }
}

/**
 * Assignment replaces every other system UI flag, the light-status-bar flag included, so
 * setLightStatusBar has to run afterwards.
 */
fun Activity.setTransparentStatusBar() {
    with(window) {
        decorView.apply {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Without fullscreen layout, the inset listener is reset and no fragment callbacks are registered.
 * Otherwise each inset pass goes to the activity when its status bar is transparent, and to the
 * active non-dialog fragment when it is not.
 */
fun BaseActivity.registerInsetListener() {
    if (!isLayoutFullscreen()) {
        mainView.resetInsetListener()
        return
    }
    mainView.setInsetListener {
        if (isStatusBarTransparent) {
            applyInsetsToActivity()
        } else if (findActiveFragment() !is DialogFragment) {
            findActiveFragment()?.applyInsetsToFragment()
        }
    }
    supportFragmentManager
        .registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
}

fun Fragment.setLightStatusBarFragment() = activity?.setLightStatusBar()

fun Activity.setLightStatusBar() {
    with(window) {
        decorView.apply {
            systemUiVisibility = systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

/**
 * In night mode the light-status-bar flag is cleared so the icons stay light. Otherwise it is set,
 * giving dark icons on a light bar.
 */
fun Activity.applyLightStatusBar() {
    val nightMood =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    if (nightMood == Configuration.UI_MODE_NIGHT_YES) {
        clearLightStatusBar()
    } else {
        setLightStatusBar()
    }
}

fun Activity.clearLightStatusBar() {
    with(window) {
        decorView.apply {
            systemUiVisibility = systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

// True unless the background is a layer drawable containing the status bar background layer.
private fun View?.hasNoBackgroundLayer(): Boolean {
    val background = this?.background
    return background !is LayerDrawable ||
        background.findDrawableByLayerId(R.id.status_bar_background_layer) == null
}

/**
 * Unregisters only when the layout is fullscreen, which is the same condition
 * registerInsetListener uses before registering.
 */
fun BaseActivity.unregisterFragmentCallbacks() {
    if (!isLayoutFullscreen()) return

    supportFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
}

/**
 * Both flags must be present, and other bits in the visibility value are ignored.
 */
fun Activity.isLayoutFullscreen(): Boolean =
    window.decorView.systemUiVisibility
        .let {
            (it and View.SYSTEM_UI_FLAG_LAYOUT_STABLE) == View.SYSTEM_UI_FLAG_LAYOUT_STABLE &&
                (it and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) ==
                View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
