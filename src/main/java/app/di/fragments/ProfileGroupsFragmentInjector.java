/*
 * Dagger-android injector contract for ProfileGroupsFragment; the nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.group.profilegroups.ProfileGroupsFragment;
import dagger.android.AndroidInjector;

public interface ProfileGroupsFragmentInjector extends AndroidInjector<ProfileGroupsFragment> {
    interface Factory extends AndroidInjector.Factory<ProfileGroupsFragment> {}
}
