/*
 * Sets the ViewModelProvider.Factory field on an UpdateEmailFragment directly, as a
 * member-injection step for Dagger.
 */
package app.profile.updateemail;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.profile.update_email.UpdateEmailFragment;

public final class UpdateEmailFragmentInjector {

    public static void injectViewModelFactory(UpdateEmailFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
