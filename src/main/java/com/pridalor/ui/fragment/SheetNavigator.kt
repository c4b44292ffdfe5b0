/*
 * Lets a fragment shown in a bottom sheet open another fragment or sheet and then hide that
 * sheet's dialog. Implementers supply the sheet through getFragment and must be Fragments, because
 * both methods cast this.
 */
package com.pridalor.ui.fragment

import androidx.fragment.app.Fragment
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.ui.helper.FragmentAnimation

interface SheetNavigator {
    fun getFragment(): BottomSheetDialogFragment

    fun goToFragment(
        fragment: Fragment,
        fragmentContainer: Int? = null,
        addToBackStack: Boolean = false,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.DEFAULT
    ) {
        (this as Fragment).goToFragment(fragment, fragmentContainer, addToBackStack, tag, animation)
        // hide keeps the dialog and its fragment alive instead of dismissing them.
        getFragment().dialog?.hide()
    }

    fun showSheetOnBackStack(sheet: BottomSheetDialogFragment, tag: String? = null) {
        (this as Fragment).showSheetFromFragment(sheet, tag = tag)
        getFragment().dialog?.hide()
    }
}
