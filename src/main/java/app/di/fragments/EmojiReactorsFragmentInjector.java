/*
 * Dagger-android injector contract for EmojiReactorsFragment; its nested Factory creates an
 * injector from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.fragments.invite.tools.EmojiReactorsFragment;
import dagger.android.AndroidInjector;

public interface EmojiReactorsFragmentInjector
        extends AndroidInjector<EmojiReactorsFragment> {

    interface Factory extends AndroidInjector.Factory<EmojiReactorsFragment> {}
}
