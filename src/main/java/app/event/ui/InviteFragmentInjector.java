/*
 * Assigns a ViewModelProvider.Factory directly to InviteFragment's viewModelFactory field, for
 * member injection.
 */
package app.event.ui;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.InviteFragment;

public final class InviteFragmentInjector {
    public static void injectFactory(InviteFragment inviteFragment, ViewModelProvider.Factory factory) {
        inviteFragment.viewModelFactory = factory;
    }
}
