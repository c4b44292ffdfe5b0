/*
 * Static helper that writes a ViewModelProvider.Factory into a ChatTabsFragment's viewModelFactory
 * field.
 */
package chat.tabs.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.chat.tab.ChatTabsFragment;

public final class ChatTabsFragmentInjector {
    public static void injectViewModelFactory(ChatTabsFragment chatTabsFragment, ViewModelProvider.Factory factory) {
        chatTabsFragment.viewModelFactory = factory;
    }
}
