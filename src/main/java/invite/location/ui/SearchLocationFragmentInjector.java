package invite.location.ui;

import androidx.lifecycle.r0_2;

import co.pridalor.android.features.createinvite.location.SearchLocationFragment;

public final class SearchLocationFragmentInjector {
  /**
   * Writes the factory field directly. This must happen before the fragment first reads it.
   */
  public static void setViewModelFactory(SearchLocationFragment fragment, r0_2.b_2 factory) {
    fragment.viewModelFactory = factory;
  }
}
