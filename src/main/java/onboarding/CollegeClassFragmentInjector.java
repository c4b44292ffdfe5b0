/*
 * Writes the given ViewModelProvider.Factory straight into a CollegeClassFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment;

public final class CollegeClassFragmentInjector {
  public static void injectFactory(CollegeClassFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
