/*
 * Field-injection helper that assigns the given ViewModelProvider.Factory straight to
 * UpcomingInviteFragment's viewModelFactory field.
 */
package group.invite.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.invite.UpcomingInviteFragment;

public final class UpcomingInviteFragmentInjector {
    public static void injectViewModelFactory(UpcomingInviteFragment upcomingInviteFragment, ViewModelProvider.Factory factory) {
        upcomingInviteFragment.viewModelFactory = factory;
    }
}
