package app.inject;

import co.pridalor.android.features.launch.LaunchViewModel;
import co.pridalor.android.features.onboarding.OnboardingDataRepository;
import co.pridalor.android.network.repositories.UserRepository;

import co.pridalor.android.features.compliance.repository.ComplianceRepository;

import com.pridalor.core.repository.DeepLinkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tracking.TrackerLogger;

import app.prefs.AppPreferences;

import dispatchers.DispatcherProvider;

import linkparsing.IntentListener;

/**
 * Each get() resolves all nine dependencies again and builds a new LaunchViewModel; nothing is
 * cached here.
 */
public final class LaunchViewModelFactory implements Factory<LaunchViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OnboardingDataRepository> onboardingDataRepositoryProvider;

  /**
   * Field names do not follow the types. This one holds AppPreferences and preferencesProvider
   * holds TrackerLogger. eventProvider holds DispatcherProvider and dispatcherProvider holds CoroutineScope.
   * Wire by type, not by name.
   */
  private final Provider<AppPreferences> sessionProvider;

  private final Provider<TrackerLogger> preferencesProvider;

  private final Provider<ComplianceRepository> complianceRepositoryProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  private final Provider<IntentListener> resourceProvider;

  private final Provider<DispatcherProvider> eventProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  public LaunchViewModelFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingDataRepository> onboardingDataRepositoryProvider,
      Provider<AppPreferences> sessionProvider, Provider<TrackerLogger> preferencesProvider,
      Provider<ComplianceRepository> complianceRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<IntentListener> resourceProvider, Provider<DispatcherProvider> eventProvider,
      Provider<CoroutineScope> dispatcherProvider) {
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

  public static LaunchViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingDataRepository> onboardingDataRepositoryProvider,
      Provider<AppPreferences> sessionProvider, Provider<TrackerLogger> preferencesProvider,
      Provider<ComplianceRepository> complianceRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<IntentListener> resourceProvider, Provider<DispatcherProvider> eventProvider,
      Provider<CoroutineScope> dispatcherProvider) {
    return new LaunchViewModelFactory(userRepositoryProvider, onboardingDataRepositoryProvider, sessionProvider, preferencesProvider, complianceRepositoryProvider, deepLinkRepositoryProvider, resourceProvider, eventProvider, dispatcherProvider);
  }

  /**
   * This bypasses the providers, so callers pass ready instances in the same constructor order.
   */
  public static LaunchViewModel newInstance(UserRepository userRepository,
      OnboardingDataRepository onboardingDataRepository, AppPreferences sessionProvider,
      TrackerLogger preferencesProvider, ComplianceRepository complianceRepositoryProvider,
      DeepLinkRepository deepLinkRepositoryProvider, IntentListener resourceProvider,
      DispatcherProvider eventProvider, CoroutineScope dispatcherProvider) {
    return new LaunchViewModel(userRepository, onboardingDataRepository, sessionProvider, preferencesProvider, complianceRepositoryProvider, deepLinkRepositoryProvider, resourceProvider, eventProvider, dispatcherProvider);
  }
}
