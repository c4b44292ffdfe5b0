/*
 * Dagger-android injector contract for SplashScreenExtendedFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.onboarding.SplashScreenExtendedFragment;
import dagger.android.AndroidInjector;

public interface SplashScreenExtendedFragmentInjector extends AndroidInjector<SplashScreenExtendedFragment> {
    interface Factory extends AndroidInjector.Factory<SplashScreenExtendedFragment> {}
}
