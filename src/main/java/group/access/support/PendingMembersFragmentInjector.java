/*
 * Writes a ViewModelProvider factory straight into the pending-members fragment's viewModelFactory
 * field, overwriting any value already there.
 */
package group.access.support;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.access.PendingMembersFragment;

public final class PendingMembersFragmentInjector {
   public static void injectViewModelFactory(PendingMembersFragment fragment, ViewModelProvider.Factory factory) {
      fragment.viewModelFactory = factory;
   }
}
