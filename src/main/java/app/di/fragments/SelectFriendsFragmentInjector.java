/*
 * Dagger-android injector contract for SelectFriendsFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.createinvite.people.SelectFriendsFragment;
import dagger.android.AndroidInjector;

public interface SelectFriendsFragmentInjector extends AndroidInjector<SelectFriendsFragment> {
    interface Factory extends AndroidInjector.Factory<SelectFriendsFragment> {
    }
}
