/*
 * Writes a ViewModel factory straight into the fragment's viewModelFactory field for dependency
 * injection.
 */
package app.recentchats.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.recentchats.RecentChatsFragment;

public final class RecentChatsFragmentMembersInjector {

	public static void injectViewModelFactory(RecentChatsFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
