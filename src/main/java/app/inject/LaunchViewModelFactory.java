/*
 * Dagger Factory that builds a LaunchViewModel from nine providers held as fields. The constructor
 * and create only store the providers and never call them, so every dependency is resolved lazily.
 * Each call to get resolves all nine providers and hands the values to newInstance, which passes
 * them to the LaunchViewModel constructor in the same order. Unlike the edit-profile factory,
 * there is no field-injection step after construction: everything the view model needs arrives
 * through its constructor.
 */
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

public final class LaunchViewModelFactory implements Factory<LaunchViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OnboardingDataRepository> onboardingDataRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TrackerLogger> trackerLoggerProvider;

  private final Provider<ComplianceRepository> complianceRepositoryProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  private final Provider<IntentListener> intentListenerProvider;

  /**
   * A Provider of a DispatcherProvider, so calling get on it yields the DispatcherProvider object
   * itself, not a dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public LaunchViewModelFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingDataRepository> onboardingDataRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<TrackerLogger> trackerLoggerProvider,
      Provider<ComplianceRepository> complianceRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<IntentListener> intentListenerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.onboardingDataRepositoryProvider = onboardingDataRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.trackerLoggerProvider = trackerLoggerProvider;
    this.complianceRepositoryProvider = complianceRepositoryProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.intentListenerProvider = intentListenerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public LaunchViewModel get() {
    // The arguments must follow newInstance's parameter order. Java evaluates them left to right,
    // so if one provider throws, the providers after it are never called and no view model is
    // created.
    return newInstance(userRepositoryProvider.get(), onboardingDataRepositoryProvider.get(), appPreferencesProvider.get(), trackerLoggerProvider.get(), complianceRepositoryProvider.get(), deepLinkRepositoryProvider.get(), intentListenerProvider.get(), dispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static LaunchViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<OnboardingDataRepository> onboardingDataRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<TrackerLogger> trackerLoggerProvider,
      Provider<ComplianceRepository> complianceRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<IntentListener> intentListenerProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new LaunchViewModelFactory(userRepositoryProvider, onboardingDataRepositoryProvider, appPreferencesProvider, trackerLoggerProvider, complianceRepositoryProvider, deepLinkRepositoryProvider, intentListenerProvider, dispatcherProvider, coroutineScopeProvider);
  }

  /**
   * Despite their names, most of these parameters are already-resolved instances, not Provider
   * objects. Code that calls this directly must supply real values, since nothing here resolves or
   * checks them.
   */
  public static LaunchViewModel newInstance(UserRepository userRepository,
      OnboardingDataRepository onboardingDataRepository, AppPreferences appPreferencesProvider,
      TrackerLogger trackerLoggerProvider, ComplianceRepository complianceRepositoryProvider,
      DeepLinkRepository deepLinkRepositoryProvider, IntentListener intentListenerProvider,
      DispatcherProvider dispatcherProvider, CoroutineScope coroutineScopeProvider) {
    return new LaunchViewModel(userRepository, onboardingDataRepository, appPreferencesProvider, trackerLoggerProvider, complianceRepositoryProvider, deepLinkRepositoryProvider, intentListenerProvider, dispatcherProvider, coroutineScopeProvider);
  }
}
