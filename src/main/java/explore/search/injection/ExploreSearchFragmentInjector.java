/*
 * Static helper that writes a ViewModelProvider.Factory into an ExploreSearchFragment's
 * viewModelFactory field.
 */
package explore.search.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.explore.search.ExploreSearchFragment;

public final class ExploreSearchFragmentInjector {
    public static void injectViewModelFactory(ExploreSearchFragment exploreSearchFragment, ViewModelProvider.Factory factory) {
        exploreSearchFragment.viewModelFactory = factory;
    }
}
