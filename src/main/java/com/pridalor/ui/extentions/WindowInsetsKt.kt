package com.pridalor.ui.extentions

import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.pridalor.ui.activity.BaseActivity

import f30.a_2
import f30.b_2
import f30.f_2

/**
 * One value is shared by every caller; the last captured insets win, and it is null until the
 * first capture.
 */
private var capturedInsets: WindowInsetsCompat? = null

fun View?.captureWindowInsets(
    onCaptured: (WindowInsetsCompat) -> Unit = {}
) {
    // A null view registers nothing.
    this?.let {
        a_2.i()
            .i(object : b_2 {
                override fun a(
                    view: View,
                    insets: WindowInsetsCompat,
                    initialState: f_2
                ) {
                    capturedInsets = insets
                    onCaptured(insets)
                }
            })
            .g(it)
    }
}

/**
 * Returns the same shared insets as the activity, not insets specific to this fragment.
 */
fun Fragment.getFragmentInsets(): WindowInsetsCompat? = BaseActivity.getActivityInsets()

fun BaseActivity.Companion.getActivityInsets(): WindowInsetsCompat? = capturedInsets
