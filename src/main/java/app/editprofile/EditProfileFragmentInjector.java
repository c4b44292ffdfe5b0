package app.editprofile;

import androidx.lifecycle.r0_2;

import co.pridalor.android.features.profile.editprofile.EditProfileFragment;

public final class EditProfileFragmentInjector {
  /**
   * Writes the field directly and replaces any factory the fragment already holds.
   */
  public static void injectViewModelFactory(EditProfileFragment instance,
      r0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
