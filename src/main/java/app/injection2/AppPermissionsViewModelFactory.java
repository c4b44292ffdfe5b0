/*
 * Builds AppPermissionsViewModel instances for Dagger. The constructor and create only store the
 * seven providers, and nothing is resolved until get() runs. Each get() passes five dependencies
 * into the view model's constructor through newInstance. It then sets the analytics wrapper and
 * current-user DAO on the new object through InviteActionViewModelInjector, so those two members
 * exist only after construction returns.
 */
package app.injection2;

import co.pridalor.android.features.onboarding.OnboardingDataRepository;
import co.pridalor.android.features.onboarding.permission.AppPermissionsViewModel;

import app.prefs.AppPreferences;

import appsupport.PermissionStore;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.viewmodel.InviteActionViewModelInjector;

public final class AppPermissionsViewModelFactory implements Factory<AppPermissionsViewModel> {
  private final Provider<PermissionStore> permissionsManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<OnboardingDataRepository> onboardingRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public AppPermissionsViewModelFactory(
      Provider<PermissionStore> permissionsManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<OnboardingDataRepository> onboardingRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public AppPermissionsViewModel get() {
    // A new view model is built on every call, because this factory keeps no cached instance;
    // sharing depends only on what each provider returns.
    AppPermissionsViewModel instance = newInstance(permissionsManagerProvider.get(), preferencesProvider.get(), onboardingRepositoryProvider.get(), notificationRepositoryProvider.get(), dispatcherProvider.get());
    // Member injection must follow construction. The analytics wrapper and current-user DAO are
    // set on the finished object, so they are not yet available while the view model's constructor
    // runs.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  /**
   * Static entry point for generated wiring, equivalent to calling the constructor with the
   * providers in the same order.
   */
  public static AppPermissionsViewModelFactory create(
      Provider<PermissionStore> permissionsManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<OnboardingDataRepository> onboardingRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new AppPermissionsViewModelFactory(permissionsManagerProvider, preferencesProvider, onboardingRepositoryProvider, notificationRepositoryProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Builds the view model from the five constructor dependencies only. A caller that uses this
   * directly must also set the analytics wrapper and current-user DAO, as get() does.
   */
  public static AppPermissionsViewModel newInstance(PermissionStore permissionsManager,
      AppPreferences preferences, OnboardingDataRepository onboardingRepository,
      NotificationRepository notificationRepository, CoroutineDispatcher dispatcher) {
    return new AppPermissionsViewModel(permissionsManager, preferences, onboardingRepository, notificationRepository, dispatcher);
  }
}
