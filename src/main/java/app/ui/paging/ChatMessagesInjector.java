/*
 * Static setters for member injection into ChatMessagesFragment. Each writes one dependency
 * straight into the fragment's field, and neither depends on the other.
 */
package app.ui.paging;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.chat.ui.chat.ChatMessagesFragment;

public final class ChatMessagesInjector {
    public static void setAdapterProvider(ChatMessagesFragment instance, PagingAdapterProvider adapterProvider) {
        instance.chatMessagesAdapterProvider = adapterProvider;
    }

    public static void setViewModelFactory(ChatMessagesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
