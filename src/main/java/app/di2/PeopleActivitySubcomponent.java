/*
 * Lets dagger.android inject a PeopleActivity; its Builder is just AndroidInjector.Factory for
 * that type.
 */
package app.di2;

import co.pridalor.android.features.discover.PeopleActivity;
import dagger.android.AndroidInjector;

public interface PeopleActivitySubcomponent extends AndroidInjector<PeopleActivity> {

    interface Builder extends AndroidInjector.Factory<PeopleActivity> {
    }
}
