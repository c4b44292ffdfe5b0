/*
 * Writes a ViewModelProvider.Factory straight into an EditProfileFragment's viewModelFactory
 * field; because the class sits in another package, that field must be public.
 */
package app.editprofile;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.profile.editprofile.EditProfileFragment;

public final class EditProfileFragmentInjector {
  public static void injectViewModelFactory(EditProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
