/*
 * Assigns a ViewModelProvider.Factory directly to the viewModelFactory field of
 * InviteMenuBottomDialog, for member injection.
 */
package app.event.ui;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.InviteMenuBottomDialog;

public final class InviteMenuBottomDialogInjector {
    public static void injectFactory(InviteMenuBottomDialog inviteMenuBottomDialog, ViewModelProvider.Factory factory) {
        inviteMenuBottomDialog.viewModelFactory = factory;
    }
}
