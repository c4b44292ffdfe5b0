/*
 * Dagger-android injector contract for ProfileSheetFragment; its nested Factory builds an injector
 * from a given instance.
 */
package app.di.fragments;

import onboarding.di.ProfileSheetFragment;
import dagger.android.AndroidInjector;

public interface ProfileSheetInjector
        extends AndroidInjector<ProfileSheetFragment> {

    interface Factory extends AndroidInjector.Factory<ProfileSheetFragment> {}

}
