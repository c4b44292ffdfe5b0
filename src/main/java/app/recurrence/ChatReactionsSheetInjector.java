/*
 * Sets the view model factory on a ChatReactionsSheet by direct field assignment, replacing any
 * value already there.
 */
package app.recurrence;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.fragments.invite.tools.ChatReactionsSheet;

public final class ChatReactionsSheetInjector {
  public static void injectViewModelFactory(ChatReactionsSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
