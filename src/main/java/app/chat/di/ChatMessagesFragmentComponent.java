/*
 * Declares a Dagger Android injector for ChatMessagesFragment, with a nested Builder that serves
 * as its factory.
 */
package app.chat.di;

import co.pridalor.chat.ui.chat.ChatMessagesFragment;

public interface ChatMessagesFragmentComponent extends dagger.android.AndroidInjector<ChatMessagesFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ChatMessagesFragment> {}
}
