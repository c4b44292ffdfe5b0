/*
 * Lets dagger.android inject a MainActivity; its Builder is AndroidInjector.Factory for it.
 */
package app.di2;

import co.pridalor.android.activities.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
