/*
 * Lets dagger.android inject a ProfileSettingsActivity; its Builder adds nothing beyond
 * AndroidInjector.Factory for that type.
 */
package app.di2;

import co.pridalor.android.features.profile.ProfileSettingsActivity;
import dagger.android.AndroidInjector;

public interface ProfileSettingsActivitySubcomponent extends AndroidInjector<ProfileSettingsActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileSettingsActivity> {
    }
}
