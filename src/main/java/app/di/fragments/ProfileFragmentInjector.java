/*
 * Dagger-android injector contract for ProfileFragment; the nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.profile.ProfileFragment;
import dagger.android.AndroidInjector;

public interface ProfileFragmentInjector
        extends AndroidInjector<ProfileFragment> {

    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
}
