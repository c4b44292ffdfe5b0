/*
 * Dagger-android injector contract for CollegeClassFragment; the nested Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment;
import dagger.android.AndroidInjector;

public interface CollegeClassFragmentInjector extends AndroidInjector<CollegeClassFragment> {
    interface Factory extends AndroidInjector.Factory<CollegeClassFragment> {}

}
