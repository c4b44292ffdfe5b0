/*
 * Lets dagger.android inject an OnboardingActivity; its Builder adds nothing beyond
 * AndroidInjector.Factory for that type.
 */
package app.di2;

import co.pridalor.android.features.onboarding.OnboardingActivity;
import dagger.android.AndroidInjector;

public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {

    interface Builder extends AndroidInjector.Factory<OnboardingActivity> {
    }
}
