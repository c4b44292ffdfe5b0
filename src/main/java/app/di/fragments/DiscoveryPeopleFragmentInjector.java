/*
 * Dagger-android injector contract for DiscoveryPeopleFragment; the nested Factory creates an
 * injector from each fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.people.ui.DiscoveryPeopleFragment;
import dagger.android.AndroidInjector;

public interface DiscoveryPeopleFragmentInjector
        extends AndroidInjector<DiscoveryPeopleFragment> {

    interface Factory extends AndroidInjector.Factory<DiscoveryPeopleFragment> {}
}
