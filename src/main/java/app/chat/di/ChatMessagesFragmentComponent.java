package app.chat.di;

import co.pridalor.chat.ui.chat.ChatMessagesFragment;

/**
 * Dagger injector type for ChatMessagesFragment, with a nested Builder that creates it.
 */
public interface ChatMessagesFragmentComponent extends dagger.android.a_2<ChatMessagesFragment> {
    interface Builder extends dagger.android.a_2.a_3<ChatMessagesFragment> {}
}
