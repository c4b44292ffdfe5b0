/*
 * Writes the given ViewModelProvider.Factory straight into an InviteMembersSelectedFragment's
 * viewModelFactory field, with no null check on either argument.
 */
package app.invitemembers.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.invitemembers.InviteMembersSelectedFragment;

public final class InviteMembersSelectedFragmentInjector {
    public static void injectViewModelFactory(InviteMembersSelectedFragment inviteMembersSelectedFragment, ViewModelProvider.Factory factory) {
        inviteMembersSelectedFragment.viewModelFactory = factory;
    }
}
