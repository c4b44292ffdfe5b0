package com.pridalor.ui.compose.interop;

import androidx.lifecycle.r0_2;

public final class ComposeBottomSheetInterop {
    /**
     * Assigns the field directly; a null fragment throws NullPointerException.
     */
    public static final void injectViewModelFactory(ComposeBaseBottomSheetFragment fragment, r0_2.b_2 factory) {
        fragment.viewModelFactory = factory;
    }
}
