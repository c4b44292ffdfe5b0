/*
 * Dagger-android injector contract for VerificationCodeFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.onboarding.VerificationCodeFragment;
import dagger.android.AndroidInjector;

public interface VerificationCodeFragmentInjector extends AndroidInjector<VerificationCodeFragment> {
    interface Factory extends AndroidInjector.Factory<VerificationCodeFragment> {}
}
