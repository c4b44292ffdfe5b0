/*
 * Sets a PeopleFragment's viewModelFactory field from outside the fragment by writing directly
 * into that field.
 */
package app.people2;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.discover.PeopleFragment;

public final class PeopleFragmentMembersInjector {

    public static void injectViewModelFactory(PeopleFragment peopleFragment, ViewModelProvider.Factory factory) {
        peopleFragment.viewModelFactory = factory;
    }
}
