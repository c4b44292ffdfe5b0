/*
 * Static setter that assigns a ViewModelProvider.Factory into a ChatMessageOptionsSheet field,
 * with no checks, overwriting any earlier value.
 */
package chat;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.chat.ChatMessageOptionsSheet;

public final class ChatMessageOptionsSheetInjector {
    public static void setViewModelFactory(ChatMessageOptionsSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
