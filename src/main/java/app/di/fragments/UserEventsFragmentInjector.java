/*
 * Dagger-android injector contract for UserEventsFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.createinvite.event.UserEventsFragment;
import dagger.android.AndroidInjector;

public interface UserEventsFragmentInjector extends AndroidInjector<UserEventsFragment> {
    interface Factory extends AndroidInjector.Factory<UserEventsFragment> {
    }
}
