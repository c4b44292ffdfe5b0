/*
 * Dagger-android injector contract for ExploreSectionFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.explore.detail.ExploreSectionFragment;
import dagger.android.AndroidInjector;

public interface ExploreSectionFragmentInjector
        extends AndroidInjector<ExploreSectionFragment> {

    interface Factory extends AndroidInjector.Factory<ExploreSectionFragment> {}
}
