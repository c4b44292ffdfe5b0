/*
 * Writes a supplied ViewModelProvider.Factory directly into the viewModelFactory field of the
 * given InviteToGroupsFragment, replacing any earlier value.
 */
package app.features.groupmember;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.memberdetail.InviteToGroupsFragment;

public final class InviteToGroupsFragmentInjector {
    public static void injectViewModelFactory(InviteToGroupsFragment instance, ViewModelProvider.Factory value) {
        instance.viewModelFactory = value;
    }
}
