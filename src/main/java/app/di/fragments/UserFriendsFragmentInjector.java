/*
 * Dagger-android injector contract for UserFriendsFragment; the nested Factory creates an injector
 * from each given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.friends.UserFriendsFragment;
import dagger.android.AndroidInjector;

public interface UserFriendsFragmentInjector extends AndroidInjector<UserFriendsFragment> {
    interface Factory extends AndroidInjector.Factory<UserFriendsFragment> {}
}
