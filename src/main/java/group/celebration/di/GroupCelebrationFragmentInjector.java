/*
 * Assigns a ViewModelProvider.Factory straight into the fragment's viewModelFactory field; the
 * value, null included, is stored as given.
 */
package group.celebration.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.celebration.GroupCelebrationFragment;

public final class GroupCelebrationFragmentInjector {
  public static void injectViewModelFactory(GroupCelebrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
