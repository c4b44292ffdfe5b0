/*
 * Dagger-android injector contract for RecentChatsFragment; the nested Factory creates an injector
 * from each given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.recentchats.RecentChatsFragment;
import dagger.android.AndroidInjector;

public interface RecentChatsFragmentInjector
        extends AndroidInjector<RecentChatsFragment> {

    interface Factory extends AndroidInjector.Factory<RecentChatsFragment> {}
}
