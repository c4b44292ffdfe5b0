package com.pridalor.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.common2.DialogFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Base of the app's bottom sheets. A sheet that asks to be adjusted opens expanded, and a
 * full-height one also takes the whole screen height.
 */
open class InjectableBottomSheet : BottomSheetDialogFragment(), di.Injectable {

    @Inject
    lateinit var baseViewModelFactory: ViewModelProvider.Factory

    open val fullHeight: Boolean = false

    private var loadingDialog: Dialog? = null

    open fun shouldAdjustOnShow(): Boolean = false

    open fun isCanceledOnTouchOutside(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog.setOnShowListener {
            if (fullHeight) {
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (fullHeight || shouldAdjustOnShow()) {
                dialog.behavior.skipCollapsed = true
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /** Shows a progress dialog over the sheet until hideLoading; a second call shows no second one. */
    fun showLoading() {
        val context = context ?: return
        if (loadingDialog?.isShowing != true) {
            loadingDialog = DialogFactory.showProgressDialog(context)
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
