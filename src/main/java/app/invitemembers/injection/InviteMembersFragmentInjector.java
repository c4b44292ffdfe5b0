/*
 * Writes the given ViewModelProvider.Factory straight into an InviteMembersFragment's
 * viewModelFactory field, with no null check.
 */
package app.invitemembers.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.invitemembers.InviteMembersFragment;

public final class InviteMembersFragmentInjector {
    public static void injectViewModelFactory(InviteMembersFragment inviteMembersFragment, ViewModelProvider.Factory factory) {
        inviteMembersFragment.viewModelFactory = factory;
    }
}
