/*
 * Dagger-android injector contract for AccountFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.onboarding.AccountFragment;
import dagger.android.AndroidInjector;

public interface AccountFragmentInjector
        extends AndroidInjector<AccountFragment> {
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
}
