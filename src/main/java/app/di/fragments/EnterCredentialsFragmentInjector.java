/*
 * Dagger-android injector contract for EnterCredentialsFragment; the nested Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.onboarding.EnterCredentialsFragment;
import dagger.android.AndroidInjector;

public interface EnterCredentialsFragmentInjector extends AndroidInjector<EnterCredentialsFragment> {
    interface Factory extends AndroidInjector.Factory<EnterCredentialsFragment> {}
}
