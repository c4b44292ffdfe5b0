/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of an
 * EventAttendeesTabSheet, so an injection component can supply it.
 */
package app.createinvite.attendees;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabSheet;

public final class EventAttendeesTabSheetInjector {
    public static void injectViewModelFactory(EventAttendeesTabSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
