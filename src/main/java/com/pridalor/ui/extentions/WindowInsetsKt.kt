/*
 * Stores the most recent window insets dispatched to any view that was registered through
 * `captureWindowInsets` in one top-level variable. Fragments and activities read that value back,
 * and it stays null until some registered view gets insets. `setInsetListener` is a callback-only
 * wrapper over the same capture.
 */
package com.pridalor.ui.extentions

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.pridalor.ui.activity.BaseActivity

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState

/**
 * This value is shared by all registered views, so the last view to receive insets sets what every
 * reader sees.
 */
private var capturedInsets: WindowInsetsCompat? = null

fun View?.captureWindowInsets(
    onCaptured: (WindowInsetsCompat) -> Unit = {}
) {
    this?.let {
        Insetter.builder()
            .setOnApplyInsetsListener(object : OnApplyInsetsListener {
                override fun onApplyInsets(
                    view: View,
                    insets: WindowInsetsCompat,
                    initialState: ViewState
                ) {
                    // The insets are stored before the callback runs, so the callback can already
                    // read them through `getActivityInsets`.
                    capturedInsets = insets
                    onCaptured(insets)
                }
            })
            .applyToView(it)
    }
}

/**
 * The fragment itself is not used, so every fragment gets the same shared value as the activity.
 */
fun Fragment.getFragmentInsets(): WindowInsetsCompat? = BaseActivity.getActivityInsets()

fun BaseActivity.Companion.getActivityInsets(): WindowInsetsCompat? = capturedInsets

/**
 * Calls onInsets each time this view receives window insets, after capturing them; a null view
 * registers nothing.
 */
fun View?.setInsetListener(onInsets: () -> Unit) = captureWindowInsets { onInsets() }

/**
 * Removes the window insets listener set on this view.
 */
fun View?.resetInsetListener() {
    // Only the listener is removed, and the insets captured before stay readable.
    this?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
}
