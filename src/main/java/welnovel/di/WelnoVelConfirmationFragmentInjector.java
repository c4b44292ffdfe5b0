/*
 * Assigns the given ShareMediaDialogProvider to a WelnoVelConfirmationFragment's
 * shareMediaDialogProvider field; despite the method name, no view-model factory is involved.
 */
package welnovel.di;

import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationFragment;

import dialogs.ShareMediaDialogProvider;

public final class WelnoVelConfirmationFragmentInjector {
  public static void injectViewModelFactory(WelnoVelConfirmationFragment instance,
      ShareMediaDialogProvider shareMediaDialogProvider) {
    instance.shareMediaDialogProvider = shareMediaDialogProvider;
  }
}
