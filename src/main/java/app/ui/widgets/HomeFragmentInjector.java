/*
 * Member-injection helper that stores the given ViewModelProvider.Factory in the HomeFragment's
 * viewModelFactory field.
 */
package app.ui.widgets;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.home.HomeFragment;

public final class HomeFragmentInjector {
    public static void injectViewModelFactory(HomeFragment homeFragment, ViewModelProvider.Factory viewModelFactory) {
        homeFragment.viewModelFactory = viewModelFactory;
    }
}
