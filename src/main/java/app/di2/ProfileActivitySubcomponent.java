/*
 * Lets dagger.android inject a ProfileActivity; its Builder is just AndroidInjector.Factory for
 * that type.
 */
package app.di2;

import co.pridalor.android.features.profile.ProfileActivity;
import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileActivity> {
    }
}
