/*
 * Writes an OnboardingDataRepository straight into the receiver's onboardingDataRepository field,
 * replacing any earlier value; null is stored as given.
 */
package onboarding.di;

import co.pridalor.android.features.onboarding.OnboardingDataRepository;
import co.pridalor.android.features.onboarding.SMSBroadcastReceiver;

public final class SMSBroadcastReceiverInjector {
  public static void injectOnboardingDataRepository(SMSBroadcastReceiver instance,
      OnboardingDataRepository onboardingDataRepository) {
    instance.onboardingDataRepository = onboardingDataRepository;
  }
}
