/*
 * Assigns a ViewModelProvider.Factory to a GroupDetailFragment's viewModelFactory field as a
 * member-injection step.
 */
package group.detail;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.groupdetail.GroupDetailFragment;

public final class GroupDetailFragmentInjector {
  public static void injectViewModelFactory(GroupDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
