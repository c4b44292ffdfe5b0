/*
 * Member-injection helper that assigns the view-model factory directly to the fragment's field.
 */
package invite.location.ui;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.createinvite.location.SearchLocationFragment;

public final class SearchLocationFragmentInjector {
  public static void setViewModelFactory(SearchLocationFragment fragment, ViewModelProvider.Factory factory) {
    // Overwrites any factory already set.
    fragment.viewModelFactory = factory;
  }
}
