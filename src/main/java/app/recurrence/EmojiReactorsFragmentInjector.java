/*
 * Sets the view model factory on an EmojiReactorsFragment by direct field assignment, replacing
 * any value already there.
 */
package app.recurrence;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.fragments.invite.tools.EmojiReactorsFragment;

public final class EmojiReactorsFragmentInjector {
  public static void injectViewModelFactory(EmojiReactorsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
