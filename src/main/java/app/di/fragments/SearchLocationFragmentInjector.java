/*
 * Dagger-android injector contract for SearchLocationFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.createinvite.location.SearchLocationFragment;
import dagger.android.AndroidInjector;

public interface SearchLocationFragmentInjector extends AndroidInjector<SearchLocationFragment> {
    interface Factory extends AndroidInjector.Factory<SearchLocationFragment> {}
}
