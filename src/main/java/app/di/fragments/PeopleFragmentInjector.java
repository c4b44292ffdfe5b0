/*
 * Dagger-android injector contract for PeopleFragment; its nested Factory creates an injector from
 * a given instance.
 */
package app.di.fragments;

import co.pridalor.android.features.discover.PeopleFragment;
import dagger.android.AndroidInjector;

public interface PeopleFragmentInjector extends AndroidInjector<PeopleFragment> {
    interface Factory extends AndroidInjector.Factory<PeopleFragment> {}
}
