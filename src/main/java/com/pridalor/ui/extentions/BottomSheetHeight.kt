package com.pridalor.ui.extentions

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Gives the sheet that holds this fragment's view the new [height] (pixels or a LayoutParams
 * constant), animating the change.
 */
fun BottomSheetDialogFragment.setHeightWithAnimation(height: Int) {
    val sheet = view?.parent as? View ?: return
    (sheet.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
}
