/*
 * Sets a ViewModelProvider.Factory on a SelectFriendsFragment by writing its viewModelFactory
 * field directly, which works only while that field stays public, since the fragment lives in
 * another package.
 */
package app.friends.injection;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.people.SelectFriendsFragment;

public final class SelectFriendsFragmentInjector {
  public static void injectViewModelFactory(SelectFriendsFragment target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
