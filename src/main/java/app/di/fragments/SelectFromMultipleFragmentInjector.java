/*
 * Dagger-android injector contract for SelectFromMultipleFragment; the nested Factory creates an
 * injector from each fragment instance it receives.
 */
package app.di.fragments;

import com.pridalor.ui.fragment.contact.SelectFromMultipleFragment;
import dagger.android.AndroidInjector;

public interface SelectFromMultipleFragmentInjector extends AndroidInjector<SelectFromMultipleFragment> {
    interface Factory extends AndroidInjector.Factory<SelectFromMultipleFragment> {}

}
