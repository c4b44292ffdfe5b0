/*
 * One of two Dagger-android injector contracts for AddEmojiFragment; the nested Factory builds an
 * injector from each instance.
 */
package app.di.fragments;

import co.pridalor.android.features.chat.emoji.AddEmojiFragment;
import dagger.android.AndroidInjector;

public interface AddEmojiFragmentAlternateInjector extends AndroidInjector<AddEmojiFragment> {
    interface Factory extends AndroidInjector.Factory<AddEmojiFragment> {
    }
}
