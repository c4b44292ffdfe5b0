package onboarding;

import androidx.lifecycle.r0_2;

import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment;

public final class CollegeClassFragmentInjector {
  /**
   * Overwrites any factory already stored on the fragment; a null factory is stored as is.
   */
  public static void injectFactory(CollegeClassFragment instance, r0_2.b_2 factory) {
    instance.factory = factory;
  }
}
