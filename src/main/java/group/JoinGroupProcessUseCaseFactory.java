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

/**
 * Produces a new JoinGroupProcessUseCase per get(); the six providers are only resolved when get()
 * runs.
 */
public final class JoinGroupProcessUseCaseFactory implements Factory<JoinGroupProcessUseCase> {
  private final Provider<JoinGroupUseCase> joinGroupUseCaseProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<AppPreferences> userProvider;
  private final Provider<DispatcherProvider> analyticsProvider;
  private final Provider<ExploreAnalyticsTracker> sessionProvider;
  private final Provider<ThrowableReporter> eventProvider;

  /**
   * Providers are kept in the order the use case constructor expects; identify each by its type
   * parameter rather than its name when adding or reordering arguments.
   */
  public JoinGroupProcessUseCaseFactory(Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<AppPreferences> userProvider,
      Provider<DispatcherProvider> analyticsProvider,
      Provider<ExploreAnalyticsTracker> sessionProvider,
      Provider<ThrowableReporter> eventProvider) {
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.eventProvider = eventProvider;
  }

  public static JoinGroupProcessUseCaseFactory create(
      Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<AppPreferences> userProvider,
      Provider<DispatcherProvider> analyticsProvider,
      Provider<ExploreAnalyticsTracker> sessionProvider,
      Provider<ThrowableReporter> eventProvider) {
    return new JoinGroupProcessUseCaseFactory(joinGroupUseCaseProvider, groupRepositoryProvider,
        userProvider, analyticsProvider, sessionProvider, eventProvider);
  }

  public static JoinGroupProcessUseCase newInstance(JoinGroupUseCase joinGroupUseCase,
      GroupRepository groupRepository, AppPreferences userProvider,
      DispatcherProvider analyticsProvider, ExploreAnalyticsTracker sessionProvider,
      ThrowableReporter eventProvider) {
    return new JoinGroupProcessUseCase(joinGroupUseCase, groupRepository, userProvider,
        analyticsProvider, sessionProvider, eventProvider);
  }

  @Override
  public JoinGroupProcessUseCase get() {
    // Providers are resolved in argument order, and an exception from any of them propagates, so
    // no use case is returned.
    return newInstance(joinGroupUseCaseProvider.get(), groupRepositoryProvider.get(),
        userProvider.get(), analyticsProvider.get(), sessionProvider.get(), eventProvider.get());
  }
}
