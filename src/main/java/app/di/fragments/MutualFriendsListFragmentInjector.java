/*
 * Dagger-android injector contract for MutualFriendsListFragment; its nested Factory creates an
 * injector from a given fragment instance passed to it.
 */
package app.di.fragments;

import co.pridalor.android.features.friends.mutualfriends.MutualFriendsListFragment;
import dagger.android.AndroidInjector;

public interface MutualFriendsListFragmentInjector
        extends AndroidInjector<MutualFriendsListFragment> {

    interface Factory extends AndroidInjector.Factory<MutualFriendsListFragment> {}
}
