/*
 * Writes the given ViewModelProvider.Factory straight into an ExploreSectionFragment's
 * viewModelFactory field, with no null check.
 */
package app.explore.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.explore.detail.ExploreSectionFragment;

public final class ExploreSectionFragmentInjector {
    public static void injectViewModelFactory(ExploreSectionFragment exploreSectionFragment, ViewModelProvider.Factory factory) {
        exploreSectionFragment.viewModelFactory = factory;
    }
}
