/*
 * Dagger-android injector contract for SelectCountryFragment; the nested public Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.selectcountry.SelectCountryFragment;
import dagger.android.AndroidInjector;

public interface SelectCountryFragmentInjector extends AndroidInjector<SelectCountryFragment> {
    public interface Factory
            extends AndroidInjector.Factory<SelectCountryFragment> {}

}
