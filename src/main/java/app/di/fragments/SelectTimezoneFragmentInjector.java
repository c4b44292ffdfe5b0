/*
 * Dagger-android injector contract for SelectTimezoneFragment; its nested Factory creates an
 * injector from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneFragment;
import dagger.android.AndroidInjector;

public interface SelectTimezoneFragmentInjector extends AndroidInjector<SelectTimezoneFragment> {
    interface Factory extends AndroidInjector.Factory<SelectTimezoneFragment> {}
}
