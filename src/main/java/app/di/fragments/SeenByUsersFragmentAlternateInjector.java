/*
 * One of two Dagger-android injector contracts for SeenByUsersFragment; the nested Factory creates
 * an injector from each given instance.
 */
package app.di.fragments;

import co.pridalor.android.features.chat.messages.seen.SeenByUsersFragment;
import dagger.android.AndroidInjector;

public interface SeenByUsersFragmentAlternateInjector
        extends AndroidInjector<SeenByUsersFragment> {

    interface Factory extends AndroidInjector.Factory<SeenByUsersFragment> {}
}
