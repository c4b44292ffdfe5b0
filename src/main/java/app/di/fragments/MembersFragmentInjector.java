/*
 * Dagger-android injector contract for MembersFragment; the nested Factory creates an injector
 * from each given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.group.members.MembersFragment;
import dagger.android.AndroidInjector;

public interface MembersFragmentInjector
        extends AndroidInjector<MembersFragment> {

    interface Factory extends AndroidInjector.Factory<MembersFragment> {}

}
