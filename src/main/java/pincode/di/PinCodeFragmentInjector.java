/*
 * Assigns the given ViewModelProvider.Factory straight to a PinCodeFragment's viewModelFactory
 * field, injecting it into a fragment that already exists.
 */
package pincode.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.profile.pin_code.PinCodeFragment;

public final class PinCodeFragmentInjector {
  public static void injectViewModelFactory(PinCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
