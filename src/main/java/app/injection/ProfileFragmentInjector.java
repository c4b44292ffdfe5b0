/*
 * Sets a ProfileFragment's public viewModelFactory field from outside its package, storing
 * whatever factory is passed, null included.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.profile.ProfileFragment;

public final class ProfileFragmentInjector {

    public static void injectViewModelFactory(ProfileFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
