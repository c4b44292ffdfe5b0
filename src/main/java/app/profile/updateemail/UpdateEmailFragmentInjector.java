package app.profile.updateemail;

import androidx.lifecycle.r0_2;

import co.pridalor.android.features.profile.update_email.UpdateEmailFragment;

public final class UpdateEmailFragmentInjector {

    /**
     * Field injection: this overwrites any factory already set on the fragment.
     */
    public static void injectViewModelFactory(UpdateEmailFragment instance, r0_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
