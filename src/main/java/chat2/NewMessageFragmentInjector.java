/*
 * Assigns the given ViewModelProvider.Factory straight into a NewMessageFragment's
 * viewModelFactory field, with no null check.
 */
package chat2;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.chat.messages.NewMessageFragment;

public final class NewMessageFragmentInjector {
  public static void setViewModelFactory(NewMessageFragment newMessageFragment, ViewModelProvider.Factory viewModelFactory) {
     newMessageFragment.viewModelFactory = viewModelFactory;
  }
}
