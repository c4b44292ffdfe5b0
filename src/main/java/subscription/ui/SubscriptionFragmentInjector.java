/*
 * Member injector that writes a ViewModelProvider.Factory straight into SubscriptionFragment's
 * viewModelFactory field. It must run before the fragment reads that field.
 */
package subscription.ui;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.subscription.SubscriptionFragment;

public final class SubscriptionFragmentInjector {
  public static void injectViewModelFactory(SubscriptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
