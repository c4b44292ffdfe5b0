/*
 * Writes a ViewModelProvider.Factory straight into the public viewModelFactory field of a
 * ViewAllPlansFragment, so no constructor argument is needed.
 */
package app.explore.plan;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.profile.event.ViewAllPlansFragment;

public final class ViewAllPlansFragmentInjector {
  public static void injectViewModelFactory(ViewAllPlansFragment target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
