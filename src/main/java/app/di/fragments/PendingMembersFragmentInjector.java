/*
 * Dagger-android injector contract for PendingMembersFragment; the nested Factory builds an
 * injector from each given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.group.access.PendingMembersFragment;
import dagger.android.AndroidInjector;

public interface PendingMembersFragmentInjector extends AndroidInjector<PendingMembersFragment> {
    interface Factory extends AndroidInjector.Factory<PendingMembersFragment> {}
}
