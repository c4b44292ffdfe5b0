package app.inject;

import co.pridalor.android.features.launch.LaunchViewModel;
import co.pridalor.android.features.onboarding.OnboardingDataRepository;
import co.pridalor.android.network.repositories.UserRepository;

import co.pridalor.android.features.compliance.repository.ComplianceRepository;

import com.pridalor.core.repository.DeepLinkRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.l0_2;

import tracking.TrackerLogger;

import app.prefs.AppPreferences;

import dispatchers.DispatcherProvider;

import resources.ResourceProvider;

/**
 * Each get() resolves all nine dependencies again and builds a new LaunchViewModel; nothing is
 * cached here.
 */
public final class LaunchViewModelFactory implements e_2<LaunchViewModel> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<OnboardingDataRepository> onboardingDataRepositoryProvider;

  /**
   * Field names do not follow the types. This one holds AppPreferences and preferencesProvider
   * holds TrackerLogger. eventProvider holds DispatcherProvider and dispatcherProvider holds l0_2.
   * Wire by type, not by name.
   */
  private final a_2<AppPreferences> sessionProvider;

  private final a_2<TrackerLogger> preferencesProvider;

  private final a_2<ComplianceRepository> complianceRepositoryProvider;

  private final a_2<DeepLinkRepository> deepLinkRepositoryProvider;

  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<DispatcherProvider> eventProvider;

  private final a_2<l0_2> dispatcherProvider;

  public LaunchViewModelFactory(a_2<UserRepository> userRepositoryProvider,
      a_2<OnboardingDataRepository> onboardingDataRepositoryProvider,
      a_2<AppPreferences> sessionProvider, a_2<TrackerLogger> preferencesProvider,
      a_2<ComplianceRepository> complianceRepositoryProvider,
      a_2<DeepLinkRepository> deepLinkRepositoryProvider,
      a_2<ResourceProvider> resourceProvider, a_2<DispatcherProvider> eventProvider,
      a_2<l0_2> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.onboardingDataRepositoryProvider = onboardingDataRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.complianceRepositoryProvider = complianceRepositoryProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.eventProvider = eventProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LaunchViewModel get() {
    // The arguments are positional and must keep the LaunchViewModel constructor order.
    return newInstance(userRepositoryProvider.get(), onboardingDataRepositoryProvider.get(), sessionProvider.get(), preferencesProvider.get(), complianceRepositoryProvider.get(), deepLinkRepositoryProvider.get(), resourceProvider.get(), eventProvider.get(), dispatcherProvider.get());
  }

  public static LaunchViewModelFactory create(a_2<UserRepository> userRepositoryProvider,
      a_2<OnboardingDataRepository> onboardingDataRepositoryProvider,
      a_2<AppPreferences> sessionProvider, a_2<TrackerLogger> preferencesProvider,
      a_2<ComplianceRepository> complianceRepositoryProvider,
      a_2<DeepLinkRepository> deepLinkRepositoryProvider,
      a_2<ResourceProvider> resourceProvider, a_2<DispatcherProvider> eventProvider,
      a_2<l0_2> dispatcherProvider) {
    return new LaunchViewModelFactory(userRepositoryProvider, onboardingDataRepositoryProvider, sessionProvider, preferencesProvider, complianceRepositoryProvider, deepLinkRepositoryProvider, resourceProvider, eventProvider, dispatcherProvider);
  }

  /**
   * This bypasses the providers, so callers pass ready instances in the same constructor order.
   */
  public static LaunchViewModel newInstance(UserRepository userRepository,
      OnboardingDataRepository onboardingDataRepository, AppPreferences sessionProvider,
      TrackerLogger preferencesProvider, ComplianceRepository complianceRepositoryProvider,
      DeepLinkRepository deepLinkRepositoryProvider, ResourceProvider resourceProvider,
      DispatcherProvider eventProvider, l0_2 dispatcherProvider) {
    return new LaunchViewModel(userRepository, onboardingDataRepository, sessionProvider, preferencesProvider, complianceRepositoryProvider, deepLinkRepositoryProvider, resourceProvider, eventProvider, dispatcherProvider);
  }
}
