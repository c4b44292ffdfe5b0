/*
 * Sets the view-model factory on an EventActionFragment by writing it straight into the fragment's
 * viewModelFactory field, with no null check.
 */
package app.invite.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.inviteaction.EventActionFragment;

public final class EventActionFragmentInjector {
    public static void injectFactory(EventActionFragment eventActionFragment, ViewModelProvider.Factory value) {
        eventActionFragment.viewModelFactory = value;
    }
}
