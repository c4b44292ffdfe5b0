/*
 * Dagger-android injector contract for NewMessageFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.chat.messages.NewMessageFragment;
import dagger.android.AndroidInjector;

public interface NewMessageFragmentInjector extends AndroidInjector<NewMessageFragment> {
    interface Factory extends AndroidInjector.Factory<NewMessageFragment> {}
}
