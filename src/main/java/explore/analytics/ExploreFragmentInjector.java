/*
 * Member injector that writes the given ViewModel factory straight into ExploreFragment's
 * viewModelFactory field, replacing any value already there.
 */
package explore.analytics;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.explore.ExploreFragment;

public final class ExploreFragmentInjector {
    public static void injectViewModelFactory(ExploreFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
