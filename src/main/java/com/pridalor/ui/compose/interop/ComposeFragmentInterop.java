/*
 * Sets a fragment's viewModelFactory field from outside the fragment, letting a factory be
 * injected before the view model is needed.
 */
package com.pridalor.ui.compose.interop;

import androidx.lifecycle.ViewModelProvider;

public final class ComposeFragmentInterop {
    public static final void injectViewModelFactory(ComposeBaseFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
