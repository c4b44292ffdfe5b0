/*
 * Dagger factory that assembles a JoinGroupProcessUseCase from six dependencies: a
 * JoinGroupUseCase, GroupRepository, AppPreferences, DispatcherProvider, ExploreAnalyticsTracker
 * and ThrowableReporter. Unlike the view model factories, it does no member injection; everything
 * goes through the constructor in newInstance. get() reads each provider once per call and builds
 * a fresh use case from the results.
 */
package group;

import app.prefs.AppPreferences;
import app.telemetry.ThrowableReporter;
import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.features.group.usecase.JoinGroupProcessUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;

import explore.analytics.ExploreAnalyticsTracker;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class JoinGroupProcessUseCaseFactory implements Factory<JoinGroupProcessUseCase> {
  private final Provider<JoinGroupUseCase> joinGroupUseCaseProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  /**
   * The field is named dispatcherProvider but wraps a DispatcherProvider. get() unwraps only this
   * outer Provider, so the use case receives the DispatcherProvider object itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;
  private final Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider;
  private final Provider<ThrowableReporter> throwableReporterProvider;

  public JoinGroupProcessUseCaseFactory(Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider,
      Provider<ThrowableReporter> throwableReporterProvider) {
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.exploreAnalyticsTrackerProvider = exploreAnalyticsTrackerProvider;
    this.throwableReporterProvider = throwableReporterProvider;
  }

  /**
   * Static equivalent of the constructor, with the parameters passed through unchanged and in the
   * same order.
   */
  public static JoinGroupProcessUseCaseFactory create(
      Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider,
      Provider<ThrowableReporter> throwableReporterProvider) {
    return new JoinGroupProcessUseCaseFactory(joinGroupUseCaseProvider, groupRepositoryProvider,
        appPreferencesProvider, dispatcherProvider, exploreAnalyticsTrackerProvider, throwableReporterProvider);
  }

  /**
   * Builds the use case from already resolved dependencies. The argument order must match the
   * JoinGroupProcessUseCase constructor; all six types differ, so a wrong order fails to compile.
   */
  public static JoinGroupProcessUseCase newInstance(JoinGroupUseCase joinGroupUseCase,
      GroupRepository groupRepository, AppPreferences appPreferences,
      DispatcherProvider dispatcherProvider, ExploreAnalyticsTracker exploreAnalyticsTracker,
      ThrowableReporter throwableReporter) {
    return new JoinGroupProcessUseCase(joinGroupUseCase, groupRepository, appPreferences,
        dispatcherProvider, exploreAnalyticsTracker, throwableReporter);
  }

  @Override
  public JoinGroupProcessUseCase get() {
    // Each provider is called exactly once per get(), left to right, so any side effects of those
    // providers happen in this order.
    return newInstance(joinGroupUseCaseProvider.get(), groupRepositoryProvider.get(),
        appPreferencesProvider.get(), dispatcherProvider.get(), exploreAnalyticsTrackerProvider.get(), throwableReporterProvider.get());
  }
}
