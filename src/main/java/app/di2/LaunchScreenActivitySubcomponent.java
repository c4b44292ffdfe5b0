/*
 * Lets dagger.android inject a LaunchScreenActivity; its Builder adds nothing beyond
 * AndroidInjector.Factory for that type.
 */
package app.di2;

import co.pridalor.android.features.launch.LaunchScreenActivity;
import dagger.android.AndroidInjector;

public interface LaunchScreenActivitySubcomponent extends AndroidInjector<LaunchScreenActivity> {

    interface Builder extends AndroidInjector.Factory<LaunchScreenActivity> {
    }
}
