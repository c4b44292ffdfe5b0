/*
 * Puts the given view model factory straight into the fragment's field, so it must run before the
 * fragment reads that field.
 */
package emoji.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.chat.emoji.AddEmojiFragment;

public final class AddEmojiFragmentInjector {
  public static void injectViewModelFactory(AddEmojiFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
