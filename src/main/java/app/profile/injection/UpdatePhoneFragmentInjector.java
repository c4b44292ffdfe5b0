/*
 * Writes a ViewModelProvider.Factory into an UpdatePhoneFragment's viewModelFactory field, which
 * must be public across these packages.
 */
package app.profile.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.profile.update_phone.UpdatePhoneFragment;

public final class UpdatePhoneFragmentInjector {
   public static void injectViewModelFactory(UpdatePhoneFragment target, ViewModelProvider.Factory value) {
      target.viewModelFactory = value;
   }
}
