/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of an
 * InviteAttendeesSheet, so an injection component can supply it.
 */
package app.createinvite.attendees;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.people.attendees.InviteAttendeesSheet;

public final class InviteAttendeesSheetInjector {
    public static void injectViewModelFactory(InviteAttendeesSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
