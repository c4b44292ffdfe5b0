/*
 * Dagger-android injector contract for ViewAllPlansFragment; the nested Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.profile.event.ViewAllPlansFragment;
import dagger.android.AndroidInjector;

public interface ViewAllPlansFragmentInjector
        extends AndroidInjector<ViewAllPlansFragment> {

    interface Factory extends AndroidInjector.Factory<ViewAllPlansFragment> {}
}
